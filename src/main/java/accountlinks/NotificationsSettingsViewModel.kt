/*
 * Backs a settings screen for notifications and the account. It copies push, marketing-email,
 * newsletter and roaming-order flags from several interactors into LiveData, and turns user
 * toggles into interactor calls. The init block first sets the loading and profile state from the
 * account, then subscribes to account callbacks and to each setting stream; every Rx subscription
 * is registered through add. Each toggle passes through runIfInternetConnected, and turning a push
 * setting off also passes through confirmOrRun, which waits for a confirming dialog. Notification
 * error codes and account failures are mapped to exception objects and posted through errorEvent.
 */
package accountlinks

import account.AccountView
import analytics2.UserSettingsAnalytics
import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.tracking.NotificationAnalytics
import app.config5.AppConfigRepo
import app.locale.codes.CountryCode
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.vallanex.NavigationHost
import app.vallanex.NotificationsInteractor
import app.vallanex.PushNotificationSettingsInteractor
import app.vallanex.UserSession
import app.locale.codes.LanguageCode
import app.navigation.AppNavigator
import app.profile2.Profile
import app.roaming.RoamingOrdersRefresher
import app.rx.IoScheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.toLiveData
import app.ui.isAtLeast33
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.error.NotificationsException
import ru.zenvinex.core.main.model.AppTheme

/**
 * The two use-case dependencies are invoked as functions, and each returns a stream of Boolean
 * flags that is observed for the life of the view model.
 */
