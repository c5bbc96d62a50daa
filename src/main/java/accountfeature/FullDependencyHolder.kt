package accountfeature

import analytics2.UserSettingsAnalytics

/**
 * Dependencies of the account feature as a whole: the session and the user's settings analytics, from the main screen's graph (MainScreenComponent).
 */
interface FullDependencyHolder {

    fun getUserSettingsAnalytics(): UserSettingsAnalytics
}
