package app.refund.summary

/**
 * One fare line of the priority-support texts; [rate] is passed on as the text gives it.
 */
data class FareText(
    val title: String,
    val text: String,
    val rate: String?
) {
    /** The line's rate, as the priority-support sheet shows it for the selected entry. */
    val price: String? get() = rate

    val description: String get() = text
}
