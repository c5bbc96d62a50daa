package app.main

import analytics.Analytics
import javax.inject.Inject

/**
 * Reports the app coming to the foreground and going to the background, with the install's token
 * and the signed-in account.
 */
class AppSessionTracker @Inject constructor(
    private val analytics: Analytics,
) {

    fun onAppStarted(token: String, userId: Long, email: String?) {
        analytics.sendEvent("app_started", params(token, userId, email))
    }

    fun onAppStopped(token: String, userId: Long, email: String?) {
        analytics.sendEvent("app_stopped", params(token, userId, email))
    }

    private fun params(token: String, userId: Long, email: String?): Map<String, Any?> =
        mapOf("token" to token, "user_id" to userId, "email" to email)
}
