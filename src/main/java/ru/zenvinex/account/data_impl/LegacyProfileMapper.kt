/*
 * Turns a stored profile JSON string into a Profile by trying three formats in turn: the current
 * Profile shape, then AccountRequest, then AccountResponse, each later one tried only when the
 * previous step threw. Both mapping methods copy fields into a Profile, take currency from the
 * locale supplier rather than the JSON, and leave birthDate and vipExpired null; any exception
 * while building yields null instead of propagating.
 */
package ru.zenvinex.account.data_impl

import com.google.gson.Gson
import app.locale.codes.CountryCode
import app.locale.codes.LanguageCode
import app.account.api.AccountRequest
import app.account.api.AccountResponse
import app.locale.LocaleSettingSupplier
import app.profile2.Profile

class LegacyProfileMapper(
    private val gson: Gson,
    private val getLocalisationUseCase: LocaleSettingSupplier
) {
    /**
     * Unlike the legacy mapper, gender is dropped and country and language are wrapped from raw
     * values, so a constructor that throws makes this return null.
     */
    private fun mapProfileModel(model: AccountResponse) = runCatching {
        Profile(
            email = model.email,
            phoneNumber = model.phoneNumber,
            firstName = model.firstName,
            lastName = model.lastName,
            city = model.city,
            gender = null,
            birthDate = null,
            subscribedToNewsletter = model.newsletter,
            thirdPartyShared = model.thirdPartyShared,
            cards = model.cards,
            passengers = model.passengers,
            vip = model.vip,
            vipExpired = null,
            country = CountryCode(model.country),
            currency = getLocalisationUseCase().currency,
            language = LanguageCode(model.lang),
            intercomUserHashes = model.intercomUserHashes,
        )
    }.getOrNull()

    private fun mapLegacyProfileModel(model: AccountRequest) = runCatching {
        Profile(
            email = model.email,
            phoneNumber = model.phoneNumber,
            firstName = model.firstName,
            lastName = model.lastName,
            city = model.city,
            gender = model.gender,
            birthDate = null,
            subscribedToNewsletter = model.newsletter,
            thirdPartyShared = model.thirdPartyShared,
            cards = model.cards,
            passengers = model.passengers,
            vip = model.vip,
            vipExpired = null,
            country = model.country,
            currency = getLocalisationUseCase().currency,
            language = model.language,
            intercomUserHashes = model.intercomUserHashes,
        )
    }.getOrNull()

    fun parseLegacyProfile(rawLegacyProfile: String): Profile? {
        var result: Result<Profile?> = kotlin.runCatching { gson.fromJson(rawLegacyProfile, Profile::class.java) }

        // fall back to the legacy formats when the current one cannot be parsed
        result = result.takeIf { it.isFailure }?.let {
            // A parse or mapping failure becomes a failed Result, so the next fallback runs.
            kotlin.runCatching {
                val model = gson.fromJson(rawLegacyProfile, AccountRequest::class.java)
                // The !! turns a null mapping result into an exception, so a failed AccountRequest
                // mapping still falls through to the AccountResponse attempt.
                mapLegacyProfileModel(model)!!
            }
        } ?: result

        result = result.takeIf { it.isFailure }?.let {
            kotlin.runCatching {
                val model = gson.fromJson(rawLegacyProfile, AccountResponse::class.java)
                // No !! here: a null mapping counts as success, so the method returns null for it.
                mapProfileModel(model)
            }
        } ?: result

        // If all three attempts failed, null is returned; otherwise the parsed or mapped Profile,
        // which may itself be null.
        return result.takeIf { it.isFailure }?.let { null } ?: result.getOrNull()
    }
}
