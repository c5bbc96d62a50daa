/*
 * Logging on any receiver: warnings with an optional exception, plain messages, and messages
 * paired with exceptions.
 */
package app.logging

import log.LogSink

interface MessageLogger : LogSink, service.Service {

    fun Any.logw(msg: String, e: Exception? = null)

    fun Any.logMessage(msg: String)

    fun Any.logException(msg: String, e: Exception)
}
