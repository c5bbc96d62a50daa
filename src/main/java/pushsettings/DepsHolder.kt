package pushsettings

import app.vallanex.PushNotificationSettingsInteractor

/**
 * Dependencies of push notification settings, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getPushNotificationSettings(): PushNotificationSettingsInteractor
    fun getPushSettingsInteractor(): PushNotificationSettingsInteractor
}
