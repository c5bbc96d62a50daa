/*
 * Checks credentials with a plain pass or fail, and separately grades a new password by throwing
 * CredentialError or CredentialWarning. isValidCredential combines the email check with
 * isAcceptablePassword. validatePassword reports missing character classes first, then forbidden
 * characters, then length, and returns normally only when every check passes.
 */
package account

import auth.CredentialMessages
import ru.zenvinex.core.error.CredentialError
import ru.zenvinex.core.error.CredentialWarning
import text.UiText
import user.UserCredentials
import app.locale2.TextValidator

class DefaultCredentialValidator : CredentialValidator {

    /**
     * Each pattern is wrapped in .* because matches() must cover the whole string, so it passes
     * when one such character appears anywhere.
     */
    private val lowerCaseRegex = Regex(".*\\p{Ll}+.*")
    private val upperCaseRegex = Regex(".*\\p{Lu}+.*")
    private val digitRegex = Regex(".*\\d+.*")
    /**
     * Matches a single space, no-break space, tab, DEL or other ASCII control character, except LF
     * and CR.
     */
    private val forbiddenCharRegex = Regex("[\\xA0\\x00-\\x09\\x0B\\x0C\\x0E-\\x1F\\x7F\\x20]")

    override fun isValidCredential(credential: UserCredentials): Boolean {
        return isValidEmail(credential.email) && isAcceptablePassword(credential.password)
    }

    override fun hasForbiddenChars(credential: UserCredentials): Boolean {
        return credential.password.contains(forbiddenCharRegex)
    }

    override fun isValidEmail(email: String?): Boolean {
        // A null email, or one longer than 256 characters, fails before TextValidator's isEmail is
        // consulted.
        return email != null && email.length <= 256 && with(TextValidator) { email.isEmail }
    }

    /**
     * Checks only length and forbidden characters, not character classes, so the 7-character
     * "abcdefg" passes here.
     */
    fun isAcceptablePassword(password: String?): Boolean {
        return password != null
            && password.length in 6..100
            && !password.contains(forbiddenCharRegex)
    }

    override fun validatePassword(password: String?) {
        when {
            password.isNullOrBlank() -> throw CredentialError(
                errors = setOf(UiText.Message.of(CredentialMessages.TOO_SHORT))
            )

            else -> {
                val errors: Set<UiText> = buildSet {
                    if (!password.matches(digitRegex)) {
                        add(UiText.Message.of(CredentialMessages.NO_DIGIT))
                    }
                    if (!password.matches(upperCaseRegex)) {
                        add(UiText.Message.of(CredentialMessages.NO_UPPER_CASE))
                    }
                    if (!password.matches(lowerCaseRegex)) {
                        add(UiText.Message.of(CredentialMessages.NO_LOWER_CASE))
                    }
                }

                // For example, "abc" collects NO_DIGIT and NO_UPPER_CASE together with needsForm =
                // true, before its length is looked at.
                if (errors.isNotEmpty()) {
                    throw CredentialError(needsForm = true, errors = errors)
                }

                when {
                    password.contains(forbiddenCharRegex) -> throw CredentialError(
                        needsForm = false,
                        errors = setOf(UiText.Message.of(CredentialMessages.FORBIDDEN_CHARS))
                    )

                    password.length < 6 -> throw CredentialError(
                        errors = setOf(UiText.Message.of(CredentialMessages.TOO_SHORT))
                    )

                    // A length of 6 or 7 is only a warning, and lengths 8 to 100 fall through and
                    // return normally.
                    password.length in 6..7 -> throw CredentialWarning(
                        errors = setOf(UiText.Message.of(CredentialMessages.WEAK_PASSWORD))
                    )

                    password.length > 100 -> throw CredentialError()
                }
            }
        }
    }
}
