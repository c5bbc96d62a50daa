/*
 * Sends app logging to Firebase. Events and user properties go to Analytics, while the user id,
 * messages and exceptions go to Crashlytics. Both SDK instances are obtained once at construction
 * and reused by every call.
 */
package app.logging

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.UUID

class FirebaseAppLogger(context: Context, isInternalBuild: Boolean) : AppLogger, MessageLogger {

    private val internalBuild = isInternalBuild

    @SuppressLint("MissingPermission")
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun logEvent(message: String, params: Map<String, Any?>?) {
        val bundle = Bundle()
        // Null values are dropped and every other value is stored as its toString. For example, a
        // map of "count" to 3 and "note" to null yields a bundle holding only count = "3".
        params?.forEach { (param, value) ->
            if (value != null) {
                bundle.putString(param, value.toString())
            }
        }
        // With null params an empty bundle is still passed, so the event is logged without
        // parameters.
        analytics.logEvent(message, bundle)
    }

    override fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    override fun setUserId(userId: UUID) {
        // Crashlytics takes a string id, so the UUID is sent in its standard text form.
        crashlytics.setUserId(userId.toString())
    }

    override fun logTagged(tag: String, message: String) {
    }

    override fun Any.logw(msg: String, e: Exception?) {
        if (internalBuild) {
            this.javaClass
        }
        // The message is logged before the exception is recorded, so it precedes that exception in
        // the Crashlytics log.
        crashlytics.log(msg)
        if (e != null) {
            crashlytics.recordException(e)
        }
    }

    override fun Any.logMessage(msg: String) {
        if (internalBuild) {
            this.javaClass
        }
        crashlytics.log(msg)
    }

    override fun Any.logException(msg: String, e: Exception) {
        if (internalBuild) {
            this.javaClass
        }
        crashlytics.log(msg)
        crashlytics.recordException(e)
    }

    override fun recordException(e: Throwable) {
        if (internalBuild) {
            e.message
        }
        crashlytics.recordException(e)
    }

    override fun log(message: String?) {
        // A null message is dropped here instead of being passed to Crashlytics.
        if (message == null) return
        crashlytics.log(message)
    }
}
