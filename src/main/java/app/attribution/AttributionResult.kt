package app.attribution

/**
 * What an app-open attribution carries: the deep link inside the attribution link and its
 * campaign; either is null when the link has none.
 */
data class AttributionResult(
    val deepLink: String?,
    val campaign: String?,
)
