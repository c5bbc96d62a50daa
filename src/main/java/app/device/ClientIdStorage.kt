/*
 * Keeps the client UUID as a string in a private preferences file, where ClientInfo loads it and
 * saves the id it settles on.
 */
package app.device

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

internal class ClientIdStorage(
    context: Context,
) {
    companion object {
        private const val SHARED_PREF_CLIENT_ID = "secure_app_id"
    }

    private val preferences = context.getSharedPreferences("secure_data", Context.MODE_PRIVATE)

    fun loadClientId(): UUID? {
        // A missing key yields null, and UUID.fromString throws on a malformed string.
        return preferences.getString(SHARED_PREF_CLIENT_ID, null)?.let {
            UUID.fromString(it)
        }
    }

    fun saveClientId(clientId: UUID?) {
        preferences.edit()
            .putString(SHARED_PREF_CLIENT_ID, clientId.toString())
            .apply()
    }
}
