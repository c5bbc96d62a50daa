package app.booking4

import analytics3.setHasTls12Error
import analytics.Analytics
import app.locale2.ErrorReporter
import app.locale2.Preferences
import javax.net.ssl.SSLHandshakeException

private const val HAS_TLS1_2_ERROR = "HAS_TLS1_2_ERROR"

class TlsErrorHandler : ErrorReporter {
    // Reports a TLS handshake failure once and remembers it in preferences
    override fun reportError(throwable: Throwable, analytics: Analytics, preferences: Preferences) {
        if (throwable is SSLHandshakeException) {
            val hasError: Boolean? = if (preferences.contains(HAS_TLS1_2_ERROR)) {
                preferences.getBoolean(HAS_TLS1_2_ERROR, false)
            } else {
                null
            }
            if (hasError != true) {
                analytics.setHasTls12Error(true)
                preferences.set(HAS_TLS1_2_ERROR, true)
            }
        }
    }

    override fun report(analytics: Analytics, preferences: Preferences) {
        val hasError: Boolean? = if (preferences.contains(HAS_TLS1_2_ERROR)) {
            preferences.getBoolean(HAS_TLS1_2_ERROR, false)
        } else {
            null
        }
        if (hasError == true) {
            analytics.setHasTls12Error(false)
            preferences.set(HAS_TLS1_2_ERROR, false)
        }
    }
}
