package app.booking4

import analytics3.setHasTls12Error
import analytics.Analytics
import app.locale2.ErrorReporter
import app.locale2.Preferences
import javax.net.ssl.SSLHandshakeException

private const val HAS_TLS1_2_ERROR = "HAS_TLS1_2_ERROR"

class TlsErrorHandler : ErrorReporter {
    // Reports a TLS handshake failure once and remembers it in preferences
    override fun onThrowable(throwable: Throwable, analytics: Analytics, preferences: Preferences) {
        if (throwable is SSLHandshakeException) {
            val hasError: Boolean? = if (preferences.contains(HAS_TLS1_2_ERROR)) {
                preferences.getBoolean(HAS_TLS1_2_ERROR, false)
            } else {
                null
            }
            if (hasError != true) {
                setHasTls12Error(analytics, true)
                preferences.set(HAS_TLS1_2_ERROR, true)
            }
        }
    }

    override fun onRecovered(analytics: Analytics, preferences: Preferences) {
        val hasError: Boolean? = if (preferences.contains(HAS_TLS1_2_ERROR)) {
            preferences.getBoolean(HAS_TLS1_2_ERROR, false)
        } else {
            null
        }
        if (hasError == true) {
            setHasTls12Error(analytics, false)
            preferences.set(HAS_TLS1_2_ERROR, false)
        }
    }
}
