/*
 * Builds the account screen's state from the signed-in account, app config, locale and
 * connectivity, and turns user clicks into navigation. The init block subscribes to session
 * callbacks, locale changes and passenger updates. It then loads profile and bonus state for a
 * signed-in user, or the bonus program variables otherwise. Session callbacks write `Resource`
 * values into `profileState` and `bonusState`, decrement the pending-load counter and recompute
 * `screenState` from both resources. `loadState` decides whether a user-triggered reload retries
 * only the failed parts or runs a full refresh. Rx work subscribes on the io scheduler, observes
 * on the Android main thread, and each subscription is registered through `add`.
 */
package app.account

import account.AccountView
import account.api.AccountApi2
import altevo.AuthTracker
import analytics.tracking.AuthSession
import analytics2.ParamActionListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.config5.AppConfigRepo
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.locale2.isRussianRubles
import app.navigation.AppNavigator
import app.profile.state.LoadingState
import app.profile.state.ProfileBonus
import app.profile2.Profile
import app.resources.RateAppFromArgs
import app.screen2.ScreenKey
import app.search.pricesubs.BraraRiaInteractor
import app.settings.SettingsMode
import app.ui.setIfChanged
import app.vip.vipSubscription
import language.Language
import localization.LocalizationState
import mainscreen.MainScreenAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as IoScheduler
import outcome.Resource
import ru.zenvinex.api.account.model.auth.AccountData
import ru.zenvinex.api.remote.models.bonus.VariablesJson
import ru.zenvinex.core.error.AccountException
import rxextensions.subscribeTo
import io.reactivex.rxjava3.schedulers.Schedulers
import support.events.SupportEventTracker

/**
 * `configRepo` is read only for the VIP flag, and `appConfigurationRepo` only for the `verified`
 * flag in `onAuthClicked`.
 */
