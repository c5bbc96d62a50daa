/*
 * Manages linking and unlinking of social-network accounts for the current account, and exposes a
 * loading flag, the list of linkable networks and one-shot error events to the screen. At
 * construction it subscribes to the account, so each social success reloads the list of
 * authorizers through updateSocialNetworks. Link, unlink and activity-result calls look up the
 * matching authorizer in that list, either by equal AccountLinkInfo or by request code. Link and
 * unlink requests pass through runWhenOnline first, and each successful one ends with
 * account.reloadAccount(). Every subscription is registered with the base view model through add.
 */
package accountlinks

import account.AccountView
import accountlinks.AccountLinksComponent
import account.settings.AccountLinksError
import account.social.AccountLinkInfo
import account.social.SocialNetworkAuthorizer
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.locale2.Connectivity
import app.dialog2.SingleLiveEvent
import app.fragment.BaseFragment
import app.fragment.BaseViewModel
import app.navigation.AppNavigator
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.core.error.AccountException
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AccountLinksViewModel(
    private val account: AccountView,
    private val connectivityMonitor: Connectivity,
    private val router: AppNavigator,
    private val accountLinksComponent: AccountLinksComponent
) : BaseViewModel() {
    /**
     * Set to true when a link or unlink starts and back to false on success or error.
     * runWhenOnline reads it to drop new requests while one is running.
     */
    val loading = MutableLiveData(false)
    val networkLinks = MutableLiveData<List<AccountLinkInfo>>()
    /**
     * The first AccountLinksError argument is true for link failures and false for unlink
     * failures, and each error carries the network's account type.
     */
    val errorMessages = SingleLiveEvent<AccountLinksError>()
    /**
     * Null until updateSocialNetworks succeeds, and set back to null when the account is not
     * eligible. While it is null, a link request does nothing, an unlink fails, and activity
     * results are ignored.
     */
    private val linkHandlers = MutableLiveData<List<SocialNetworkAuthorizer>>()

    init {
        setupAccountLinks()
    }

    /**
     * When offline, the action never runs and the internet-required dialog opens. When online but
     * loading is true, the request is dropped silently, so a second tap during a running link is
     * ignored.
     */
    private fun runWhenOnline(action: () -> Unit) {
        if (connectivityMonitor.isConnected) {
            if (loading.value != true) {
                action()
            }
        } else {
            router.navigateToAsync<Any>("DIALOG_INTERNET_REQUIRED")
        }
    }

    fun onLinkRequested(fragment: BaseFragment, accountLinkInfo: AccountLinkInfo) = runWhenOnline {
        linkSocialNetwork(fragment, accountLinkInfo)
    }

    private fun linkSocialNetwork(caller: BaseFragment, accountLinkInfo: AccountLinkInfo) {
        // The first authorizer whose info equals the requested one wins. If none matches, the let
        // block is skipped and the user sees no error.
        val handler = linkHandlers.value?.firstOrNull { it.getAccountLinkInfo() == accountLinkInfo }
        handler?.let {
            val token = account.getToken()
            // A null token is passed as an empty string rather than stopping the request.
            val request = it.authorize(caller, token.orEmpty())
            request
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.setValue(true) }
                .subscribe({
                    loading.setValue(false)
                    account.reloadAccount()
                }, { throwable ->
                    if (throwable !is AccountException.SocialNetworkUserCancelAuthorization) {
                        // A cancellation by the user is not reported, but loading is still reset
                        // on the next line.
                        errorMessages.setValue(AccountLinksError(true, accountLinkInfo.accountType))
                    }
                    loading.setValue(false)
                })
                .also { add(it) }
        }
    }

    fun onUnlinkRequested(accountLinkInfo: AccountLinkInfo) = runWhenOnline {
        unlinkSocialNetwork(accountLinkInfo)
    }

    private fun unlinkSocialNetwork(accountLinkInfo: AccountLinkInfo) {
        // This continues only when the dialog returns 0 (the confirm button; "Go back" returns 1). A
        // missing handler fails with an exception and shows the unlink error.
        router.actionAsync<Int>(
            "DIALOG_UNLINK_FROM_SOCIAL",
            accountLinkInfo.accountType
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter { it == 0 }
            .flatMapCompletable {
                // Raised only inside the confirmed branch, so a dismissed dialog never shows
                // progress.
                loading.setValue(true)
                linkHandlers.value
                    ?.firstOrNull { it.getAccountLinkInfo() == accountLinkInfo }
                    ?.createAuthRequest(account.getToken().orEmpty())
                    ?: Completable.error(Exception("Не найдено такой платформы"))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.setValue(false)
                account.reloadAccount()
            }, {
                loading.setValue(false)
                errorMessages.setValue(AccountLinksError(false, accountLinkInfo.accountType))
            })
            .also { add(it) }
    }

    /**
     * Routes the result to the first authorizer that claims the request code; results for unknown
     * codes are dropped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        linkHandlers.value
            ?.firstOrNull { it.isActivityRequest(requestCode) }
            ?.handleActivityResult(requestCode, resultCode, data)
    }

    fun updateSocialNetworks() {
        // Loads authorizers only for a signed-in account whose email is not confirmed. A
        // signed-out account, or one with a confirmed email, takes the else branch.
        if (account.isSignedIn() && !account.isEmailConfirmed()) {
            val socialAuth = accountLinksComponent.getAuthorizerLoader()
            val socialProfiles = account.getSocialProfiles()
            // The loader is a function that gets the social profiles, or an empty list when there
            // are none. Its result feeds both linkHandlers and networkLinks, which keeps the two
            // lists in the same order.
            socialAuth(socialProfiles.orEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { /* the lists keep their last values */ }, onSuccess = { linkHandlers ->
                    this.linkHandlers.setValue(linkHandlers)
                    this.networkLinks.setValue(linkHandlers.map { it.getAccountLinkInfo() })
                })
                .also {
                    add(it)
                }
        } else {
            // Clears both lists, so the screen shows no networks and the handlers stop matching.
            networkLinks.setValue(null)
            linkHandlers.setValue(null)
        }
    }

    /**
     * Runs from init, so social changes on the account refresh the list for the whole life of the
     * view model.
     */
    private fun setupAccountLinks() {
        account
            .subscribe(onSocialSuccess = { updateSocialNetworks() })
            .also { add(it) }
    }
}
