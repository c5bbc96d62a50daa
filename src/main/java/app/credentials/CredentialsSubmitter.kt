/*
 * Validates a password and maps the outcome to a Resource: success, a warning for
 * CredentialWarning, or an error for CredentialError or any other throwable.
 */
package app.credentials

import account.CredentialValidator
import outcome.Resource
import ru.zenvinex.core.error.CredentialError
import ru.zenvinex.core.error.CredentialWarning

fun submitPassword(credentialsHelper: CredentialValidator, password: String?): Resource<Unit> = try {
    credentialsHelper.validatePassword(password)
    Resource.SuccessResource(Unit)
} catch (e: CredentialError) {
    Resource.ErrorResource(e)
} catch (warning: CredentialWarning) {
    Resource.WarningResource(warning)
} catch (e: Throwable) {
    Resource.ErrorResource(e)
}
