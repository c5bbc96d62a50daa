/*
 * Supplies the current token, an auth token and an optional refresh token.
 */
package app.booking7

interface AuthTokenHolder {

    fun getToken(): String?

    fun getAuthToken(): String
    fun getRefreshToken(): String?
}
