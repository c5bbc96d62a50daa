/*
 * Lists named configuration entries, each pairing a readable title with a lowercase string key, so
 * other code can refer to an entry through a typed constant instead of a raw string. The titles
 * are mostly short Russian descriptions, and the keys are snake_case identifiers, most of them
 * starting with android. Entries named with IS_ or ENABLED read as on/off switches, while several
 * others are described as counts, timeouts, currency lists or a variant string. The enum stores
 * only these two strings per entry, with no values or defaults.
 */
package ru.zenvinex.config.data.model

/**
 * Both properties are read-only and fixed where each constant is declared. The key is a plain
 * string independent of the constant name, so renaming a constant leaves its key untouched, while
 * editing a key string changes what the entry identifies. Declaration order sets each ordinal and
 * the order returned by values(), so inserting a constant in the middle shifts the ordinals of
 * every constant after it.
 */
enum class FeatureKeys(val title: String, val key: String) {

    /**
     * The title describes seat-selection corner cases; like most entries here, the key repeats the
     * number that begins the title.
     */
    CHILD_SEAT_VALIDATION("PRODUCT-2984. Обработка корнеркейсов на выборе мест s7 и u6",
        "android_product2984_child_seat_validation"),

    IS_DOCUMENT_TYPE_NEW_FIELD_ENABLED("PRODUCT-2868. Изменения в поле Тип документа",
        "android_product2868_document_type_new_field"),

    IS_NATIONALITY_NEW_FIELD_ENABLED(
        "PRODUCT-2867. Изменения в поле Национальность",
        "android_product2867_is_nationality_new_field_enabled"
    ),

    IS_SEARCH_TO_COUNTRY_ENABLED(
        "PRODUCT-2846. Мультигорода: поиск в страну",
        "android_product2846_is_search_to_country_enabled"
    ),

    IS_NEW_ADD_CARD_SCREEN_ENABLED("PRODUCT-3205. Добавление нового экрана оплаты",
        "android_product3205_is_adding_new_card_enabled"),

    IS_TENDING_ROUTES_TAGS_HIDDEN(
        "PRODUCT-2980. Спрятать тегов на популярных направлениях",
        "android_product2980_is_trending_routes_tags_hidden"
    ),


    IS_NEW_ORDER_SCREEN_ENABLED(
        "PRODUCT-2966. Трекинг статуса рейса в заказе",
        "android_product2966_flight_tracking_insurion"
    ),

    IS_REFUND_SMARTS_ENABLED(
        "PRODUCT-2519. Возврат/Действия в ЛК для смартов ЖД + Авиа",
        "android_product2519_is_refund_smarts_enabled"
    ),

    IS_NEW_AUTH_SERVICE_ENABLED(
        "PRODUCT-2708. Новый сервис авторизации",
        "android_product2708_is_new_auth_service_enabled"
    ),

    IS_KUPI_GPT_ENABLED(
        "PRODUCT-2476. KupiGPT",
        "android_product_2476_is_kupi_gpt_enabled"
    ),

    /**
     * Shares its description with GUARANTEE_TUNING_CONVERSION_RAW further down but uses a
     * different key, so the two are separate entries despite the matching title.
     */
    GUARANTEE_TUNING_CONVERSION(
        "PRODUCT-2883. Тюнинг конверсии в продажу Гарантии",
        "android_product_2883_guarantee_tuning_conversion"
    ),

    IS_DIRECT_FLIGHT_BLOCK_ENABLED(
        "PRODUCT-2737. Блок с прямыми рейсами",
        "android_product2737_is_direct_flight_block_enabled"
    ),

