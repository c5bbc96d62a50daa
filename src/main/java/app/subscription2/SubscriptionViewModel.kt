/*
 * Backs a VIP subscription screen: it mirrors the account's VIP subscription into LiveData and
 * lets the user cancel it. On creation it listens for account product updates, handles the current
 * products at once, and refreshes the account when VIP is enabled. Each update either rebuilds
 * subscriptionState or, with no subscription, publishes only the profile's vipExpired. Cancelling
 * goes through showUnsubscribeDialog, which on confirmation calls unsubscribe; that closes the
 * subscription on the IO scheduler and updates state on the main thread.
 */
package app.subscription2

import account.AccountView
import account.api.AccountApi2
import analytics2.ExitAction
import analytics2.ParamActionListener
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.config5.AppConfigRepo
import app.fragment.BaseViewModel
import app.locale2.Preferences
import app.navigation.AppNavigator
import app.payment.card.PaymentSystem
import app.ui.setIfChanged
import app.vip.vipSubscription
import app.vipstatus.VipStatusTracker
import entityresolver.EntityResolver
import ru.zenvinex.api.account.model.products.Subscription
import subscription.VipStatusSubscription
import java.util.Date
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Preference key that is true while a cancel request is running; both request outcomes remove it,
 * and so does handleProducts.
 */
private const val PREF_UNSUBSCRIBING = "PREF_UNSUBSCRIBING"

class SubscriptionViewModel(
    private val account: AccountView,
    private val analytics: Analytics,
    vipAnalytics: ParamActionListener,
    private val preferences: Preferences,
    private val configRepo: AppConfigRepo,
    private val router: AppNavigator,
    private val accountDataSource: AccountApi2,
    private val payDeviceRepo: EntityResolver
) : BaseViewModel() {

    private val subscriptionAnalytics = VipStatusTracker(vipAnalytics, account)

    /**
     * Set only when the account has no VIP subscription; currentExpireDate prefers it over the
     * subscription state's date.
     */
    val vipExpired = MutableLiveData<Date>()
    val subscriptionState = MutableLiveData<VipStatusSubscription>()
    val loading = MutableLiveData<Boolean>()

    /**
     * The account subscription is registered through add, and handleProducts then runs once, so
     * the screen has state before any update arrives.
     */
    init {
        add(account.subscribe(onProductsSuccess = ::handleProducts))
        handleProducts()
        if (configRepo.currentConfig.vipEnabled) {
            account.refreshAccount()
        }
    }

    /**
     * Removes the flag only when it is stored as true; a stored false is left in place.
     */
    private fun clearUnsubscribingFlag() {
        if (preferences.contains(PREF_UNSUBSCRIBING) == true) {
            if (preferences.getBoolean(PREF_UNSUBSCRIBING, false) == true) {
                preferences.remove(PREF_UNSUBSCRIBING)
            }
        }
    }

    private fun currentExpireDate(): Date? = vipExpired.value ?: subscriptionState.value?.expiredDate

    /**
     * For card payments this gives the masked PAN, plus the resolved payment system name when one
     * matched, as "pan, name". A card payment without a PAN yields null. Apple Pay and Google Pay
     * return payDeviceRepo's baseUri and publicId.
     */
    private fun buildPaymentMethod(subscription: Subscription, system: PaymentSystem?): String? {
        return when {
            subscription.isPaidByCard -> {
                val maskedCard = subscription.card?.pan ?: return null
                if (system != null) "$maskedCard, ${payDeviceRepo.resolveEntity(system.id)}" else maskedCard
            }
            subscription.isPaidByApplePay -> payDeviceRepo.baseUri
            subscription.isPaidByGooglePay -> payDeviceRepo.publicId
            else -> null
        }
    }

    private fun currentCardLabel(): String? {
        return subscriptionState.value?.token
    }

    private fun handleProducts() {
        if (configRepo.currentConfig.vipEnabled && account.isProfileComplete) {
            // Runs only when VIP is enabled and the profile is complete; otherwise it logs an
            // exception and leaves the screen by popping the back stack.
            loading.setIfChanged(false)
            val vipSubscription = account.vipSubscription
            clearUnsubscribingFlag()
            if (vipSubscription != null) {
                updateSubscriptionState(vipSubscription)
            } else {
                vipExpired.setValue(account.profile?.vipExpired)
                subscriptionState.setValue(null)
            }
        } else {
            analytics.logException(IllegalStateException("screen should not have been shown"))
            router.popBackStack()
        }
    }

    /**
     * Active only if the server flag is set and the expiry lies in the future. A missing expiry
     * counts as 0, so with now=1000 and no date, isActive is false and expiredDate is null. With a
     * future expiry, that date is kept.
     */
    private fun updateSubscriptionState(subscription: Subscription) {
        val currentTime = System.currentTimeMillis()
        val expireDate = subscription.expireDate?.time ?: 0L
        val isActive = currentTime < expireDate
        val isVipActive = subscription.isActive && isActive
        val isVipExpired = if (isActive) subscription.expireDate else null
        val digits = subscription.card?.pan
        // The payment system is found by matching the masked PAN against the config's banking
        // items; without a PAN there is none.
        val system = if (digits != null) configRepo.findBankingItem { it.matches(digits) } else null
        subscriptionState.setValue(
            VipStatusSubscription(
                token = subscription.token,
                isActive = isVipActive,
                expiredDate = isVipExpired,
                payDeviceTypeName = buildPaymentMethod(subscription, system)
            )
        )
    }

    private fun unsubscribe() {
        loading.setValue(true)
        preferences.set(PREF_UNSUBSCRIBING, true)

        val authToken = account.token ?: return
        val vipSubscription = account.vipSubscription ?: return

        // On success the local state is marked inactive at once and the account is refreshed; on
        // failure an error dialog is shown with the error. Both paths clear loading and remove the
        // flag.
        add(accountDataSource.closeSubscription(authToken, vipSubscription.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionAnalytics.trackEvent(currentExpireDate(), currentCardLabel())
                subscriptionState.setValue(subscriptionState.value?.copy(isActive = false))
                loading.setValue(false)
                preferences.remove(PREF_UNSUBSCRIBING)
                account.refreshAccount()
            }, {
                loading.setValue(false)
                preferences.remove(PREF_UNSUBSCRIBING)
                router.action("DIALOG_ERROR", it)
            }))
    }

    /**
     * Tracks the dialog being shown, then waits for its Boolean result. True starts unsubscribe
     * and is tracked with CANCEL; false is tracked with EXIT and clears loading.
     */
    fun showUnsubscribeDialog() {
        subscriptionAnalytics.trackEventDirect(currentExpireDate(), currentCardLabel())
        add(router.actionAsync<Boolean>("DIALOG_UNSUBSCRIBE_FROM_VIP")
            .subscribe {
                if (it as Boolean) {
                    unsubscribe()
                    subscriptionAnalytics.trackEventWithAction(currentExpireDate(), currentCardLabel(), ExitAction.CANCEL)
                } else {
                    subscriptionAnalytics.trackEventWithAction(currentExpireDate(), currentCardLabel(), ExitAction.EXIT)
                    loading.setValue(false)
                }
            })
    }
}
