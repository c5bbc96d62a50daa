package app.attribution

/**
 * What an attribution link opened the app with: the deep link it carries and its campaign; either
 * is null when the link has none.
 */
data class AttributionResult(
    val deepLink: String?,
    val campaign: String?,
)
