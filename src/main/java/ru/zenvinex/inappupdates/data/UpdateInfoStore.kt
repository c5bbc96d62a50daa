/*
 * Persists the record of update-prompt attempts as one JSON string in preferences and rebuilds it
 * on read. saveUpdateInfo flattens an UpdateInfo into UpdateAttemptRecord and serializes it, and
 * getUpdateInfo reverses this, so both depend on the record's "code", "date" and "count" keys.
 */
package ru.zenvinex.inappupdates.data

import app.locale2.Preferences
import com.google.gson.Gson
import appversion.UpdateInfo
import appversion.VersionCode
import updatedomain.UpdateInfoReader
import updatedomain.UpdateInfoWriter

/**
 * Класс, сохраняющий информации об отображении попапа обновления
 */
class UpdateInfoStore(
    private val preferences: Preferences,
) : UpdateInfoReader, UpdateInfoWriter {

    /**
     * Created on first read or write, then shared by both directions.
     */
    private val gson by lazy {
        Gson()
    }

    override fun getUpdateInfo(): UpdateInfo? {
        val updateInfoString = preferences.getString(UPDATE_INFO_PREF, null)

        // If nothing has been stored yet, this returns null rather than a default record.
        return updateInfoString?.let {
            val attempts = gson.fromJson(it, UpdateAttemptRecord::class.java)

            UpdateInfo.create(
                VersionCode(attempts.versionCode),
                attempts.nextAttemptDate,
                attempts.pastAttemptsCount,
            )
        }
    }

    override fun saveUpdateInfo(updateInfo: UpdateInfo) {
        gson.toJson(
            UpdateAttemptRecord(
                versionCode = updateInfo.versionCode.value,
                nextAttemptDate = updateInfo.nextAttemptDate,
                pastAttemptsCount = updateInfo.counts,
            ),
        ).also {
            // Each save replaces the previous record under the same key.
            preferences.set(
                UPDATE_INFO_PREF,
                it,
            )
        }
    }

    companion object {
        private const val UPDATE_INFO_PREF = "UPDATE_INFO"
    }
}
