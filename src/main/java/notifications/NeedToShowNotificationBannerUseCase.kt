package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.vallanex.PushNotificationSettingsInteractor

/**
 * Decides what the notification banner asks for: nothing while the system lets the app notify and
 * the user gets marketing pushes; the service pushes alone while marketing is on but the system
 * blocks the app; all of them otherwise.
 */
class NeedToShowNotificationBannerUseCase(
    private val context: Context,
    private val pushNotificationSettingsInteractor: PushNotificationSettingsInteractor,
) {
    fun getPushType(): PushType {
        val isSystemEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return when {
            isSystemEnabled && pushNotificationSettingsInteractor.isMarketingEnabled -> PushType.NONE
            pushNotificationSettingsInteractor.isMarketingEnabled -> PushType.SERVICE
            else -> PushType.ALL
        }
    }
}
