package auth2

/**
 * Contract for confirming an email with a confirmation token.
 */
internal interface EmailConfirmer {

    fun emailConfirm(confirmToken: String)
}
