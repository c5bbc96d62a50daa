/*
 * Routes a share tap by sign-in state, connectivity and whether account.city is filled: straight
 * to the referral link dialog, to the internet-required dialog, to sign-in, or through an account
 * reload first. The reload's callbacks end in either the referral dialog or a logged error screen.
 * At most one reload subscription and one sign-in subscription are held at a time.
 */
package app.referral.share

import account.AccountView
import analytics.Analytics
import android.annotation.SuppressLint
import app.navigation.AppNavigator
import app.locale2.Connectivity
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.Disposable

class ReferralLinkLoader(
    private val account: AccountView,
    private val connectivityMonitor: Connectivity,
    private val router: AppNavigator,
    private val analytics: Analytics,
) {

    @SuppressLint("CheckResult")
    fun onShareClicked() {
        if (account.isSignedIn) {
            if (connectivityMonitor.isConnected) {
                // An empty string counts the same as null here, so a blank code leads to a reload.
                val hasReferralCode = !account.city.isNullOrEmpty()
                if (hasReferralCode) {
                    router.navigateTo("DIALOG_REFERRAL_LINK_IMMEDIATELY")
                } else if (account.isSignedIn) {
                    loadAccount()
                } else {
                    showError(IllegalStateException("Auth token is empty"))
                }
            } else {
                router.navigateTo("DIALOG_INTERNET_REQUIRED")
            }
        } else {
            signInSubscription?.dispose()
            // Each result the router emits opens sign-in with DIALOG_REFERRAL_LINK as the return
            // screen; the earlier subscription is disposed first so results are not handled twice.
            signInSubscription = router.resultFlow().subscribeBy { openSignIn(it) }
        }
    }

    private fun loadAccount() {
        subscription?.dispose()
        // The subscription is made before loadOrders is called; errors go to onLoadError and
        // success to onAccountLoaded.
        subscription = account.subscribe({ onLoadError(it) }, { onAccountLoaded() })
        account.loadOrders()
    }

    private fun onLoadError(throwable: Throwable) {
        subscription?.dispose()
        showError(throwable)
    }

    private fun onAccountLoaded() {
        // Disposed on both outcomes, so each reload is handled once.
        subscription?.dispose()
        val referralCode = account.city
        if (referralCode.isNullOrEmpty()) {
            showError(IllegalStateException("Incorrect account response"))
        } else {
            if (referralCode == account.email) {
                account.lastName = null
            }
            router.navigateTo("DIALOG_REFERRAL_LINK_IMMEDIATELY")
        }
    }

    private fun openSignIn(code: Int) = when (code) {
        else -> router.navigateToWithData(
            "SIGN_IN", mapOf("PARAM_SCREEN_KEY" to "DIALOG_REFERRAL_LINK")
        )
    }

    private fun showError(throwable: Throwable) {
        analytics.logError(throwable)
        router.navigateTo("DIALOG_COMMON_ERROR")
    }

    private var subscription: Disposable? = null

    private var signInSubscription: Disposable? = null
}
