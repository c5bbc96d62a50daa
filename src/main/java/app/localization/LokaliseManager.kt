/*
 * Wraps the Lokalise SDK for over-the-air string updates. init registers an error callback first,
 * then starts the SDK with a token and project id read from string resources. The other calls pass
 * straight through to the SDK. A failed update reaches the caller's onError as a Throwable named
 * after the error type, except OTHER, which is dropped.
 */
package app.localization

import android.app.Application
import android.content.Context
import app.resources.StringRes
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback
import com.lokalise.sdk.ota.LokaliseOtaUpdateErrorType

object LokaliseManager {

    fun init(application: Application, onError: (Throwable) -> Unit) {
        // обработчик ошибок при обновлении транслейтов
        // например, если не хватает места на устройстве
        Lokalise.addCallback(LokaliseUpdateCallback(onError = onError))

        Lokalise.init(
            application,
            application.getString(StringRes.lokalise_sdk_token),
            application.getString(StringRes.lokalise_project_id),
        )
    }

    fun setPreRelease(value: Boolean) {
        Lokalise.setPreRelease(value)
    }

    fun updateTranslations() {
        Lokalise.updateTranslations()
    }

    fun wrap(context: Context): Context {
        return LokaliseContextWrapper.wrap(context)
    }

    class LokaliseUpdateCallback(private val onError: (Throwable) -> Unit) : LokaliseOtaUpdateCallback {
        /**
         * Successful and unneeded updates produce no callback to the caller; only failures reach
         * onError.
         */
        override fun onUpdated(oldBundleId: Long, newBundleId: Long) {
        }

        override fun onUpdateFailed(error: LokaliseOtaUpdateErrorType) {
            if (error == LokaliseOtaUpdateErrorType.OTHER) {
                return
            }
            onError(Throwable(error.name))
        }

        override fun onUpdateFailedNotEnoughSpace() {
            onError(Throwable("onUpdateFailedNotEnoughSpace"))
        }

        override fun onUpdateNotNeeded() {
        }
    }
}
