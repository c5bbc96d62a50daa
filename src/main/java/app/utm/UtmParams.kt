package app.utm

/**
 * The UTM marks of the campaign that brought the user, sent with a new booking.
 */
data class UtmParams(
    val source: String?,
    val medium: String?,
    val campaign: String?,
    val term: String?,
    val content: String?,
)
