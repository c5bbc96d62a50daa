package app.booking.analytics

/**
 * Sealed set of cross-sale click kinds, each supplying the click_type value. UrlClicked also
 * carries the url and the key it is sent under.
 */
internal sealed class ClickType{
    object Close : ClickType() {
        override val clickTypeKey: String = "close"
    }

    object OpenBottomSheet : ClickType() {
        override val clickTypeKey: String = "open_bottom_sheet"
    }

    object ChoiceOption : ClickType() {
        override val clickTypeKey: String = "choice_option"
    }

    data class UrlClicked(val url: String) : ClickType() {
        override val clickTypeKey: String = "info_redirect"
        val redirectKey = "redirect_url"
    }

    abstract val clickTypeKey: String
}
