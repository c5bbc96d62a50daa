/*
 * Wraps a password reset token string in a Serializable type.
 */
package account.auth

import java.io.Serializable

class PasswordResetToken(val value: String) : Serializable
