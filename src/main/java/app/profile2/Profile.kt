/*
 * Data class holding one user's profile: contact details, preferences, saved cards and passengers,
 * VIP status, and locale codes.
 */
package app.profile2

import app.locale.codes.LanguageCode
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import payment.card.BankCardJson
import ru.zenvinex.api.account.model.account_get.IntercomUserHashes
import ru.zenvinex.api.account.model.account_get.Passenger
import travel.Gender
import java.util.Date

/**
 * Cards and passengers are the only var properties, so callers can swap those lists after
 * construction. Data-class equality and hashCode include them, so a swap changes both. The birth
 * date is kept as a String, while the VIP expiry is a Date.
 */
data class Profile(
    val email: String,
    val phoneNumber: String,
    val firstName: String,
    val lastName: String,
    val city: String,
    val gender: Gender?,
    val birthDate: String?,
    val subscribedToNewsletter: Boolean,
    val thirdPartyShared: Boolean,

    var cards: List<BankCardJson>?,
    var passengers: List<Passenger>?,
    val vip: Boolean,
    val vipExpired: Date?,
    val country: CountryCode,
    val currency: CurrencyCode,
    val language: LanguageCode,
    val intercomUserHashes: IntercomUserHashes?,
)
