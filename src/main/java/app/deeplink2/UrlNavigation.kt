/*
 * Lets a fragment hand a URL to the UrlNavigator implemented by its application context, adapting
 * the caller's lambdas into the navigator's callback; without such a navigator it returns
 * onUnknown()'s result.
 */
package app.deeplink2

import android.content.Intent
import app.fragment.BaseFragment

fun BaseFragment.navigateOrFallback(
    url: String?,
    onEmpty: () -> Boolean = { false },
    onUnknown: () -> Boolean = { true },
    onNetworkUrlState: () -> Boolean = { false },
): Boolean {
    // the application context is expected to provide the navigator
    val navigator = context?.applicationContext as? UrlNavigator
        ?: return onUnknown()

    return navigator.navigate(url, object : UrlNavigator.NavigationCallback {
        override fun startActivity(intent: Intent) {
            // Qualified so the fragment's own startActivity runs, not the callback's.
            this@navigateOrFallback.startActivity(intent)
        }

        override fun onNetworkUrlState(): Boolean = onNetworkUrlState()

        override fun onEmpty(): Boolean = onEmpty()

        override fun onUnknown(): Boolean = onUnknown()
    })
}
