/*
 * Builds a domain Profile from a ProfileResponse that may be null, the reverse of
 * ProfileEntityMapper. Missing strings become empty, missing flags become false and missing lists
 * become empty, so those Profile fields are never null.
 */
package app.profile

import cards.BankCardMapper
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import app.profile2.Profile
import ru.zenvinex.api.account.model.account_get.ProfileResponse

internal class ProfileResponseMapper : Function1<ProfileResponse?, Profile?> {
    override fun invoke(entity: ProfileResponse?): Profile? {
        // A null response yields a null Profile, and no field is read.
        return entity?.let {
            Profile(
                email = it.email.orEmpty(),
                phoneNumber = it.phoneNumber.orEmpty(),
                firstName = it.firstName.orEmpty(),
                lastName = it.lastName.orEmpty(),
                city = it.city.orEmpty(),
                gender = it.gender?.genderFromString(),
                birthDate = it.birthDate,
                subscribedToNewsletter = it.isSubscribedToNewsletter ?: false,
                thirdPartyShared = it.isThirdPartyShared ?: false,
                cards = it.cards?.map { card -> BankCardMapper().invoke(card) } ?: emptyList(),
                passengers = it.passengers ?: emptyList(),
                vip = it.vip ?: false,
                vipExpired = it.vipExpired,
                country = CountryCode.validate(it.country),
                currency = CurrencyCode.validate(it.currency),
                language = LanguageCode.requireValid(it.language),
                intercomUserHashes = it.intercomUserHashes
            )
        }
    }
}
