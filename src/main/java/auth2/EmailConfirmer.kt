/*
 * Contract for confirming an email address with a token, with no result returned.
 */
package auth2

interface EmailConfirmer {

    fun emailConfirm(confirmToken: String)
}
