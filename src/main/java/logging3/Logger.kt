package logging3

import android.util.Log
import logging.LogCategory

interface Logger {
    /**
     * Defaults are evaluated on every call, so each entry gets a fresh timestamp and id.
     */
    fun log(
        message: String,
        label: String? = null,
        payload: String? = null,
        isPersisted: Boolean = false,
        timestamp: Long = timestampNow(),
        id: String = randomId(),
    )

    companion object {
        /** Writes a line of the app's log under [category]; [label] names the step that wrote it. */
        fun log(category: LogCategory, message: String, label: String? = null) {
            Log.i(category.name, if (label == null) message else "$label: $message")
        }
    }
}
