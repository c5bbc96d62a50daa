/*
 * Wraps one auth token, and equality compares that wrapped token.
 */
package app.tracking

data class AuthInfo(val authToken: AuthToken)
