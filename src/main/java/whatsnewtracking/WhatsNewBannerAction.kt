package whatsnewtracking

/** What the user did with the "What's new" banner, as analytics names it. */
enum class WhatsNewBannerAction(val value: String) {
    OPEN("open"),
    HIDE("hide"),
}
