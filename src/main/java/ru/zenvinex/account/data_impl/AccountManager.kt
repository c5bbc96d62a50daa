/*
 * Runs the account session work: sign-in, account confirmation, loading and updating the profile,
 * and it hands bonus, products, social profiles, orders and feature settings to helper loaders
 * built here from the same data sources. Each request is an Rx call whose result is observed on
 * the io scheduler, and each outcome is reported by posting an AccountNotification through the
 * shared relay. Success and error paths also set the analytics authorized flag. The
 * isProfileLoading and isSigningIn flags block overlapping requests until the result handlers
 * clear them. dispose clears this class's subscriptions and those of four of the helpers.
 */
package ru.zenvinex.account.data_impl

import account.AccountEditView
import account.AccountNotificationRelay
import account.AccountSessionManager
import account.CityRepository
import account.api.AccountApi2
import account.api.AuthApi
import analytics3.setAuthorized
import analytics3.setEmail
import android.annotation.SuppressLint
import app.config5.AppConfigRepo
import app.locale2.ErrorReporter
import app.locale2.Preferences
import app.profile.ProfileEntityMapper
import app.profile.ProfileResponseMapper
import app.profile2.Profile
import app.social.SocialProfileApi
import notification.AccountNotification
import io.reactivex.rxjava3.schedulers.Schedulers
import orders3.OrderRepository
import ru.zenvinex.api.account.model.account_get.ProfileResponse
import ru.zenvinex.api.account.model.auth.AccountData
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.SocialNetworkProfile
import ru.zenvinex.core.main.utils.notEqualsIgnoreCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import analytics.Analytics