internal class NotificationsSettingsViewModel(
    private val account: AccountView,
    private val notificationAnalytics: NotificationAnalytics,
    private val settingsAnalytics: UserSettingsAnalytics,
    private val connectivityMonitor: Connectivity,
    private val notificationsInteractor: NotificationsInteractor,
    private val pushNotificationsSettingsInteractor: PushNotificationSettingsInteractor,
    private val areMarketingNotificationsEnabledUseCase: NavigationHost,
    private val isMarketingEmailEnabledUseCase: UserSession,
    private val router: AppNavigator,
    private val roamingOrdersInteractor: RoamingOrdersRefresher,
    private val appConfigurationRepo: AppConfigRepo
) : BaseViewModel() {

    /**
     * Can carry null when an error code or a profile comparison matches no known exception.
     */
    val errorEvent = SingleLiveEvent<Throwable?>()

    val themeState: LiveData<AppTheme> = appConfigurationRepo.observeTheme().toLiveData()

    val profileState = MutableLiveData<Profile?>()

    val isLoading = MutableLiveData(false)

    /**
     * campaignPushesEnabled, bookingPushesEnabled and roamingOrdersEnabled have no initial value
     * and stay unset until their streams emit.
     */
    val campaignPushesEnabled = MutableLiveData<Boolean>()

    val bookingPushesEnabled = MutableLiveData<Boolean>()

    val roamingOrdersEnabled = MutableLiveData<Boolean>()

    val profileLoaded = MutableLiveData<Boolean>()

    /**
     * While true, runIfInternetConnected drops every toggle; it is set by a confirmed-email start
     * or a newsletter change, and cleared by an account callback.
     */
    val inProgress = MutableLiveData(false)

    val marketingPushesEnabled = MutableLiveData(false)

    val marketingEmailEnabled = MutableLiveData(false)

    /**
     * initializeState runs first so the loading and profile values are set before any account
     * callback or setting stream writes to them.
     */
    init {
        initializeState()
        observeAccountErrors()
        bindObservers()
    }

    private fun initializeState() {
        // Signed in with a confirmed email: the profile is cleared and inProgress stays true until
        // an account callback clears it. With an unconfirmed email, the cached profile is shown at
        // once. isLoading is set back to false once a profile is shown, or at once when signed out.
        if (account.isSignedIn) {
            markLoading()
            if (account.isEmailConfirmed) {
                resetProfileState()
                inProgress.value = true
            } else {
                loadProfile()
            }
        } else {
            resetLoading()
            resetProfileState()
        }
    }

    private fun bindObservers() {
        observeMarketingEmailEnabled()
        observePushSettings()
        observeBookingPushes()
        observeRoamingOrdersState()
        // Codes other than 0 go to notificationErrorFor, which yields null for anything outside 1
        // to 4.
        add(
            notificationsInteractor.error
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.main())
                .subscribe { error: Int? ->
                    // Code 0 asks the user to turn notifications on, other codes are failures
                    when (error) {
                        0 -> showNotificationsUnavailableDialog()
                        else -> errorEvent.value = notificationErrorFor(error!!)
                    }
                }
        )
    }

    /**
     * The theme is stored before analytics is sent; the email is null when the account has no
     * profile.
     */
    fun onThemeChanged(newTheme: AppTheme) {
        appConfigurationRepo.setTheme(newTheme)
        settingsAnalytics.sendThemeChanged(
            account.profile?.email,
            account.accountId,
            newTheme
        )
    }

    private fun showNotificationsUnavailableDialog() {
        // The action is tracked before the dialog opens, and the user's choice is tracked again
        // when the dialog returns.
        notificationAnalytics.trackNotificationAction(ANALYTICS_SOURCE, "notifications")
        add(
            router.navigateToAsync<Int>(
                "DIALOG_NOTIFICATIONS_UNAVAILABLE"
            ).subscribe { result: Int? ->
                // Result 0 means the user chose to turn notifications on
                notificationAnalytics.trackNotificationToggle(ANALYTICS_SOURCE, result == 0, "notifications")
                if (result == 0) {
                    // On API 33 and later the POST_NOTIFICATIONS runtime permission is checked
                    // first; older versions go straight to the turn-on screen.
                    if (isAtLeast33()) {
                        add(
                            router
                                .hasPermission(Manifest.permission.POST_NOTIFICATIONS)
                                .subscribe { isGranted: Boolean ->
                                    onPostNotificationsPermissionResult(isGranted)
                                }
                        )
                    } else {
                        showTurnOnNotificationsDialog()
                    }
                }
            }
        )
    }

    private fun onPostNotificationsPermissionResult(isGranted: Boolean) {
        // A granted permission needs no further step; a denied one sends the user to the turn-on
        // screen.
        when (isGranted) {
            true -> {}
            false -> showTurnOnNotificationsDialog()
        }
    }

    private fun showTurnOnNotificationsDialog() {
        router.navigateTo("TURN_ON_NOTIFICATIONS")
    }

    private fun observePushSettings() {
        // Marketing pushes are tracked twice: marketingPushesEnabled from the use case here, and
        // campaignPushesEnabled from marketingFlow below, which is the value toggleCampaignPushes
        // reads.
        add(
            areMarketingNotificationsEnabledUseCase()
                .observeOn(IoScheduler.main())
                .subscribeBy(onNext = { enabled: Boolean ->
                    marketingPushesEnabled.value = enabled
                })
        )
        add(
            pushNotificationsSettingsInteractor
                .marketingFlow
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.main())
                .subscribe { enabled: Boolean ->
                    campaignPushesEnabled.value = enabled
                }
        )
    }

    private fun observeBookingPushes() {
        add(
            pushNotificationsSettingsInteractor
                .serviceFlow
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.main())
                .subscribe { enabled: Boolean ->
                    bookingPushesEnabled.value = enabled
                }
        )
    }

    /**
     * Shows the account's current profile, marks it loaded and clears isLoading; it is also the
     * fallback when a profile refresh fails.
     */
    private fun loadProfile() {
        profileState.value = account.profile
        profileLoaded.value = true
        resetLoading()
    }

    private fun showDialogThenRun(dialogName: String, action: () -> Unit) {
        add(
            router
                .navigateToAsync<Boolean>(
                    dialogName
                )
                .subscribe { confirmed: Boolean ->
                    if (confirmed) {
                        action.invoke()
                    }
                }
        )
    }

    private fun markLoading() {
        isLoading.value = true
    }

    private fun observeRoamingOrdersState() {
        add(
            roamingOrdersInteractor
                .observeRefreshNeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.main())
                .subscribe { enabled: Boolean ->
                    roamingOrdersEnabled.value = enabled
                }
        )
    }

    private fun observeMarketingEmailEnabled() {
        add(
            isMarketingEmailEnabledUseCase()
                .observeOn(IoScheduler.main())
                .subscribeBy(onNext = { enabled: Boolean ->
                    marketingEmailEnabled.value = enabled
                })
        )
    }

    /**
     * The confirmation is asked for only when isServiceEnabled is currently true, so the new value
     * is false; if the service is already off, onLogout runs at once with the account token.
     */
    fun toggleRoamingOrders() {
        runIfInternetConnected {
            confirmOrRun(
                "NOTIFICATION_UNSUBSCRIBE_ORDERS",
                !pushNotificationsSettingsInteractor.isServiceEnabled
            ) {
                pushNotificationsSettingsInteractor
                    .onLogout(account.token)
            }
        }
    }

    fun saveRoamingOrdersSetting() {
        // A null value counts as true, so the sent value is false. Example: current true gives
        // false, current false gives true. roamingOrdersEnabled itself changes only when
        // observeRefreshNeeded emits.
        val enabled = !(roamingOrdersEnabled.value ?: true)
        settingsAnalytics.sendEmailEnabled(
            enabled,
            account.profile?.email,
            account.accountId
        )
        roamingOrdersInteractor.refreshRoamingOrders()
    }

    private fun observeAccountErrors() {
        // Every callback clears inProgress except newsletter, which clears it only when the
        // returned newsletter flag differs from the one now on the account.
        add(
            account.manageErrors(
                succeeded = {
                    inProgress.value = false
                },
                errorRefreshingProfile = {
                    inProgress.value = false
                    loadProfile()
                },
                error = { _: Throwable, newProfile: Profile? ->
                    inProgress.value = false
                    profileState.value = account.profile
                    errorEvent.value = accountErrorFor(newProfile)
                },
                newsletter = { newProfile: Profile? ->
                    if (newProfile?.subscribedToNewsletter != account.profile?.subscribedToNewsletter) {
                        inProgress.value = false
                        profileState.value = account.profile
                    }
                }
            )
        )
    }

    /**
     * Returns null if either profile is missing. The newsletter difference is checked before
     * country and language. Example: new subscribed true against current false gives
     * SubscribeNewsletterException, even if the country also differs.
     */
    private fun accountErrorFor(newProfile: Profile?): Throwable? {
        val profile = account.profile
        if (newProfile == null || profile == null) {
            return null
        }
        return when {
            newProfile.subscribedToNewsletter != profile.subscribedToNewsletter ->
                if (newProfile.subscribedToNewsletter)
                    AccountException.SubscribeNewsletterException()
                else
                    AccountException.UnsubscribeNewsletterException()
            !CountryCode.areEqual(newProfile.country, profile.country) ->
                AccountException.UpdateCountryException()
            !LanguageCode.codesEqual(newProfile.language, profile.language) ->
                AccountException.UpdateLanguageException()
            else -> null
        }
    }

    /**
     * Codes 1 and 3 are booking pushes and codes 2 and 4 are marketing pushes, for unsubscribe and
     * subscribe respectively.
     */
    private fun notificationErrorFor(error: Int): Throwable? {
        return when (error) {
            1 ->
                NotificationsException.UnsubscribeBookingPushesException()
            2 ->
                NotificationsException.UnsubscribeMarketingPushesException()
            3 ->
                NotificationsException.SubscribeBookingPushesException()
            4 ->
                NotificationsException.SubscribeMarketingPushesException()
            else -> null
        }
    }

    fun changePassword() {
        router.navigateTo("CHANGE_PASSWORD")
    }

    /**
     * Opens the same screen that a denied notification permission leads to.
     */
    fun openNotificationsSettings() {
        showTurnOnNotificationsDialog()
    }

    fun toggleNewsletter() {
        runIfInternetConnected {
            // Without a profile there is nothing to flip, so the toggle is ignored.
            val profile = account.profile ?: return@runIfInternetConnected
            val subscribe = !profile.subscribedToNewsletter
            settingsAnalytics.sendPushEnabled(subscribe, profile.email, account.accountId)
            pushNotificationsSettingsInteractor.setSubscription(account.accountId, subscribe)
            // If prepareProfile returns null, the lambda returns before inProgress is set, so
            // toggles stay usable even though setSubscription has already been called.
            profileState.value = account.prepareProfile(subscribe, false) ?: return@runIfInternetConnected
            inProgress.value = true
        }
    }

    fun toggleCampaignPushes() {
        runIfInternetConnected {
            // A null value counts as off, so the first toggle subscribes and runs without a
            // dialog.
            val subscribe = campaignPushesEnabled.value != true
            confirmOrRun("NOTIFICATION_UNSUBSCRIBE_CAMPAIGN", subscribe) {
                settingsAnalytics.sendSourceEnabled(
                    "settings",
                    subscribe,
                    account.profile?.email,
                    account.accountId
                )
                pushNotificationsSettingsInteractor.onMarketingConsentChanged(account.accountId)
            }
        }
    }

    private fun confirmOrRun(
        dialogName: String,
        newSubscriptionValue: Boolean,
        action: () -> Unit
    ) {
        // Turning a setting on runs the action at once; turning it off asks for confirmation
        // first.
        when (newSubscriptionValue) {
            true -> action()
            false -> showDialogThenRun(dialogName, action)
        }
    }

    private fun runIfInternetConnected(action: () -> Unit) {
        // When offline, the internet dialog is shown whatever the value of inProgress; when online
        // but inProgress is true, the action is skipped without any message.
        if (!connectivityMonitor.isConnected) {
            router.navigateTo("DIALOG_INTERNET_REQUIRED")
        } else if (inProgress.value != true) {
            action.invoke()
        }
    }

    private fun resetProfileState() {
        profileLoaded.value = false
        profileState.value = null
    }

    private fun resetLoading() {
        isLoading.value = false
    }

    companion object {
        /**
         * The same source label is sent with every notification analytics event in this class.
         */
        private const val ANALYTICS_SOURCE = "open_countries_map"
    }
}
