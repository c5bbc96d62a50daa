/*
 * Gives string storage backed by the app-private SharedPreferences file named assistant_data.
 */
package app.assistant

import android.app.Application
import android.content.Context
import app.prefs.SharedPreferencesStorage
import app.prefs.StringStorage

class AssistantDataStore(context: Application) {

    /**
     * MODE_PRIVATE keeps the file readable only by this app's own user ID.
     */
    private val prefs =
        context.getSharedPreferences("assistant_data", Context.MODE_PRIVATE)

    val store: StringStorage = SharedPreferencesStorage(prefs)
}
