package accountfeature

import analytics2.UserSettingsAnalytics
import app.vallanex.UserSession

/**
 * Dependencies of the account feature as a whole: the session and the user's settings analytics, from the main screen's graph (MainScreenComponent).
 */
interface FullDependencyHolder {

    fun getUserSession(): UserSession
    fun getUserSettingsAnalytics(): UserSettingsAnalytics
}
