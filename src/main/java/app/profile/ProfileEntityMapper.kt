/*
 * Maps a domain Profile back into the ProfileResponse API model, field by field. Gender goes
 * through genderToString, and each card goes through a new BankCardEntityMapper. Country, language
 * and currency are reduced to their codes.
 */
package app.profile

import cards.BankCardEntityMapper
import app.profile2.Profile
import ru.zenvinex.api.account.model.account_get.ProfileResponse

internal class ProfileEntityMapper : Function1<Profile, ProfileResponse> {
    override fun invoke(entity: Profile): ProfileResponse {
        return ProfileResponse(
            email = entity.email,
            phoneNumber = entity.phoneNumber,
            firstName = entity.firstName,
            lastName = entity.lastName,
            city = entity.city,
            gender = entity.gender?.genderToString(),
            birthDate = entity.birthDate,
            isSubscribedToNewsletter = entity.subscribedToNewsletter,
            isThirdPartyShared = entity.thirdPartyShared,
            cards = entity.cards?.map { card -> BankCardEntityMapper().invoke(card) },
            passengers = entity.passengers,
            vip = entity.vip,
            vipExpired = entity.vipExpired,
            intercomUserHashes = entity.intercomUserHashes,
            country = entity.country.code,
            language = entity.language.code,
            currency = entity.currency.code
        )
    }
}