    IS_PRICE_CHART_ENABLED(
        "PRODUCT-1226. Результаты поиска. Календарь цен +-3 дня",
        "android_product1226_is_price_chart_enabled"
    ),
    IS_INSURANCE_PACKETS_ENABLED(
        "PRODUCT-2635. Страховые пакеты",
        "android_product2635_is_insurance_packets_enabled"
    ),
    TRENDING_ROUTES(
        "PRODUCT_2802. Популярные направления",
        "android_product_2802_trending_routes"
    ),
    SEAT_SELECTION_AFTER_FIRST_STEP(
        "PRODUCT_2722. Выбор места в модалке после 1го шага",
        "android_product_2722_seat_selection_after_first_step"
    ),
    IS_BUTTONS_FOR_3DS_AVAILABLE(
        "PRODUCT-2704. Видимость кнопок для обработки 3ds",
        "android_product_2750_is_buttons_for_3_ds_available"
    ),
    IS_FOREIGN_CURRENCY_CALENDAR_PRICE_ENABLED(
        "PRODUCT-1859. Отображение цен в календаре для иностранных валют",
        "android_product_1859_is_foreign_currency_calendar_price_enabled"
    ),
    COMPOSITE_TRIP_SELECTION_ENABLED(
        "PRODUCT-1234. Возможность выбора составного маршрута",
        "android_product_1234_composite_trip_selection_enabled"
    ),
    IS_NOT_BLOCKING_STEP_1_EXPERIMENT_ENABLED(
        "PRODUCT-2734. Эксперимент разблокировака ввода паассажиров на 1 шаге",
        "android_product_2734_is_not_blocking_step_1_experiment_enabled"
    ),
    IS_SBP_PAYMENT_ENABLED(
        "PRODUCT-2303. Оплата через СБП",
        "android_product2303_is_sbp_payment_enabled"
    ),
    IS_CABIN_CLASS_CHIPS_ENABLED(
        "PRODUCT-2387. Отображение классов обслуживания тарифов на 1 шаге",
        "android_product2387_is_cabin_class_chips_enabled"
    ),
    IS_RZD_TICKET_BANNER_ENABLED(
        "PRODUCT-2602. Баннер о билетах на поезд",
        "android_product_2602_is_rzd_banner_ticket_enabled"
    ),
    IS_COMPELLED_AUTO_REFUND_ENABLED(
        "PRODUCT-2428. Подключить вынужденные автовозвраты сирены и SU в ЛК",
        "android_product_2428_compelled_auto_refund"
    ),
    IS_WHATS_NEW_ENABLED(
        "PRODUCT-2368. What's new",
        "android_product_2368_whats_new"
    ),
    IS_MAIN_SCREEN_ANIMATION_ENABLED(
        "PRODUCT-2099. Анимированный текст на главном экране",
        "android_product_2099_is_main_screen_animation_enabled"
    ),
    IS_UKRAINE_WARNING_INFO_VISIBLE(
        "PRODUCT-2486. Видимость предупреждения для граждан Украины",
        "android_product_2486_is_ukraine_warning_info_visible"
    ),

    SHOW_NEW_FILTER_MARKER(
        "PRODUCT-2353. Визуальная метка новых фильтров",
        "android_product2353_show_new_filters_marker"
    ),

    IS_COMPOSE_FILTER_ENABLED(
        "PRODUCT-1498. Фильтры на выдаче",
        "android_product1498_is_compose_filter_enabled"
    ),

    IS_FLEXIBLE_DATES_ENABLED(
        "Product-1633. Доступен выбор гибких дат",
        "android_product1633_is_flexible_dates_enabled"
    ),

    IS_SETTING_COUNTRY_SELECTOR_ENABLED(
        "Product-1503. Поменять страну в настройках",
        "android_product1503_is_setting_country_selector_enabled"
    ),

    IS_SMART_INFO_SHOWN(
        "Product-1998. Отображение плашки Смарт-маршрута в Itinerary",
        "android_product1998_is_smart_info_shown"
    ),

    IS_AUTO_REFUND_SU_ENABLED(
        "Product-1659. Автовозвраты SU на странице заказа",
        "android_product1659_is_auto_refund_su_enabled"
    ),

    /**
     * Pairs with MIN_SUPPORT_ANDROID_API: both titles carry the same number, this one for the
     * banner about an outdated Android version and that one for the minimum supported API level.
     */
    IS_OLD_ANDROID_VERSION_BANNER_ENABLED(
        "Product-2076. Баннер об устаревшем Android",
        "android_product2076_is_old_android_banner_enabled"
    ),

    IS_PROMO_TICKET_ENABLED(
        "Product-1377. Промо на выдаче",
        "android_product1377_is_promo_ticket_enabled"
    ),

