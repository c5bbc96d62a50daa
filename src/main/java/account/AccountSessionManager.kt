package account

import account.api.AccountApi2
import account.api.AuthApi
import analytics.Analytics
import app.booking.cart.OfferList
import app.config5.AppConfigRepo
import app.locale2.ErrorReporter
import app.locale2.Preferences
import app.messaging.MessageSource
import app.profile2.Profile
import app.profile2.ZenreTroInfo
import app.social.SocialProfileApi
import app.vallanex.NotificationsInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import mindboxapi.AccountProvider
import orders3.OrderRepository
import payment.card.BankCardJson
import ru.zenvinex.account.data_impl.AccountManager
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.api.account.model.auth.AccountData
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.SocialNetworkProfile
import user.UserCredentials
import mindboxmodel.AccountData as CustomerData
import notification.AccountNotification

/**
 * The signed-in user's account: the token and ids kept in the local data source, the profile,
 * passengers, cards, bonus, products and linked networks in memory, and the loads and sign-in
 * calls that AccountManager makes. Every change is posted as an AccountNotification, which
 * [subscribe] hands to the callbacks on the main thread. Types: 1 signed in, 2 e-mail confirmed,
 * 3 sign-in started, 4 signed out, 5 profile, 6 profile saved, 7 bonus, 9 products, 10 linked
 * networks, 11 account features.
 */
