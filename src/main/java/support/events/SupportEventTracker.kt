package support.events

/**
 * source and destination have no defaults and must always be passed; reason defaults to an empty
 * string.
 */
interface SupportEventTracker {

    /**
     * @param externalScreenName Название экрана, на котором была нажата кнопка
     * @param source источник перехода в поддержку, например, "main_screen"
     * @param destination назначение перехода в поддержку, например, "chat", "faq"
     * @param reason опциональный параметр с описанием причины, по которой пользователь покидает текущий экран
     */
    fun sendSupportButtonClickEvent(
        externalScreenName: String? = null,
        source: String,
        destination: String,
        reason: String = ""
    )
    /**
     * Values for source (SRC_) and destination (DEST_); DEST_SUPPORT contains a space, unlike the
     * others.
     */
    companion object {

        const val SRC_MAIN_SCREEN = "main_screen"
        const val SRC_PROFILE = "profile"
        const val DEST_CHAT = "chat"
        const val DEST_FAQ = "faq"
        const val DEST_ORDERS = "orders"
        const val DEST_SUPPORT = "support page"
    }
}
