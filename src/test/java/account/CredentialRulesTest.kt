/*
 * Checks the sign-in and new-password rules of DefaultCredentialValidator, and how
 * LegacyProfileMapper handles a stored profile that is cut short. Sign-in checks read boolean
 * results. Password checks depend on validatePassword throwing, and failure turns a normal return
 * into a test failure. Errors are compared as sets of UiText messages, so the order of the
 * reported problems does not matter.
 */
package account

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.locale.LocaleSettingSupplier
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import auth.CredentialMessages
import com.google.gson.Gson
import language.Language
import localization.LocalizationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.zenvinex.account.data_impl.LegacyProfileMapper
import ru.zenvinex.core.error.CredentialError
import ru.zenvinex.core.error.CredentialWarning
import text.UiText
import user.UserCredentials

/**
 * The rules a sign-in and a new password are checked by before anything is sent:
 * the validator the account session uses. And how the account reads back a profile stored in an older shape.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CredentialRulesTest {

    private val validator = DefaultCredentialValidator()

    @Test
    fun signInNeedsAWellFormedEmailAndAnAcceptablePassword() {
        // A valid pair comes first, then one field is broken per line: a missing @, a
        // five-character password, and a space. Each one alone is enough to reject the credential.
        assertTrue(validator.isValidCredential(UserCredentials("anna@example.org", "secret1")))
        assertFalse(validator.isValidCredential(UserCredentials("anna.example.org", "secret1")))
        assertFalse(validator.isValidCredential(UserCredentials("anna@example.org", "short")))
        assertFalse(validator.isValidCredential(UserCredentials("anna@example.org", "with space")))
        // This e-mail is otherwise well formed but 257 characters long (250 + 7), and it is
        // rejected, so the e-mail check has an upper length bound.
        assertFalse(validator.isValidEmail("a".repeat(250) + "@ex.org"))
    }

    @Test
    fun aNewPasswordReportsEveryMissingKindOfCharacterTogether() {
        // With only lower-case letters, one error holds both the missing digit and the missing
        // upper-case letter, not just the first problem found, and needsForm is set.
        val error = failure { validator.validatePassword("lowercaseonly") } as CredentialError
        assertTrue(error.needsForm)
        assertEquals(
            setOf(UiText.Message.of(CredentialMessages.NO_DIGIT), UiText.Message.of(CredentialMessages.NO_UPPER_CASE)),
            error.errors,
        )
    }

    @Test
    fun aShortOrWeakNewPasswordIsStoppedOrWarned() {
        val tooShort = failure { validator.validatePassword("Ab1") } as CredentialError
        assertEquals(setOf(UiText.Message.of(CredentialMessages.TOO_SHORT)), tooShort.errors)
        val empty = failure { validator.validatePassword("") } as CredentialError
        assertEquals(setOf(UiText.Message.of(CredentialMessages.TOO_SHORT)), empty.errors)
        // Six characters with upper case, lower case and a digit give a CredentialWarning rather
        // than an error. The eight-character "Abcdef12" on the next lines passes without throwing.
        assertTrue(failure { validator.validatePassword("Abcde1") } is CredentialWarning)
        val forbidden = failure { validator.validatePassword("Abc de12") } as CredentialError
        assertEquals(setOf(UiText.Message.of(CredentialMessages.FORBIDDEN_CHARS)), forbidden.errors)
        validator.validatePassword("Abcdef12")
        // At 101 characters (3 + 98), a password that meets every character-kind rule still fails
        // with a CredentialError, so there is also an upper length limit.
        assertTrue(failure { validator.validatePassword("Aa1" + "x".repeat(98)) } is CredentialError)
    }

    @Test
    fun aStoredProfileCutShortIsReadAsNoProfile() {
        val mapper = LegacyProfileMapper(Gson(), object : LocaleSettingSupplier {
            override fun invoke() = LocalizationState(Language.RUSSIAN, CurrencyCode("RUB"), CountryCode("RU"))
        })
        // The JSON is missing its closing brace, and the mapper returns null instead of throwing.
        assertNull(mapper.parseLegacyProfile("{\"email\":\"anna@example.org\",\"first_name\":\"Anna\""))
    }

    /**
     * Returns whatever block throws. If block returns normally, fail ends the test; the throw
     * after it exists only to satisfy the Throwable return type.
     */
    private fun failure(block: () -> Unit): Throwable {
        try {
            block()
        } catch (e: Throwable) {
            return e
        }
        fail("the password passed")
        throw AssertionError()
    }
}
