/*
 * Payment options a user can pick, each reporting through supports which method it belongs to. The
 * Sbp and Sofort options match only their own methods, while new and saved bank cards both match
 * CardMethod. No option here supports NoopMethod.
 */
package payment2

sealed interface PaymentOption {
    fun supports(paymentMethod: PaymentMethod): Boolean

    data object SbpOption : PaymentOption {
        override fun supports(paymentMethod: PaymentMethod): Boolean = paymentMethod is PaymentMethod.SbpMethod

        override fun toString(): String = "Sbp"
    }

    /**
     * A plain object rather than a data object, so its toString is the default class-and-hash
     * form, not a label.
     */
    object SofortOption : PaymentOption {
        override fun supports(paymentMethod: PaymentMethod): Boolean = paymentMethod is PaymentMethod.SofortMethod
    }


    data class NewBankCard(
        val cardholder: Cardholder,
        val pan: Pan,
        val expirationDate: ExpirationDate,
        val cvv: Cvv,
    ) : PaymentOption {
        override fun supports(paymentMethod: PaymentMethod): Boolean =
            paymentMethod is PaymentMethod.CardMethod
    }


    /**
     * Points to a stored card by its id and carries a CVV with it.
     */
    data class SavedBankCard(
        val savedCardId: CardId,
        val cvv: Cvv,
    ) : PaymentOption {

        @JvmInline
        value class CardId(val value: String)

        override fun supports(paymentMethod: PaymentMethod): Boolean =
            paymentMethod is PaymentMethod.CardMethod
    }

}
