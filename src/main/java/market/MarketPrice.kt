/*
 * Holds a price that Gson fills from JSON. amount and text are strings, currency nests a
 * MarketCurrency, and the discount rate and both old-amount fields may be null. equals and
 * hashCode cover every field and compare currency through MarketCurrency's own equals.
 */
package market

import com.google.gson.annotations.SerializedName

class MarketPrice(

    @SerializedName("amount")
    var amount: String,

    @SerializedName("currency")
    var currency: MarketCurrency,

    @SerializedName("text")
    var text: String,

    @SerializedName("discount_rate")
    var discountRate: Int?,

    @SerializedName("old_amount")
    var oldAmount: String?,

    @SerializedName("old_amount_text")
    var oldAmountText: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketPrice) return false

        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (text != other.text) return false
        if (discountRate != other.discountRate) return false
        if (oldAmount != other.oldAmount) return false
        if (oldAmountText != other.oldAmountText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + text.hashCode()
        // A null discountRate adds 0, so null and a rate of 0 hash alike. equals still tells them
        // apart, because null != 0.
        result = 31 * result + (discountRate ?: 0)
        result = 31 * result + (oldAmount?.hashCode() ?: 0)
        result = 31 * result + (oldAmountText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MarketPrice(amount=$amount, currency=$currency, text=$text, discountRate=$discountRate, oldAmount=$oldAmount, oldAmountText=$oldAmountText)"
    }
}