    IS_IN_APP_REVIEW_ENABLED("Product-1923. Нативная форма отзывов после покупки",
        "android_product1923_is_in_app_review_enabled"),

    IS_NEW_ORDER_CHANGES_ENABLE("Product-1461. Изменения в заказе - новые очереди",
        "android_product1461_is_new_order_changes_enable"),

    HORIZONTAL_TARIFF_SCROLLING("PRODUCT_2761. Горизонтальный скролл доптарифов",
        "android_product_2761_horizontal_tariff_scrolling"),

    IS_PRIORITY_TAG_INTERCOM_ENABLED(
        "Product-1839. Тэг приоритетной поддержки интеркома",
        "android_product1839_is_priority_tag_enabled"
    ),

    IS_IDEAL_PAYMENT_ENABLED(
        "Product-654. IDEAL",
        "android_product654_is_ideal_payment_enabled"
    ),

    /**
     * The title here is only a short label, unlike the numbered descriptions above, although the
     * key still carries a number.
     */
    IS_RZD_ENABLED(
        "RZD",
        "android_product1495_is_rzd_enabled"
    ),

    /**
     * The key starts with feature_ instead of android_, as does the key of IS_VIP_ENABLED below.
     */
    IS_PUSH_NOTIFICATION_ENABLED(
        "PushNotifications",
        "feature_push_notifications_enabled"
    ),

    IS_PRICE_CHANGED_DIALOG_ENABLED(
        "Product-378. PriceChangedDialog",
        "android_product378_is_price_changed_enabled"
    ),

    IS_GOOGLE_PAY_ENABLED(
        "GPay",
        "android_googlepay_enabled"
    ),

    IS_FLIGHT_CHANGES_ENABLED(
        "isFlightChangesEnabled",
        "android_is_flight_changes_enabled"
    ),

    IS_PDF_PRELOAD_ENABLED(
        "isPdfPreloadEnabled",
        "android_is_pdf_preload_enabled"
    ),

    /**
     * Shares its title number with IS_VISIBLE_VIP_BONUSES_MAIN_FLOW_ENABLED, yet the keys differ,
     * so each is looked up as its own entry.
     */
    IS_NEW_VIP_STATUS_ENABLED(
        "Product-1439. NewVipStatus",
        "android_product1439_is_new_vip_status_enabled"
    ),

    IS_VISIBLE_VIP_BONUSES_MAIN_FLOW_ENABLED("Product-1439. VisibleBonusesMainFlow",
        "android_product1439_is_visibility_bonuses_block_enabled"),

    IS_PRICE_SUB_AVAILABLE(
        "PriceSubs",
        "android_is_price_subscription_enabled"
    ),

    /**
     * This title and the one below are short labels that do not repeat the key wording; only the
     * key tells the two ancillary entries apart.
     */
    IS_ANC_CROSS_SALES_ENABLED(
        "AncLormeTo",
        "android_is_ancillary_cross_sales_enabled"
    ),

    IS_ANC_POST_SALES_ENABLED(
        "AncOblaVo",
        "android_is_ancillary_postsale_enabled"
    ),

    IS_HOTELS_TAB_ENABLED(
        "HotelsTab",
        "android_is_hotel_tab_available"
    ),

    IS_VIP_ENABLED(
        "Vip",
        "feature_vip_enabled"
    ),

    /**
     * One of the few keys with no platform or feature_ prefix at all.
     */
    IS_REFUND_BOOSTER_ENABLED(
        "refundBooster",
        "refund_booster"
    ),

    /**
     * The name lacks IS_ or ENABLED wording and the title adds no detail, so nothing in the enum
     * describes the shape of the value behind this key.
     */
    AB_TESTS(
        "AbTests",
        "android_ab_tests"
    ),
    PRODUCT_SUBGROUP_WHITE_LIST(
        "ProductSubgroupWhiteList",
        "product_subgroup_whitelist"
    ),

    APPS_FLYER_HOST(
        "Product-4641. appsFlyerHost",
        "android_android4641_appsflyer_host"
    ),

    /**
     * Title and key are the same camelCase string, the only key in the enum not written in
     * snake_case.
     */
    SETTING_PRESET(
        "settingPreset",
        "settingPreset"
    ),

