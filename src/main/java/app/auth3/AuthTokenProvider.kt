/*
 * Describes a token source whose token may be null, plus an availability flag.
 */
package app.auth3

interface AuthTokenProvider {
    fun getToken(): String?

    val isAvailable: Boolean
}
