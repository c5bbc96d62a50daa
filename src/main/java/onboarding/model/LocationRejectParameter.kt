package onboarding.model

/**
 * The language and currency that stood when the user declined the detected location.
 */
data class LocationRejectParameter(
    val language: String,
    val currency: String,
)
