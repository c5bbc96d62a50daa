package app.refund.summary

/**
 * One fare line of the priority-support texts; [rate] is passed on as the text gives it.
 */
data class FareText(
    val title: String,
    val text: String,
    val rate: String?
)
