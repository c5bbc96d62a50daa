/*
 * Holds bank card fields mapped to JSON keys by Gson annotations and is Serializable; its methods
 * copy a card, clear its details and zero-pad the expiry parts.
 */
package payment.card

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BankCardJson(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("cardholder")
    var cardholder: String?,
    @SerializedName("pan")
    var pan: String?,
    @SerializedName("exp_date_year")
    var expirationYear: String?,
    @SerializedName("exp_date_month")
    var expirationMonth: String?,
    @SerializedName("cvv")
    var cvv: String?,
) : Serializable {

    @SerializedName("account_card_id")
    var accountCardId: String? = null

    /**
     * Copies every field from another card; a null source gives a card whose fields are all null.
     */
    constructor(bankCard: BankCardJson?) : this(
        cardholder = bankCard?.cardholder,
        pan = bankCard?.pan,
        expirationYear = bankCard?.expirationYear,
        expirationMonth = bankCard?.expirationMonth,
        cvv = bankCard?.cvv
    ) {
        id = bankCard?.id
        accountCardId = bankCard?.accountCardId
    }

    fun clearCardDetails() {
        cardholder = null
        pan = null
        expirationMonth = null
        expirationYear = null
        // Moves id into accountCardId before clearing id; swapping these two lines would lose the
        // id.
        accountCardId = id
        id = null
    }

    fun padExpirationDate() {
        // Pads only one-character values: "7" becomes "07", "12" stays, and a null is skipped
        // because its length check is never 1.
        if (expirationMonth?.length == 1) {
            expirationMonth = "0$expirationMonth"
        }
        if (expirationYear?.length == 1) {
            expirationYear = "0$expirationYear"
        }
    }

    fun hasId(): Boolean =
        id != null
}
