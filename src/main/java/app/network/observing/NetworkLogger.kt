package app.network.observing

import io.ktor.client.plugins.logging.Logger

/**
 * Takes the log lines of the network clients: the HTTP client's Logging plugin and the mappers of
 * the answers write to it.
 */
fun interface NetworkLogger : Logger {

    fun error(message: String) = log(message)
}
