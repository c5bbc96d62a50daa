/*
 * Accepts a token string to save, and implementations decide how it is stored.
 */
package booking.core

interface TokenConsumer {
    fun saveToken(token: String)
}
