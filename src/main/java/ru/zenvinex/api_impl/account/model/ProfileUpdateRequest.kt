package ru.zenvinex.api_impl.account.model

/**
 * profile/update.json: the fields of the profile to store; a null field is not sent.
 */
data class ProfileUpdateRequest(
    val authToken: String,
    val profile: ProfileRequest,
) {
    data class ProfileRequest(
        val email: String?,
        val phoneNumber: String?,
        val firstName: String?,
        val lastName: String?,
        val city: String?,
        val gender: String?,
        val birthDate: String?,
        val isSubscribedToNewsletter: Boolean?,
        val country: String? = null,
        val currency: String? = null,
        val language: String? = null,
    )
}
