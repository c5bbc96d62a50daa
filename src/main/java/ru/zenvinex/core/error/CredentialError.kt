package ru.zenvinex.core.error

import text.UiText
import credential.CredentialFailure

/**
 * Has no message; any texts to show come only through errors, which may be null.
 */
class CredentialError(
	override val needsForm: Boolean = false,
	override val errors: Set<UiText>? = null,
) : Exception(), CredentialFailure
