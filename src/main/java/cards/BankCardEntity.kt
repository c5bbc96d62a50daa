package cards

/**
 * A saved bank card as the account API sends and takes it: the masked number, the holder and the
 * expiry; id is the card's token in the account.
 */
data class BankCardEntity(
    val id: String? = null,
    val cardholder: String? = null,
    val pan: String? = null,
    val expDateYear: String? = null,
    val expDateMonth: String? = null,
)