class AccountManager internal constructor(
    private val account: AccountSessionManager,
    private val analytics: Analytics,
    ordersListRepo: OrderRepository,
    private val preferences: Preferences,
    private val accountDataSource: AccountApi2,
    private val authDataSource: AuthApi,
    socialNetworkInteractor: SocialProfileApi,
    private val appTls12ErrorTool: ErrorReporter,
    private val localDataSource: AccountEditView,
    appConfigurationRepo: AppConfigRepo,
    private val getCityCode: CityRepository,
    private val accountEventPublisher: AccountNotificationRelay,
) {
    private val profileConverter = ProfileResponseMapper()
    private val profileRequestMapper = ProfileEntityMapper()
    private val socialNetworkRepo =
        SocialNetworkProfilesRepository(
            localDataSource = localDataSource,
            accountEventPublisher = accountEventPublisher,
            socialNetworkInteractor = socialNetworkInteractor,
        )
    private val productsRepo =
        SubscriptionRepository(
            localDataSource = localDataSource,
            accountEventPublisher = accountEventPublisher,
            accountDataSource = accountDataSource,
        )
    private val bonusRepo =
        BonusLoader(
            localDataSource = localDataSource,
            accountEventPublisher = accountEventPublisher,
            accountDataSource = accountDataSource,
        )
    private val ordersRepo =
        ActualOrdersLoader(
            localDataSource = localDataSource,
            ordersListRepo = ordersListRepo,
            errorLogger = analytics::sendException,
        )
    private val settingsRepo =
        AccountFeaturesRepository(
            localDataSource = localDataSource,
            accountDataSource = accountDataSource,
            appConfigurationRepo = appConfigurationRepo,
            accountEventPublisher = accountEventPublisher,
            analytics = analytics,
        )

    private val disposables = CompositeDisposable()

    /**
     * Read straight from the helper's cache; it is null until a load or setProducts fills it.
     */
    val products: List<Product>?
        get() = productsRepo.cachedProducts

    val socialNetworkProfiles: List<SocialNetworkProfile>?
        get() = socialNetworkRepo.cachedProfiles

    val bonus
        get() = bonusRepo.bonus

    val isBonusLoading
        get() = bonusRepo.isLoading

    /**
     * Set only inside the synchronized loadProfile and cleared by the profile result handlers, so
     * a second profile request is refused while one is in flight.
     */
    @Volatile
    var isProfileLoading = false
        private set

    /**
     * Set by signIn and cleared by saveSignInData on success or by onSignInFail on failure.
     */
    @Volatile
    var isSigningIn = false
        private set

    /**
     * The throwable is attached only when no profile data is there; with it a plain type 5
     * notification is posted, the same one success sends.
     */
    private fun onGetProfileError(throwable: Throwable) {
        // Clearing the flag first lets loadProfile start a new request even though this one
        // failed.
        isProfileLoading = false
        if (account.hasPassengers()) {
            accountEventPublisher.postNotification(AccountNotification(5))
        } else {
            accountEventPublisher.postNotification(
                AccountNotification(5, throwable),
            )
        }
    }

    private fun applyProfile(profileResponse: ProfileResponse, withoutOrders: Boolean) {
        // The mapper may return null, and the null-safe steps below handle that case; it ends in
        // the "Empty profile" error path.
        val profile = profileConverter(profileResponse)

        // The flag is cleared before the profile is stored, so a loadProfile call made from a
        // listener is not refused.
        isProfileLoading = false

        // Matches any character that is not a letter, whitespace or hyphen; for example "Anna2!"
        // becomes "Anna" while "Jean-Luc" is kept.
        val regex = Regex("[^\\p{L}\\s-]")

        val accountId = profileResponse.accountId
        if (accountId != null) {
            localDataSource.setEmail(accountId)
        }

        account.setProfile(
            profile?.copy(
                firstName = regex.replace(profile.firstName, ""),
                lastName = regex.replace(profile.lastName, ""),
            ),
        )

        // With a null profile the city is null, so updateCity resets orders.
        updateCity(profile?.city)

        if (account.country == null) {
            account.firstName = profile?.email
        }

        localDataSource.showProfile(profile)

        // loadProfile(withoutOrders = true) skips the order refresh but still applies everything
        // else.
        if (!withoutOrders) {
            refreshOrders()
        }

        if (profile != null) {
            // Features are fetched again only when a profile was mapped.
            resetSettings()

            accountEventPublisher.postNotification(AccountNotification(5))
        } else {
            onGetProfileError(AccountException("Empty profile"))
        }
    }

    private fun onConfirmAccountFail(throwable: Throwable) {
        notifyError(2, throwable)
    }

    /**
     * After logging out the current token, the notification of type 2 is followed by
     * completeSignIn's notification of type 1, so a confirmation posts both.
     */
    private fun onConfirmAccountSuccess(accountData: AccountData) {
        account.logOut(account.token) {
            analytics.setEmail(accountData.email)
            notifySuccess(2)
            completeSignIn(accountData.accountId, accountData.email, accountData.authToken)
        }
    }

    /**
     * Differs from loginWithAccountData only in posting the success notification without account
     * data.
     */
    fun completeSignIn(
        accountId: String?,
        login: String,
        authToken: String?,
    ) {
        saveSignInData(accountId, login, authToken)
        notifySuccess(1)

        appTls12ErrorTool.report(analytics, preferences)
    }

    fun loginWithAccountData(
        login: String,
        accountData: AccountData,
    ) {
        saveSignInData(accountData.accountId, login, accountData.authToken)
        notifySuccess(1, accountData)

        appTls12ErrorTool.report(analytics, preferences)
    }

    private fun saveSignInData(
        accountId: String?,
        login: String,
        authToken: String?,
    ) {
        // Clearing here ends the sign-in guard for every success path, including the confirmation
        // path, which never set it.
        isSigningIn = false

        if (accountId != null) {
            localDataSource.setEmail(accountId)
        }

        localDataSource.setFirstName(login)
        // The auth token is stored through setPhoneNumber.
        account.setPhoneNumber(authToken)
    }

    private fun onSignInFail(throwable: Throwable) {
        isSigningIn = false

        // The current session is logged out and the result is discarded, so only the error
        // notification reaches listeners.
        account.logOut(account.token).subscribe()
        notifyError(1, throwable)

        appTls12ErrorTool.reportError(throwable, analytics, preferences)
    }

    private fun handleSignInSuccess(
        login: String,
        accountData: AccountData,
    ) = loginWithAccountData(login, accountData)

    private fun notifySuccess(
        type: Int,
        data: AccountData? = null,
    ) {
        analytics.setAuthorized(true)
        accountEventPublisher.postNotification(AccountNotification(type, data = data))
    }

    private fun notifyError(
        type: Int,
        error: Throwable?,
    ) {
        analytics.setAuthorized(false)
        accountEventPublisher.postNotification(AccountNotification(type, error))
    }

    @Synchronized
    fun confirmAccount(confirmationToken: String) {
        // A type 3 notification goes out before the request, as in signIn.
        accountEventPublisher.postNotification(AccountNotification(3))

        val confirmAccountDisposable =
            authDataSource
                .confirmAccount(confirmationToken)
                .observeOn(Schedulers.io())
                .subscribe(::onConfirmAccountSuccess, ::onConfirmAccountFail)
        // Kept in the composite so dispose can cancel a confirmation still in flight.
        disposables.add(confirmAccountDisposable)
    }

    private fun onProfileUpdated(
        saveProfile: Profile,
        oldProfile: Profile?,
    ) {
        // The new profile is stored only after the server accepts it, and listeners get the
        // previous profile as data.
        account.setProfile(saveProfile)

        accountEventPublisher.postNotification(
            AccountNotification(6, data = oldProfile),
        )
    }

    private fun notifyProfileUpdateError(
        throwable: Throwable?,
        saveProfile: Profile?,
    ) {
        // On failure the stored profile is left unchanged, and the profile that was rejected is
        // sent as data.
        accountEventPublisher.postNotification(
            AccountNotification(
                type = 6,
                error = throwable,
                data = saveProfile,
            ),
        )
    }

    @SuppressLint("CheckResult")
    fun updateProfile(newProfile: Profile) {
        // Without a token it returns quietly and posts no notification.
        val token = localDataSource.getToken() ?: return
        // Captured before the request so the success notification can carry the profile as it was
        // before the update.
        val oldProfile = account.profile

        accountDataSource
            .updateProfile(token, profileRequestMapper(newProfile))
            .observeOn(Schedulers.io())
            .subscribe(
                { onProfileUpdated(newProfile, oldProfile) },
                { notifyProfileUpdateError(it, newProfile) },
            )
    }

    @Synchronized
    fun signIn(
        login: String,
        password: String,
    ) {
        // to prevent multiple sign-ins
        if (isSigningIn) return

        // Set while holding the lock, so a concurrent call sees it and returns without posting.
        isSigningIn = true
        accountEventPublisher.postNotification(AccountNotification(3))

        val signInDisposable =
            authDataSource
                .signIn(login, password)
                .observeOn(Schedulers.io())
                .subscribe(
                    { handleSignInSuccess(login, it) },
                    ::onSignInFail,
                )
        disposables.add(signInDisposable)
    }

    @Synchronized
    fun dispose() {
        // clear() disposes the current subscriptions but leaves each composite usable, so later
        // loads can add to it again.
        disposables.clear()
        socialNetworkRepo.disposables.clear()
        productsRepo.disposables.clear()
        bonusRepo.disposables.clear()
        settingsRepo.disposables.clear()
    }

    /**
     * These setters overwrite the helpers' caches directly and post no notification.
     */
    fun setBonus(value: Bonus?) {
        bonusRepo.bonus = value
    }

    fun setProducts(value: List<Product>?) {
        productsRepo.cachedProducts = value
    }

    fun setSocialNetworkProfiles(value: List<SocialNetworkProfile>?) {
        socialNetworkRepo.cachedProfiles = value
    }

    @Synchronized
    fun reloadAll() {
        // Each call applies its own guard, so any reload already in flight is not started twice.
        loadProfile()
        reloadBonus()
        reloadProducts()
        reloadSocialNetworks()
    }

    fun reloadProducts() {
        productsRepo.loadSubscription()
    }

    fun reloadBonus() {
        bonusRepo.loadBonus()
    }

    fun reloadSocialNetworks() {
        socialNetworkRepo.loadSocialNetworks()
    }

    @Synchronized
    fun loadProfile(withoutOrders: Boolean = false): Boolean {
        if (isProfileLoading) {
            return false
        }

        val token = localDataSource.getToken() ?: return false

        isProfileLoading = true
        val getProfileDisposable =
            accountDataSource
                .getProfile(token)
                .observeOn(Schedulers.io())
                .subscribe(
                    { applyProfile(it, withoutOrders) },
                    ::onGetProfileError,
                )
        disposables.add(getProfileDisposable)

        return true
    }

    private fun refreshOrders() {
        ordersRepo.loadActualOrders()
    }

    private fun updateCity(newCityName: String?) {
        if (newCityName.isNullOrEmpty()) {
            localDataSource.resetOrders()
            return
        }

        val currentCityName = localDataSource.getSessionId()
        // A missing stored value counts as empty, so any non-empty new name starts a lookup. Names
        // are compared ignoring case, so "moscow" against "Moscow" does nothing.
        if ((currentCityName ?: "").notEqualsIgnoreCase(newCityName)) {
            getCityCode
                .searchCities(newCityName)
                .observeOn(Schedulers.io())
                .subscribe(
                    { localDataSource.updateCity(it.code, newCityName) },
                    { localDataSource.resetOrders() },
                )
        }
    }

    /**
     * Public so callers can refetch feature settings without reloading the profile.
     */
    fun resetSettings() {
        settingsRepo.fetchFeatures()
    }
}
