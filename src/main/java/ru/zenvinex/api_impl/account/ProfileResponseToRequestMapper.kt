/*
 * Converts a fetched profile, field by field, into the ProfileRequest shape used by profile
 * updates.
 */
package ru.zenvinex.api_impl.account

import ru.zenvinex.api.account.model.account_get.ProfileResponse
import ru.zenvinex.api_impl.account.model.ProfileUpdateRequest.ProfileRequest
import ru.zenvinex.core.main.utils.nullIfBlank

class ProfileResponseToRequestMapper : (ProfileResponse) -> ProfileRequest {
    /**
     * Each text field is passed through nullIfBlank, while the newsletter flag is copied
     * unchanged.
     */
    override fun invoke(profileResponse: ProfileResponse) = ProfileRequest(
        email = profileResponse.email.nullIfBlank(),
        phoneNumber = profileResponse.phoneNumber.nullIfBlank(),
        firstName = profileResponse.firstName.nullIfBlank(),
        lastName = profileResponse.lastName.nullIfBlank(),
        city = profileResponse.city.nullIfBlank(),
        gender = profileResponse.gender.nullIfBlank(),
        birthDate = profileResponse.birthDate.nullIfBlank(),
        isSubscribedToNewsletter = profileResponse.isSubscribedToNewsletter
    )
}
