package app.fares

/**
 * One priority-support fare line as Gson reads it: a caption, a text and its rate.
 */
class ZenreTroFare(
    val caption: String? = null,
    val text: String? = null,
    val rate: String? = null,
)
