/*
 * Gson model of an account's data, filled only by deserialization because every setter is private.
 * Each field is written under a one-letter key and also read from its snake_case name given as the
 * alternate. Unset lateinit fields throw when read, so a payload missing one of those keys fails
 * on access, not when it is parsed.
 */
package app.account.api

import com.google.gson.annotations.SerializedName
import payment.card.BankCardJson
import ru.zenvinex.api.account.model.account_get.IntercomUserHashes
import ru.zenvinex.api.account.model.account_get.Passenger
import travel.Gender
import app.locale.codes.CountryCode
import app.locale.codes.LanguageCode

class AccountRequest {
    /**
     * Gson writes this as "a" and reads either "a" or "email"; the other fields follow the same
     * pattern.
     */
    @SerializedName(value = "a", alternate = ["email"])
    lateinit var email: String
        private set

    @SerializedName(value = "b", alternate = ["phone_number"])
    lateinit var phoneNumber: String
        private set

    @SerializedName(value = "c", alternate = ["first_name"])
    lateinit var firstName: String
        private set

    @SerializedName(value = "d", alternate = ["last_name"])
    lateinit var lastName: String
        private set

    @SerializedName(value = "e", alternate = ["city"])
    lateinit var city: String
        private set

    @SerializedName(value = "f", alternate = ["gender"])
    lateinit var gender: Gender
        private set

    @SerializedName(value = "h", alternate = ["is_subscribed_to_newsletter"])
    var newsletter = false
        private set

    @SerializedName(value = "i", alternate = ["is_third_party_shared"])
    var thirdPartyShared = false
        private set

    @SerializedName(value = "j", alternate = ["cards"])
    var cards: List<BankCardJson>? = null
        private set

    @SerializedName(value = "k", alternate = ["passengers"])
    var passengers: List<Passenger>? = null
        private set

    @SerializedName(value = "l", alternate = ["vip"])
    var vip = false
        private set

    @SerializedName(value = "n", alternate = ["country"])
    lateinit var country: CountryCode
        private set

    @SerializedName(value = "o", alternate = ["intercom_user_hashes"])
    var intercomUserHashes: IntercomUserHashes? = null
        private set

    @SerializedName(value = "p", alternate = ["language"])
    lateinit var language: LanguageCode
        private set
}