class AccountViewModel(
    private val account: AccountView,
    private val vipAnalytics: ParamActionListener,
    private val accountAnalytics: AuthTracker,
    private val mainScreenAnalytics: MainScreenAnalytics,
    private val supportAnalytics: SupportEventTracker,
    private val braraRiaInteractor: BraraRiaInteractor,
    private val connectivityMonitor: Connectivity,
    private val configRepo: AppConfigRepo,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    private val router: AppNavigator,
    private val accountDataSource: AccountApi2,
    private val appConfigurationRepo: AppConfigRepo
) : BaseViewModel() {

    /**
     * Counts loads still pending after `refreshData`. Profile and bonus callbacks decrement it,
     * and `canRetry` stays true while it is above 0. Example: a Russian-locale refresh sets it to
     * 2, a profile success lowers it to 1, and a bonus success lowers it to 0.
     */
    private val retryCount = MutableLiveData(0)
    val canRetry: LiveData<Boolean> = retryCount.map { it > 0 }

    val profileState = MutableLiveData<Resource<Profile>>()
    /**
     * Holds 0, 1 or 2, with the meanings given in `updateScreenState`.
     */
    val screenState = MutableLiveData<Int>()
    val ticketCount = MutableLiveData(0)
    val loggedIn = MutableLiveData<Boolean>()
    val vipAvailable = MutableLiveData<Boolean>()
    val bonusState = MutableLiveData<Resource<ProfileBonus>>()
    /**
     * Stays null until `loadBonusVariables` succeeds, and once it is set that method does not
     * fetch again.
     */
    val bonusForTicket = MutableLiveData<Float?>()

    val loading = MutableLiveData<Boolean>()
    /**
     * Emits 0 when an item is clicked while its data is still loading, and 1 when a profile or
     * bonus load fails.
     */
    val errorEvent = SingleLiveEvent<Int>()
    val ratingEvent = SingleLiveEvent<Boolean>()

    /**
     * `LOADING` is set by `beginLoading` and by `loadInitialData` when a resource is not yet a
     * success. `refreshData` sets `REFRESHING`.
     */
    private var loadState: LoadingState = LoadingState.NONE

    /**
     * `observeSession` runs first, so a guest account already has both resources in the loading
     * state before the initial loads are chosen.
     */
    init {
        observeSession()
        observeLocaleChanges()
        refreshTickets()
        if (account.isSignedIn) loadInitialData() else loadBonusVariables()
        loggedIn.value = account.isSignedIn
        // VIP needs all three conditions: signed in, a complete profile and the config flag.
        // `updateVipAvailable` later rechecks only the last two.
        vipAvailable.value = account.isSignedIn && account.isProfileComplete && isVipEnabled
        observeProfile()
    }

    /**
     * True only when the currency code passes `isRussianRubles` and the language is Russian. It
     * gates bonus display, the `loadOrders` call and the pending-load count.
     */
    private val isRussianLocale: Boolean
        get() {
            val state = getLocalizationStateUseCase()
            return state.currency.code.isRussianRubles() && state.language == Language.RUSSIAN
        }

    private val isVipEnabled: Boolean
        get() = configRepo.currentConfig.vipEnabled

    // Auth
    private fun requestAccountRefresh() {
        // Shows the loading indicator and calls `requestAuth` with the current token. Either
        // outcome hides the indicator, and an error goes to `handleError`.
        loading.setIfChanged(true)
        add(
            account.requestAuth(account.token)
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.mainThread())
                .subscribe({ onRefreshComplete() }, { onRefreshError(it) })
        )
    }

    private fun onRefreshComplete() { loading.setIfChanged(false) }

    private fun onRefreshError(e: Throwable) {
        loading.setIfChanged(false)
        handleError(e)
    }

    // Navigation
    fun onAuthClicked() {
        // A verified config opens the auth screen. Otherwise the source screen for the account key
        // is opened.
        if (appConfigurationRepo.currentConfig.verified) {
            router.navigateTo("AUTH")
        } else {
            router.openSource(ScreenKey.ACCOUNT.key)
        }
    }

    fun confirmLogout() {
        // The dialog's integer result is passed to `onLogoutConfirmed`.
        add(router.navigateToAsync<Int>("DIALOG_LOGOUT").subscribe { onLogoutConfirmed(it) })
    }

    /**
     * The ticket count is the number of price subscriptions loaded for a signed-in user. It is 0
     * when signed out, and also 0 when the load fails.
     */
    fun refreshTickets() {
        if (account.isSignedIn) {
            add(
                braraRiaInteractor.getAllPriceSubscriptions(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(IoScheduler.mainThread())
                    .subscribe({ onTicketsLoaded(it) }, { onTicketsError(it) })
            )
        } else {
            ticketCount.setIfChanged(0)
        }
    }

    fun onBankCardsClicked() {
        // Bank cards open only when the profile resource is neither loading nor an error and the
        // account has passengers.
        handleState(profileState.value, account.hasPassengers()) { navigateToBankCards() }
    }

    private fun navigateToBankCards() { router.navigateTo("BANK_CARD_LIST") }

    fun onBonusesClicked() {
        handleState(bonusState.value, account.bonus != null) { navigateToBonuses() }
    }

    /**
     * Any exception thrown by this navigation is caught and discarded.
     */
    private fun navigateToBonuses() { runCatching { router.navigateTo("BONUSES") } }

    fun onScreenResumed() {
        mainScreenAnalytics.trackScreenResumed()
        refreshTickets()
    }

    fun onNotebookClicked() {
        handleState(profileState.value, account.hasPassengers()) { navigateToNotebook() }
    }

    private fun navigateToNotebook() { router.navigateTo("NOTEBOOK") }

    fun onPersonalDataClicked() {
        handleState(profileState.value, account.hasPassengers()) { navigateToPersonalData() }
    }

    private fun navigateToPersonalData() {
        router.navigateToWithData(
            "PERSONAL_DATA", mapOf(
                "PARAM_REQUEST_ID" to 456913746,
                "PARAM_UPDATE_PERSONAL_DATA" to true
            )
        )
    }

    fun onSettingsClicked() { router.navigateTo("SETTINGS") }

    fun onPriceSubscriptionsClicked() {
        router.navigateTo("PRICE_SUBSCRIPTIONS")
    }

    fun onVipStatusClicked() {
        // A blank account id is passed as null. The expiry date prefers the profile's `vipExpired`
        // and falls back to the subscription's `expireDate`.
        val authSession = AuthSession(
            account.accountId.takeIf { it.isNotBlank() },
            account.vipSubscription()?.token,
            account.birthDate,
            "account",
            account.profile?.vipExpired ?: account.vipSubscription()?.expireDate
        )
        vipAnalytics.onParamSelected(authSession)
        router.navigateTo("VIP_STATUS")
    }

    fun onRateAppClicked() {
        add(router.actionAsync<Boolean>("RATE_APP", RateAppFromArgs(SettingsMode.PROFILE))
            .subscribe { onRatingResult(it) })
    }

    private fun onRatingResult(value: Boolean?) { value?.let { ratingEvent.setValue(it) } }

    fun refreshData() {
        // Does nothing while signed out or while either resource is loading, so a second refresh
        // cannot stack on a pending one.
        if (!account.isSignedIn) return
        if (Resource.isLoading(profileState.value) || Resource.isLoading(bonusState.value)) return
        if (connectivityMonitor.isConnected) {
            account.loadProfile()
            // one pending load for the profile, one more for the bonuses if they are shown
            var retries = 2
            // Orders are requested only in the Russian locale, so only then does a bonus callback
            // count toward `retryCount`.
            if (isRussianLocale) account.loadOrders() else retries = 1
            retryCount.value = retries
            loadState = LoadingState.REFRESHING
            // The account refresh runs only when VIP is enabled in config.
            if (isVipEnabled) account.refreshAccount()
            refreshTickets()
        } else {
            // Offline, the counter is cleared and the no-internet dialog is shown instead of
            // loading.
            retryCount.value = 0
            router.action("DIALOG_NO_INTERNET")
        }
    }

    fun loadOrRefresh() {
        // After an initial load left something unfinished, only the failed parts are retried.
        // Otherwise a full refresh runs.
        if (loadState == LoadingState.LOADING) retryFailedLoads() else refreshData()
    }

    /**
     * Reloads only the resources that are not a success. Example: with profile success and bonus
     * error, only `loadOrders` runs and bonus becomes loading, so `screenState` turns to 0.
     */
    private fun retryFailedLoads() {
        if (!connectivityMonitor.isConnected) {
            router.action("DIALOG_NO_INTERNET")
            return
        }
        if (!Resource.isSuccess(profileState.value)) {
            profileState.value = Resource.LoadingResource
            account.loadProfile()
        }
        if (!Resource.isSuccess(bonusState.value)) {
            bonusState.value = Resource.LoadingResource
            account.loadOrders()
        }
        updateScreenState()
    }

    fun updateAnalytics(accountData: AccountData? = null) {
        // Reports `account.birthDate` when it is non-null, otherwise the given data's email,
        // otherwise an empty string.
        val email = account.birthDate ?: accountData?.email ?: ""
        accountAnalytics.reportAuthorization(email, account.accountId, account.isSignedIn)
    }

    fun onSupportClicked() {
        router.openSourceScreen("profile")
        supportAnalytics.sendSupportButtonClickEvent(
            "profile",
            "profile",
            "support page"
        )
    }

    fun onLegalInfoClicked() { router.action("DIALOG_LEGAL_INFORMATION") }

    /**
     * Loading wins first, then an error or missing data triggers a reload. Example: with profile
     * success but no passengers, `loadOrRefresh` runs instead of navigation.
     */
    private fun handleState(state: Resource<*>?, hasData: Boolean, onAvailable: () -> Unit) {
        when {
            Resource.isLoading(state) -> errorEvent.setValue(0)
            Resource.isError(state) || !hasData -> loadOrRefresh()
            else -> onAvailable()
        }
    }

    private fun onLogoutConfirmed(value: Int?) {
        // Only result 0 (the sign-out button) confirms. A cancelled or null result does nothing.
        if (value == 0) requestAccountRefresh()
    }

    private fun showLogoutError() {
        add(router.navigateToAsync<Int>("DIALOG_LOGOUT_ERROR")
            .subscribe { onLogoutErrorChoice(it) })
    }

    /**
     * Choice 0 retries with the loading indicator. Any other value, including null, calls
     * `requestAuth` without schedulers or loading, and ignores both its result and its error.
     */
    private fun onLogoutErrorChoice(value: Int?) {
        if (value == 0) requestAccountRefresh()
        else add(account.requestAuth(account.token).subscribe({}, {}))
    }

    private fun decrementRetryCount() {
        val current = retryCount.value
        // A null or zero value is left unchanged, so the counter never goes below 0.
        if (current != null && current != 0) retryCount.value = current - 1
    }

    private fun observeSession() {
        // For a guest account, both resources are put into loading before the callbacks are wired.
        if (account.isGuest) beginLoading()
        add(
            account.subscribe(
                onBonusError = { onBonusError(it) },
                onBonusSuccess = { onAccountAvailable() },
                onProductsSuccess = { updateVipAvailable() },
                onProfileError = { onSessionError(it) },
                onProfileSuccess = { onProfileLoaded() },
                onProfileUpdateSuccess = { onProfileUpdate(it) },
                onSignedInError = { onProfileFailure(it) },
                onSignedInSuccess = { onAccountDataChanged(it) },
                onSignedOutSuccess = { onExitRequested() },
                onSignInInProgress = { onRetryRequested() }
            )
        )
    }

    private fun loadBonusVariables() {
        // Skips the request once the variables have been loaded.
        if (bonusForTicket.value != null) return
        val single = accountDataSource.getBonusProgramVariables()
            .subscribeOn(Schedulers.io())
            .observeOn(IoScheduler.mainThread())
        add(
            subscribeTo(single) { onBonusVariablesLoaded(it) }
        )
    }

    /**
     * Called on bonus success: it rebuilds the bonus resource for the current locale, counts one
     * pending load as done and refreshes the screen state.
     */
    private fun onAccountAvailable() {
        updateBonusState()
        decrementRetryCount()
        updateScreenState()
    }

    private fun onBonusVariablesLoaded(json: VariablesJson) {
        bonusForTicket.value = json.bonusForTicket
    }

    private fun updateVipAvailable() {
        vipAvailable.value = isVipEnabled && account.isProfileComplete
    }

    private fun onSessionError(it: Throwable) {
        decrementRetryCount()
        // Marks the profile as an error only if it was loading, so loaded content is not replaced.
        // `errorEvent` fires either way.
        if (Resource.isLoading(profileState.value)) {
            profileState.value = Resource.ErrorResource(Exception())
            updateScreenState()
        }
        errorEvent.setValue(1)
    }

    private fun onProfileLoaded() {
        val profile = account.profile
        if (profile != null) profileState.value = Resource.SuccessResource(profile)
        loggedIn.setIfChanged(true)
        updateScreenState()
        decrementRetryCount()
    }

    private fun onProfileUpdate(profile: Profile?) {
        // The state is taken from `account.profile`, and nothing changes when that is null.
        account.profile?.let { profileState.value = Resource.SuccessResource(it) }
    }

    /**
     * A signed-in error resets the screen the same way as a sign-out.
     */
    private fun onProfileFailure(it: Throwable) { finishLogout() }

    private fun onAccountDataChanged(accountData: AccountData?) {
        loggedIn.setIfChanged(true)
        refreshTickets()
    }

    private fun onExitRequested() {
        // Reports the close, ends the navigation flow, then resets the signed-out state.
        accountAnalytics.onClose()
        router.finishFlow()
        finishLogout()
    }

    private fun onRetryRequested() { beginLoading() }

    private fun onBonusError(it: Throwable) {
        decrementRetryCount()
        errorEvent.setValue(1)
        // Errors replace the bonus resource only while it is loading. The error event and the
        // decrement happen in every case.
        if (Resource.isLoading(bonusState.value)) {
            bonusState.value = Resource.ErrorResource(Exception())
            updateScreenState()
        }
    }

    private fun observeLocaleChanges() {
        getLocalizationChangedStateUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(IoScheduler.mainThread())
            .subscribe { onLocaleChanged(it) }
            .also { add(it) }
    }

    /**
     * A locale change can switch the bonus resource between content and `EmptyResource`, so it is
     * rebuilt.
     */
    private fun onLocaleChanged(state: LocalizationState) { updateBonusState() }

    private fun handleError(throwable: Throwable) {
        // Access denied clears the account data, closes all screens and shows the error dialog.
        // Any other error opens the logout-error dialog.
        if (throwable is AccountException.AccessDeniedException) {
            account.clearData()
            router.closeAll()
            router.action("DIALOG_ERROR", throwable)
        } else {
            showLogoutError()
        }
    }

    private fun loadInitialData() {
        loadProfileState()
        loadBonusState()
        updateScreenState()
        // If either resource is not a success after the initial load, a later `loadOrRefresh`
        // takes the retry path.
        if (!Resource.isSuccess(profileState.value) || !Resource.isSuccess(bonusState.value)) {
            loadState = LoadingState.LOADING
        }
    }

    private fun observeProfile() {
        // `distinctUntilChanged` drops repeated equal passenger lists before they reach
        // `onProfileChanged`.
        add(
            account.observePassengers()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(IoScheduler.mainThread())
                .subscribe { onProfileChanged(it) }
        )
    }

    private fun onProfileChanged(list: List<*>) {
        val profile = account.profile
        // Only an already successful profile is refreshed, so loading or error states are not
        // overwritten by passenger updates.
        if (Resource.isSuccess(profileState.value) && profile != null) {
            profileState.value = Resource.SuccessResource(profile)
        }
    }

    private fun loadProfileState() {
        // With a confirmed email, the cached profile is shown or the state waits in loading
        // without requesting. Without a cached profile, a load is requested. Otherwise the cached
        // profile is shown.
        when {
            account.isEmailConfirmed -> {
                val profile = account.profile
                profileState.value =
                    if (profile != null) Resource.SuccessResource(profile)
                    else Resource.LoadingResource
            }
            account.profile == null -> {
                account.loadProfile()
                profileState.value = Resource.LoadingResource
            }
            else -> {
                account.profile?.let { profileState.value = Resource.SuccessResource(it) }
            }
        }
    }

    private fun loadBonusState() {
        // Bonus logic mirrors the profile logic: with the account loaded it waits for data, with
        // no bonus it requests orders, otherwise it builds the state from the cached bonus.
        when {
            account.isAccountLoaded -> {
                if (account.bonus != null) updateBonusState()
                else bonusState.value = Resource.LoadingResource
            }
            account.bonus == null -> {
                account.loadOrders()
                bonusState.value = Resource.LoadingResource
            }
            else -> updateBonusState()
        }
    }

    private fun updateBonusState() {
        // Outside the Russian locale, bonuses are `EmptyResource`, which is neither loading nor
        // error, so the screen can still reach content. A missing bonus shows amount 0 and type
        // "regular".
        val resource = if (isRussianLocale) {
            Resource.SuccessResource(
                ProfileBonus(
                    account.bonus?.amount ?: 0L,
                    account.bonus?.accountType ?: "regular"
                )
            )
        } else {
            Resource.EmptyResource
        }
        bonusState.value = resource
    }

    private fun updateScreenState() {
        // Nothing is published until both resources have a value. Error takes priority over
        // loading. Example: profile error with bonus loading gives 2.
        val profileRes = profileState.value ?: return
        val bonusRes = bonusState.value ?: return
        // 2: error, 0: loading, 1: content
        screenState.value =
            when {
                Resource.isError(profileRes) || Resource.isError(bonusRes) -> 2
                Resource.isLoading(profileRes) || Resource.isLoading(bonusRes) -> 0
                else -> 1
            }
    }

    private fun beginLoading() {
        loadState = LoadingState.LOADING
        profileState.value = Resource.LoadingResource
        // The bonus resource waits in loading only when bonuses are shown for the locale.
        bonusState.value =
            if (isRussianLocale) Resource.LoadingResource else Resource.EmptyResource
        updateScreenState()
    }

    private fun finishLogout() {
        // Clears the login and VIP flags, then restores the signed-out data: bonus variables and a
        // ticket count of 0.
        loggedIn.setIfChanged(false)
        vipAvailable.value = false
        loadBonusVariables()
        refreshTickets()
    }

    private fun onTicketsLoaded(ticket: List<*>) {
        // The count is the list size, and `setIfChanged` skips equal values.
        ticketCount.setIfChanged(ticket.size)
    }

    private fun onTicketsError(error: Throwable) {
        ticketCount.setIfChanged(0)
    }
}
