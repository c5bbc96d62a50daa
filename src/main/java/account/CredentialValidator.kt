/*
 * Contract for checking credentials: overall validity, forbidden password characters, email format
 * and password rules.
 */
package account

import user.UserCredentials

interface CredentialValidator {
    fun isValidCredential(credential: UserCredentials): Boolean
    fun hasForbiddenChars(credential: UserCredentials): Boolean
    fun isValidEmail(email: String?): Boolean
    fun validatePassword(password: String?)
}
