package mindboxmodel

/**
 * The marketing platform's customer: the account id and e-mail, both empty when signed out.
 */
data class AccountData(
    val customerId: String,
    val email: String,
)
