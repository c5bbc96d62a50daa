package app.deeplink2

import android.content.Intent

/**
 * The application context is expected to implement this; see navigateOrFallback.
 */
interface UrlNavigator {

    /**
     * @param url - url that will be handled
     * @param callback - used for making decision in scope of [BaseFragment]
     */
    fun navigate(url: String?, callback: NavigationCallback): Boolean


    interface NavigationCallback {
        fun startActivity(intent: Intent)
        fun onUnknown(): Boolean
        fun onNetworkUrlState(): Boolean
        fun onEmpty(): Boolean
    }
}
