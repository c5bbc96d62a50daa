/*
 * Logs in-app update analytics and keeps, across restarts, the version an update offer pointed to.
 * handleUpdateInfo logs the offer, and for an update that is available but not yet downloaded it
 * also saves the version code as JSON in preferences. submitDelayedEvent later logs success if the
 * running version equals the saved one.
 */
package ru.zenvinex.inappupdates.data

import com.google.gson.Gson
import java.io.Serializable
import updateanalytics.UpdateAnalytics
import updateapi.UpdateTracker
import updateinfo.UpdateInfoWrapper
import updatemodel.VersionCode
import app.locale2.Preferences

class DelayedUpdateTracker(
    private val analytics: UpdateAnalytics,
    private val preferences: Preferences,
    private val currentVersionCode: VersionCode,
) : UpdateTracker {

    private val gson by lazy { createGson() }

    override fun clearSubmitEvent() {
        writePendingUpdate(null)
    }

    override fun submitDelayedEvent() {
        val event = readPendingUpdate()
        // A match means the app now runs the offered version; the record is then cleared so a
        // later call does not log it again.
        if (event != null && event.updateVersionCode == currentVersionCode) {
            analytics.logUpdateResult(true)
            clearSubmitEvent()
        }
    }

    fun onUpdateFlowResult(confirmed: Boolean, updatePriority: Int) {
        // Only 3 and 5 are handled, and 5 also drops the saved record; any other value is ignored.
        when (updatePriority) {
            3 -> analytics.logUpdateResult(confirmed)
            5 -> {
                clearSubmitEvent()
                analytics.logUpdateResult(confirmed)
            }
        }
    }

    fun handleUpdateInfo(infoWrapper: UpdateInfoWrapper) {
        if (infoWrapper.isDownloaded) {
            analytics.logUpdateShown()
        } else if (infoWrapper.isAvailable) {
            analytics.logUpdateShown()
            writePendingUpdate(PendingUpdate(infoWrapper.versionCode))
        }
    }

    private fun writePendingUpdate(event: PendingUpdate?) {
        // Clearing passes null, which Gson writes as the text null and reads back as a null
        // object.
        val eventJson = gson.toJson(event)
        preferences.set("delayed_submit_event_info", eventJson)
    }

    private fun readPendingUpdate(): PendingUpdate? {
        val eventJson: String? = if (preferences.contains("delayed_submit_event_info")) {
            preferences.getString("delayed_submit_event_info", null)
        } else {
            null
        }
        eventJson ?: return null
        return gson.fromJson(eventJson, PendingUpdate::class.java)
    }

    private fun createGson() = Gson()

    private class PendingUpdate(
        val updateVersionCode: VersionCode,
    ) : Serializable
}
