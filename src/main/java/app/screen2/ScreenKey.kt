package app.screen2

/**
 * Each constant carries a string key that can differ from its name, e.g. HOTELS uses "hotels_home"
 * and ORDER_STEP1 uses "step1". OTHER is the fallback for any view without its own entry. Keys are
 * unique, so a key maps back to one constant.
 */
enum class ScreenKey(val key: String) {
    /**
     * Экран ошибки соединения
     */
    CONNECTION_ERROR("connection_error"),

    /**
     * этап 1 на пейвоуте\пассажиоры
     */
    ORDER_STEP1("step1"),

    /**
     * этап 2 на пейвоуте\дополнительные услуги
     */
    ORDER_STEP2("step2"),

    /**
     * Экран профиля
     */
    PROFILE("profile"),

    /**
     * основной экран флоу настройки параметров авиабилета (поиск билет)
     */
    FLIGHTS_HOME("flights_home"),

    /**
     * основной экран флоу настройки параметров отеля (поиск гостиниц)
     */
    HOTELS("hotels_home"),

    /**
     * экран с информацией о баллах лояльности
     */
    HOW_TO_EARN("how_to_earn"),

    /**
     * экран с сообщением об успешном оформлении билета
     */
    THANKS("thanks"),

    /**
     * экран с информацией об оформлении билета
     */
    ISSUING("issuing"),

    /**
     * экран с сообщением об оформленном билете
     */
    COMPLETED_ORDER("completed_order"),

    /**
     * экран с сообщением об отмененном заказе
     */
    REJECTED_ORDER("rejected_order"),

    /**
     * экран с сообщением о том, что билет не оформлен
     */
    ISSUING_ERROR("issuing_error"),

    /**
     * экран с оповещением об ошибки в платеже
     */
    PAYMENT_ERROR("payment_error"),

    /**
     * Онбординг
     */
    ONBOARDING("onboarding"),

    /**
     * Экран аккаунта
     */
    ACCOUNT("account"),

    /**
     * Экран заказа для не оформленного заказа
     */
    ORDER("order"),

    /**
     * Чат для оформленного заказа
     */
    CHAT("chat"),

    /**
     * Любая другая вьюха
     */
    OTHER("other");
}
