package authflow

import account.CredentialValidator

/**
 * Dependencies of signing up, from the main screen's graph (MainScreenComponent).
 */
interface SignUpDepsHolder {

    fun getCredentialValidator(): CredentialValidator
}
