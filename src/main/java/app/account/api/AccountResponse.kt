/*
 * Gson model of account data keyed only by snake_case names, visible only inside its module.
 * Unlike AccountRequest, country and lang are plain strings, the language key is "lang", and
 * cards, passengers and the hash object are non-null lateinit fields.
 */
package app.account.api

import com.google.gson.annotations.SerializedName
import payment.card.BankCardJson
import ru.zenvinex.api.account.model.account_get.IntercomUserHashes
import ru.zenvinex.api.account.model.account_get.Passenger

internal class AccountResponse {
    @SerializedName("first_name")
    lateinit var firstName: String
        private set

    @SerializedName("last_name")
    lateinit var lastName: String
        private set

    @SerializedName("email")
    lateinit var email: String
        private set

    @SerializedName("phone_number")
    lateinit var phoneNumber: String
        private set

    @SerializedName("city")
    lateinit var city: String
        private set

    @SerializedName("country")
    lateinit var country: String
        private set

    @SerializedName("newsletter")
    var newsletter = false
        private set

    @SerializedName("third_party_shared")
    var thirdPartyShared = false
        private set

    /**
     * If the payload omits this key, the first read throws UninitializedPropertyAccessException;
     * the same holds for every lateinit field here.
     */
    @SerializedName("cards")
    lateinit var cards: List<BankCardJson>
        private set

    @SerializedName("passengers")
    lateinit var passengers: List<Passenger>
        private set

    @SerializedName("vip")
    var vip = false
        private set

    @SerializedName("intercom_user_hashes")
    lateinit var intercomUserHashes: IntercomUserHashes
        private set

    @SerializedName("lang")
    lateinit var lang: String
        private set
}
