/*
 * Combines exception and tagged logging with analytics events, user properties, a user id and
 * plain messages.
 */
package app.logging

import java.util.UUID

interface AppLogger : ExceptionLogger, TagLogger {

    fun logEvent(message: String, params: Map<String, Any?>? = null)

    fun setUserProperty(name: String, value: String?)

    fun setUserId(userId: UUID)

    fun log(message: String?)
}
