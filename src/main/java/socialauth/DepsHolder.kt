package socialauth

import accountlinks.AccountLinksComponent
import auth.smartlock.SmartLockApi
import auth.social.SocialLoginProviderFactory

/**
 * Dependencies of sign-in through social networks and Smart Lock, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getSocialLoginProviderFactory(): SocialLoginProviderFactory
    fun getAccountLinksComponent(): AccountLinksComponent
    fun getSmartLockApi(): SmartLockApi
}
