package login

import account.auth.AuthService
import altevo.AuthListener
import altevo.AuthTracker
import altevo.LoginCallbacks
import altevo.SimpleListener

/**
 * Dependencies of the sign-in screens: their callbacks and analytics, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getLoginCallbacks(): LoginCallbacks
    fun getAuthListener(): AuthListener
    fun getAuthTracker(): AuthTracker
    fun getSimpleListener(): SimpleListener
    fun getAuthService(): AuthService
}
