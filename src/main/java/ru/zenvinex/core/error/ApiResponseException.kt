/*
 * Holds a server error's numeric id and text key. Each flag is true when either the id matches or
 * the key matches exactly, with case counted.
 */
package ru.zenvinex.core.error

class ApiResponseException(
	private val id: Int?,
	val key: String?,
	message: String?
) : IllegalStateException(message) {

	val isInvalidAuthInfo get() = id == 14 || key == "InvalidAuthInfo"

	val isSignInAttemptsEnded get() = id == 32 || key == "SignInAttemptsEnded"

	val isSocialNetworkLinkNotFound get() = id == 42 || key == "SocialNetworkLinkNotFound"

}
