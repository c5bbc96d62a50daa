package ru.zenvinex.core.error

import text.UiText
import credential.CredentialFailure

/**
 * Has no message; any texts to show come only through errorSet, which may be null.
 */
class CredentialError(
	override val hasTextComposition: Boolean = false,
	override val errorSet: Set<UiText>? = null,
) : Exception(), CredentialFailure