    INAPP_UPDATES(
        "inAppUpdates",
        "android_in_app_updates"
    ),

    MIN_SUPPORT_ANDROID_API(
        "Product-2076. min support Android Api",
        "android_product2076_min_support_android_api"
    ),

    PRIORITY_SUPPORT_PREPICKED_TARIFF(
        "Product-1884. Предвыбранный тариф Приоритетной Поддержки",
        "android_product1884_priority_support_prepicked_tariff"
    ),

    /**
     * The title states that the value is a lifetime in milliseconds; it shares its number with
     * IS_AUTO_REFUND_SU_ENABLED, which reads as the switch for the same area.
     */
    AUTO_REFUND_CALCULATION_EXPIRE_TIMEOUT(
        "Product-1659. Срок жизни расчета авто-возврата в миллисекундах",
        "android_product1659_auto_refund_calculation_expire_timeout"
    ),

    /**
     * The title describes the maximum number of days in a trip; this entry and
     * FLEXIBLE_DATES_INTERVAL share the number of IS_FLEXIBLE_DATES_ENABLED.
     */
    FLEXIBLE_DATES_COUNT_DAY(
        "Product-1633. Максимальное количество дней в поездке",
        "android_product1633_flexible_dates_count_day"
    ),

    /**
     * The title describes the maximum interval within which a flexible date may be chosen.
     */
    FLEXIBLE_DATES_INTERVAL(
        "Product-1633. Максимальный интервал выбора гибкой даты",
        "android_product1633_flexible_dates_interval"
    ),

    /**
     * The title describes the maximum number of meals per passenger, and the key spells out the
     * per_passenger limit.
     */
    MEAL_ANCILLARY_MAX_PRODUCTS(
        "Product-2014. Максимальное количество блюд на пассажира",
        "android_product2014_meal_ancillary_max_products_per_passenger"
    ),

    /**
     * This entry and the two other currency entries share one number and differ only by channel:
     * marketing push notifications, marketing email, and price subscriptions.
     */
    AVAILABLE_MARKETING_NOTIFICATIONS_CURRENCIES(
        "Product-2301. Доступные валюты для маркетинговых пушей",
        "android_product2301_marketing_notifications_available_currencies"
    ),

    AVAILABLE_MARKETING_EMAIL_CURRENCIES(
        "Product-2301. Доступные валюты для маркетинговые рассылки по email",
        "android_product2301_marketing_email_available_currencies"
    ),

    /**
     * The title describes a notice for paid online check-in, while the key says the entry concerns
     * airlines offering it.
     */
    AIRLINES_WITH_PAID_ONLINE_REGISTRATION(
        "Product-2313. Плашка для платной онлайн регистрации",
        "android_product2313_booster_for_airlines_with_paid_online_selvevia"
    ),

    AVAILABLE_PRICE_SUBSCRIPTIONS_CURRENCIES(
        "Product-2301. Доступные валюты для возможности подписаться на цену",
        "android_product2301_price_subscription_available_currencies"
    ),

    EXECUTE_REFUND_TO_BACKGROUND(
        "PRODUCT-2719. Перенести запрос execute_refund в фон",
        "android_product_2719_move_execute_refund_to_background"
    ),

    PRICE_MAP(
        "PRODUCT-198. Карта цен",
        "android_product_198_price_map"
    ),

    /**
     * The title matches GUARANTEE_TUNING_CONVERSION apart from letter case, but the key is
     * different, so changing one entry does not affect the other.
     */
    GUARANTEE_TUNING_CONVERSION_RAW(
        "Product-2883. Тюнинг конверсии в продажу Гарантии",
        "android_product2883_guarantee_conversion"
    ),

    /**
     * The title lists the accepted values as v1, v2 or empty for the default field order. As the
     * last constant it has no trailing comma, so adding an entry after it requires a comma here
     * first.
     */
    DOCUMENT_VISIBLE_VARIANT(
        "PRODUCT-3221. Порядок полей v2 (1 шаг, эксперимент). v1, v2 или пустое(дефолт)",
        "android_product3221_document_visible_variant"
    )
}
