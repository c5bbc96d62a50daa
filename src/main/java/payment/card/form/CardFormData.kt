package payment.card.form

/**
 * What the card form holds: the card number, the expiry as typed ("07/25"), the holder's name and
 * the CVV. A new form is empty.
 */
data class CardFormData(
    val cardNumber: String = "",
    val expirationDate: String = "",
    val cardholder: String = "",
    val cvv: String = "",
) {
    // The fields under the names the card mapping and the card view read.
    val pan: String get() = cardNumber
    val expiryDate: String get() = expirationDate
    val expireDate: String get() = expirationDate
    val cardHolder: String get() = cardholder
    val holderName: String get() = cardholder

    /** A card number is there to prefill the form with. */
    val isFilled: Boolean get() = cardNumber.isNotBlank()

    /** Number, expiry and holder are all there (a saved card holds no CVV). */
    val isComplete: Boolean get() = cardNumber.isNotBlank() && expirationDate.isNotBlank() && cardholder.isNotBlank()
}
