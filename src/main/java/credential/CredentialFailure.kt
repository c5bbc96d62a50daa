package credential

import text.UiText

/**
 * A password check that did not pass: the texts to show and whether the whole form has to show
 * them.
 */
interface CredentialFailure {
    val needsForm: Boolean
    val errors: Set<UiText>?
}
