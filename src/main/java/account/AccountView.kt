package account

import payment.card.BankCardJson
import app.profile2.ZenreTroInfo
import app.profile2.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.api.account.model.auth.AccountData
import ru.zenvinex.api.account.model.products.Product
import ru.zenvinex.api.remote.models.bonus.Bonus
import ru.zenvinex.core.main.model.SocialNetworkProfile
import io.reactivex.rxjava3.disposables.Disposable
import user.UserCredentials

/**
 * Представление для взаимодействия учетной записью пользователя
 */
interface AccountView : AccountBaseView, AccountViewAccessors, rateapp.RateAppAccountProvider {
    fun getFeatures()
    fun hasBonus(): Boolean
    fun updateProfile(newProfile: Profile)

    fun hasPassengers(): Boolean



    fun setAccountCredentials(accountId: String?, login: String, authToken: String?)
    fun reloadAccount()
    fun loadSecondaryData()

    /**
     * Reloads what the account holds beside the profile: the bonus, the products (the VIP
     * subscription) and the linked networks.
     */
    fun refreshAccount() = loadSecondaryData()

    fun prepareProfile(subscriptionEnabled: Boolean, onlyLocalChanges: Boolean): Profile?
    fun updateAccount(immediate: Boolean = false)

    fun observePassengers(): Observable<List<Passenger>>


    /**
     * withoutOrders defaults to false, so a call without it does not set the flag.
     */
    fun loadProfile(withoutOrders: Boolean = false)
    fun loadOrders()
    fun clearData()

    fun confirmAccount(confirmationToken: String)
    fun signIn(credential: UserCredentials)
    fun signOut()

    /**
     * Every callback defaults to null. Pass by name only the events you handle, since many
     * parameters share a type.
     */
    fun subscribe(
        onBonusError: ((Throwable) -> Unit)? = null,
        onBonusSuccess: (() -> Unit)? = null,
        onEmailConfirmationError: ((Throwable) -> Unit)? = null,
        onEmailConfirmationSuccess: (() -> Unit)? = null,
        onProductsError: ((Throwable) -> Unit)? = null,
        onProductsSuccess: (() -> Unit)? = null,
        onProfileError: ((error: Throwable) -> Unit)? = null,
        onProfileSuccess: (() -> Unit)? = null,
        onProfileUpdateError: ((error: Throwable, oldProfile: Profile?) -> Unit)? = null,
        onProfileUpdateSuccess: ((profile: Profile) -> Unit)? = null,
        onSecondaryDataUpdated: (() -> Unit)? = null,
        onSignedInError: ((error: Throwable) -> Unit)? = null,
        onSignedInSuccess: ((AccountData) -> Unit)? = null,
        onSignedOutError: ((error: Throwable) -> Unit)? = null,
        onSignedOutSuccess: (() -> Unit)? = null,
        onSignInInProgress: (() -> Unit)? = null,
        onSocialError: ((error: Throwable) -> Unit)? = null,
        onSocialSuccess: (() -> Unit)? = null,
        onIntercomZenreTro: ((ZenreTroInfo) -> Unit)? = null,
        onResult: (() -> Unit)? = null
    ): Disposable

    /**
     * Accepts a null token, so callers need not check for one first.
     */
    fun requestAuth(authToken: String?): Completable

    /**
     * Whether a user is signed in, the same as isSignedIn.
     */
    val isLoggedIn: Boolean
        get() = isSignedIn

    /**
     * onLoaded runs when a user signs in, onUnloaded when the user signs out.
     */
    fun observeAccountState(onLoaded: () -> Unit, onUnloaded: () -> Unit): Disposable =
        subscribe(onSignedInSuccess = { onLoaded() }, onSignedOutSuccess = onUnloaded)

    /**
     * onSignedInChange runs when a user signs in and when the user signs out.
     */
    fun subscribe(onSignedInChange: () -> Unit): Disposable =
        subscribe(onSignedInSuccess = { onSignedInChange() }, onSignedOutSuccess = onSignedInChange)

    /**
     * onAccountDataChanged runs with the account's data each time a user signs in.
     */
    fun observeAccountChanges(onAccountDataChanged: (AccountData) -> Unit): Disposable =
        subscribe(onSignedInSuccess = onAccountDataChanged)

    /**
     * The profile update results for the settings screen: succeeded and then newsletter (with the
     * saved profile) after an update went through, errorRefreshingProfile when loading the profile
     * failed, error with the profile that was to be saved when an update failed.
     */
    fun manageErrors(
        succeeded: () -> Unit,
        errorRefreshingProfile: () -> Unit,
        error: (Throwable, Profile?) -> Unit,
        newsletter: (Profile?) -> Unit,
    ): Disposable = subscribe(
        onProfileUpdateSuccess = { succeeded(); newsletter(it) },
        onProfileError = { errorRefreshingProfile() },
        onProfileUpdateError = error,
    )

    /**
     * The same as setLastName, under the name the referral code screen calls.
     */
    fun setCurrentLastName(lastName: String?) = setLastName(lastName)
}
