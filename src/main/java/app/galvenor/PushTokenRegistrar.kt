/*
 * Registers a push token synchronously, returning nothing to the caller.
 */
package app.galvenor

interface PushTokenRegistrar {
    fun register(token: String)
}
