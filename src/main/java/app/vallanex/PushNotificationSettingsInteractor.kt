package app.vallanex

import kotlinx.coroutines.flow.MutableStateFlow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import push.PushSettingsInteractor

/**
 * The user's push consents: marketing pushes and service (order) pushes, and the e-mail
 * subscription of the account. The regional settings see it as their [PushSettingsInteractor]: the
 * push setting there is the marketing consent.
 */
interface PushNotificationSettingsInteractor : PushSettingsInteractor {

    val isMarketingEnabled: Boolean

    override val isEnabled: Boolean get() = isMarketingEnabled

    /**
     * A language or currency that gets no marketing pushes turns the marketing consent off, with
     * no account (the regional settings ask only when signed out); service pushes stay.
     */
    override fun disable(enabling: Boolean?, asForRussianLanguage: Boolean) =
        setMarketingEnabled(null, false)

    val isServiceEnabled: Boolean

    /** Whether the system lets the app show notifications. */
    val isNotificationsEnabled: Boolean

    fun isMarketingDisabled(): Boolean = !isMarketingEnabled

    fun areNotificationsDisabled(): Boolean = !isNotificationsEnabled

    /** Emits the marketing consent on every change. */
    val marketingFlow: Observable<Boolean>

    /** Emits the service-push consent on every change. */
    val serviceFlow: Observable<Boolean>

    /** Sets the marketing consent and, with an account, syncs its marketing subscription. */
    fun setMarketingEnabled(accountId: String?, isEnabled: Boolean)

    /** Flips the marketing consent and, with an account, syncs its marketing subscription. */
    fun onMarketingConsentChanged(accountId: String?)

    /** Flips the service-push consent and brings the push registration in line with it. */
    fun onLogout(accountToken: String?)

    /** True while a subscription is being set up. */
    fun getSubscribedState(): BehaviorSubject<Boolean>

    /** Subscribes the account's e-mail to, or unsubscribes it from, mailings. */
    fun setSubscription(accountId: String, isSubscribed: Boolean)

    /** Fills consents that were never set from the stored server-side results. */
    fun restoreStates()

    /** True while the dialog that asks for the push permission is shown. */
    val dialogVisible: MutableStateFlow<Boolean>

    /** Turns marketing pushes on for the account (null: no account). */
    fun enableVallaNex(accountId: String?)

    /** Turns service pushes on for the account (null: no account). */
    fun enableServicePush(accountId: String?)
}
