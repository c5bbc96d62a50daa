/*
 * Exposes the current auth info, which is nullable, to whatever needs it.
 */
package app.tracking

interface AuthProvider {
    val authInfo: AuthInfo?
}