class AccountSessionManager(
    preferences: Preferences,
    private val notificationsInteractor: NotificationsInteractor,
    cityNameEncoder: CityRepository,
    socialNetworkInteractor: SocialProfileApi,
    private val passengerSessionTerminator: NoArgAction,
    private val credentialHelper: CredentialValidator,
    analytics: Analytics,
    ordersListRepo: OrderRepository,
    accountDataSource: AccountApi2,
    appTls12ErrorTool: ErrorReporter,
    private val localDataSource: AccountEditView,
    private val authDataSource: AuthApi,
    appConfigurationRepo: AppConfigRepo,
    private val galvenorAccountProvider: AccountProvider,
    @Suppress("UNUSED_PARAMETER") eventBus: MessageSource<OfferList>,
) : AccountRepository {

    private val relay = AccountNotificationRelay()

    private val manager = AccountManager(
        this, analytics, ordersListRepo, preferences, accountDataSource, authDataSource,
        socialNetworkInteractor, appTls12ErrorTool, localDataSource, appConfigurationRepo,
        cityNameEncoder, relay,
    )

    @Volatile
    private var profile: Profile? = null

    @Volatile
    private var lastUpdated = 0L

    private val passengers = BehaviorSubject.createDefault(emptyList<Passenger>())

    init {
        // A sign-in binds the marketing platform's customer and the push registration.
        relay.notifications.filter { it.type == 1 && it.error == null }.subscribe {
            val login = (it.data as? AccountData)?.email ?: getAuthLogin().orEmpty()
            galvenorAccountProvider.account = CustomerData(getAccountId(), login)
            notificationsInteractor.onSignInChanged(true)
        }
    }

    // The token, ids and codes live in the local data source under the same names.
    override fun getAccountId(): String = localDataSource.getAccountId()
    override fun setFirstName(first: String?) = localDataSource.setFirstName(first)
    override fun setLastName(last: String?) = localDataSource.setLastName(last)
    override fun setEmail(email: String) = localDataSource.setEmail(email)
    override fun setPhoneNumber(phone: String?) = localDataSource.setPhoneNumber(phone)
    override fun getPhoneNumber(): String? = localDataSource.getPhoneNumber()
    override fun getEmail(): String? = localDataSource.getEmail()
    override fun getCountry(): String? = localDataSource.getCountry()
    override fun getToken(): String? = localDataSource.getToken()

    /** The referral link, which setSessionId stores. */
    override fun getSessionId(): String? = localDataSource.getPhoneNumber()
    override fun setSessionId(sessionId: String?) = localDataSource.setSessionId(sessionId)

    override fun getBonus(): Bonus? = manager.bonus
    override fun setBonus(bonus: Bonus?) = manager.setBonus(bonus)

    override fun getProfile(): Profile? = profile

    override fun setProfile(profile: Profile?) {
        this.profile = profile
        if (profile != null) {
            lastUpdated = System.currentTimeMillis()
            profile.passengers?.let { passengers.onNext(it) }
        }
    }

    override fun isProfileComplete(): Boolean = isSignedIn() && profile != null

    override fun getPassengers(): List<Passenger> = passengers.value.orEmpty()

    override fun setPassengers(passengers: List<Passenger>) {
        profile?.passengers = passengers
        this.passengers.onNext(passengers)
    }

    override fun getProducts(): List<Product>? = manager.products
    override fun setProducts(products: List<Product>?) = manager.setProducts(products)

    override fun getContacts(): List<BankCardJson>? = profile?.cards

    override fun setContacts(contacts: List<BankCardJson>?) {
        profile?.cards = contacts
    }

    /** The user's own referral code: the number of the bonus card. */
    override fun getCity(): String? = manager.bonus?.cardNumber?.toString()

    /**
     * The referral invite bonus when the account holds it; -1 as no account data holds it, so the
     * referral banner (ReferralDialogViewModel, its one reader) asks the bonus programme for it.
     */
    override fun getLastUpdated(): Long = -1L

    /** The share of a ticket's price that comes back as bonus. */
    override fun getBalance(): Float = (manager.bonus?.percent ?: 0.0).toFloat()

    override fun getAuthLogin(): String? = localDataSource.getCountry()
    override fun getFirstName(): String? = profile?.firstName
    override fun getLastName(): String? = profile?.lastName

    /** The profile's phone number. */
    override fun getCountryCode(): String? = profile?.phoneNumber

    /** The e-mail of the account: the profile's, else the login. */
    override fun getBirthDate(): String? = profile?.email?.takeIf { it.isNotEmpty() } ?: getAuthLogin()

    override fun isSignedIn(): Boolean = !getToken().isNullOrEmpty()
    override fun getUserId(): Long = getAccountId().toLongOrNull() ?: 0L
    override fun isAccountLoaded(): Boolean = profile != null
    /** Whether a sign-in is running: the sign-in screen starts its progress state from it. */
    override fun isGuest(): Boolean = manager.isSigningIn

    override fun getSocialProfiles(): List<SocialNetworkProfile>? = manager.socialNetworkProfiles
    override fun setSocialProfiles(socialProfiles: List<SocialNetworkProfile>?) = manager.setSocialNetworkProfiles(socialProfiles)

    /** Read by its callers as "the profile is loading now": they wait for its callback, else load it. */
    override fun isEmailConfirmed(): Boolean = manager.isProfileLoading

    override fun getFeatures() = manager.resetSettings()

    override fun hasBonus(): Boolean = manager.bonus != null

    override fun updateProfile(newProfile: Profile) = manager.updateProfile(newProfile)

    /** Read by its callers as "the profile's data is there", whether or not the notebook holds passengers. */
    override fun hasPassengers(): Boolean = profile != null

    override fun setAccountCredentials(accountId: String?, login: String, authToken: String?) {
        manager.completeSignIn(accountId, login, authToken)
    }

    override fun reloadAccount() = manager.reloadAll()

    override fun loadSecondaryData() {
        manager.reloadBonus()
        manager.reloadProducts()
        manager.reloadSocialNetworks()
    }

    /**
     * The profile with the newsletter choice; unless only local changes are asked for, it is also
     * saved on the server.
     */
    override fun prepareProfile(subscriptionEnabled: Boolean, onlyLocalChanges: Boolean): Profile? {
        val changed = profile?.copy(subscribedToNewsletter = subscriptionEnabled) ?: return null
        if (!onlyLocalChanges) manager.updateProfile(changed)
        return changed
    }

    override fun updateAccount(immediate: Boolean) {
        if (!isSignedIn()) return
        if (immediate || profile == null) manager.reloadAll() else manager.loadProfile()
    }

    override fun observePassengers(): Observable<List<Passenger>> = passengers.hide()

    override fun loadProfile(withoutOrders: Boolean) {
        manager.loadProfile(withoutOrders)
    }

    /** Loads the bonus account, which also gives the referral code. */
    override fun loadOrders() = manager.reloadBonus()

    override fun clearData() {
        manager.dispose()
        profile = null
        lastUpdated = 0L
        passengers.onNext(emptyList())
        manager.setBonus(null)
        manager.setProducts(null)
        manager.setSocialNetworkProfiles(null)
        localDataSource.clear()
        passengerSessionTerminator()
        galvenorAccountProvider.account = CustomerData("", "")
        notificationsInteractor.onSignInChanged(false)
    }

    override fun confirmAccount(confirmationToken: String) = manager.confirmAccount(confirmationToken)

    override fun signIn(credential: UserCredentials) {
        if (!credentialHelper.isValidCredential(credential)) {
            relay.postNotification(AccountNotification(1, AccountException.InvalidAuthInfoException()))
            return
        }
        manager.signIn(credential.email, credential.password)
    }

    /** Restores the account kept on the device; called once, when the account is built. */
    override fun signOut() {
        localDataSource.buildAccountRequest(this).blockingAwait()
        if (isSignedIn()) {
            galvenorAccountProvider.account = CustomerData(getAccountId(), getBirthDate().orEmpty())
        }
    }

    /** Ends the session on the server, then clears the account on the device. */
    override fun requestAuth(authToken: String?): Completable = logOut(authToken)
        .doOnComplete { relay.postNotification(AccountNotification(4)) }
        .doOnError { relay.postNotification(AccountNotification(4, it)) }

    /**
     * Ends the session of [token] on the server (a failure there does not keep the account) and
     * clears the account on the device.
     */
    fun logOut(token: String?): Completable =
        (if (token.isNullOrEmpty()) Completable.complete() else authDataSource.signOut(token).onErrorComplete())
            .doOnComplete { clearData() }

    /** As logOut, then runs [then], for a sign-in that replaces the current one. */
    fun logOut(token: String?, then: () -> Unit) {
        logOut(token).subscribe(then) { }
    }

    override fun subscribe(
        onBonusError: ((Throwable) -> Unit)?,
        onBonusSuccess: (() -> Unit)?,
        onEmailConfirmationError: ((Throwable) -> Unit)?,
        onEmailConfirmationSuccess: (() -> Unit)?,
        onProductsError: ((Throwable) -> Unit)?,
        onProductsSuccess: (() -> Unit)?,
        onProfileError: ((error: Throwable) -> Unit)?,
        onProfileSuccess: (() -> Unit)?,
        onProfileUpdateError: ((error: Throwable, oldProfile: Profile?) -> Unit)?,
        onProfileUpdateSuccess: ((profile: Profile) -> Unit)?,
        onSecondaryDataUpdated: (() -> Unit)?,
        onSignedInError: ((error: Throwable) -> Unit)?,
        onSignedInSuccess: ((AccountData) -> Unit)?,
        onSignedOutError: ((error: Throwable) -> Unit)?,
        onSignedOutSuccess: (() -> Unit)?,
        onSignInInProgress: (() -> Unit)?,
        onSocialError: ((error: Throwable) -> Unit)?,
        onSocialSuccess: (() -> Unit)?,
        onIntercomZenreTro: ((ZenreTroInfo) -> Unit)?,
        onResult: (() -> Unit)?,
    ): Disposable = relay.notifications
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { notification ->
            val error = notification.error
            when (notification.type) {
                1 -> if (error != null) onSignedInError?.invoke(error) else onSignedInSuccess?.invoke(
                    notification.data as? AccountData ?: AccountData(getAccountId(), getAuthLogin().orEmpty(), getToken())
                )
                2 -> if (error != null) onEmailConfirmationError?.invoke(error) else onEmailConfirmationSuccess?.invoke()
                3 -> onSignInInProgress?.invoke()
                4 -> if (error != null) onSignedOutError?.invoke(error) else onSignedOutSuccess?.invoke()
                5 -> if (error != null) onProfileError?.invoke(error) else onProfileSuccess?.invoke()
                6 -> if (error != null) {
                    onProfileUpdateError?.invoke(error, notification.data as? Profile)
                } else {
                    profile?.let { onProfileUpdateSuccess?.invoke(it) }
                }
                7 -> if (error != null) onBonusError?.invoke(error) else {
                    onBonusSuccess?.invoke()
                    onSecondaryDataUpdated?.invoke()
                }
                9 -> if (error != null) onProductsError?.invoke(error) else {
                    onProductsSuccess?.invoke()
                    onSecondaryDataUpdated?.invoke()
                }
                10 -> if (error != null) onSocialError?.invoke(error) else {
                    onSocialSuccess?.invoke()
                    onSecondaryDataUpdated?.invoke()
                }
                11 -> (notification.data as? ZenreTroInfo)?.let { onIntercomZenreTro?.invoke(it) }
            }
            onResult?.invoke()
        }
}
