/*
 * Drives a sign-in screen that supports email and password login, social network login, and
 * saved-credential autofill through LiveData the screen observes. Email sign-in goes through
 * validateCredentials and then account.signIn, and its outcome arrives through the callbacks
 * registered in observeAccount. Social sign-in runs a provider login, stores the returned token
 * and AuthResult, and sends them to the social network API. processSocialAuthorization then routes
 * to email confirmation, email verification or a final step, and the state it reads was filled in
 * by the earlier steps. resetSocialState clears that shared social state between attempts.
 */
package app.search.util

import android.app.Activity
import account.AccountView
import account.CredentialValidator
import accountlinks.AccountLinksComponent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthResult
import app.auth.flow.AccountAuthGate
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.dialog2.SingleLiveEvent
import app.fragment.BaseFragment
import app.fragment.BaseViewModel
import app.locale.LocaleUpdateAction
import app.locale2.Connectivity
import app.locale.codes.LanguageCode
import app.social3.SocialCredentialsLoader
import auth.AuthNavigation
import auth.smartlock.SmartLockApi
import auth.social.SocialLoginProvider
import auth.social.SocialLoginProviderFactory
import environment.AppEnvironmentRepository
import user.UserCredentials
import io.reactivex.rxjava3.kotlin.subscribeBy
import navigation2.ScreenRouter
import routing.AuthRouter
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.error.ApiResponseException
import ru.zenvinex.core.main.model.SocialNetworkAuthorization
import ru.zenvinex.core.main.model.SocialNetworkEnum
import ru.zenvinex.core.main.model.SocialPlatformCredential
import altevo.AuthTracker
import utm.UtmParamsManager
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SignInViewModel(
    private val account: AccountView,
        private val analytics: AuthTracker,
        private val externalNavigationService: ScreenRouter,
        private val authRouter: AuthRouter,
        private val connectivityMonitor: Connectivity,
        private val credentialHelper: CredentialValidator,
        private val smartLockHelper: SmartLockApi,
        private val socialNetworkHelperFactory: SocialLoginProviderFactory,
        private val accountLinksComponent: AccountLinksComponent,
        private val environment: AppEnvironmentRepository,
        private val utmParamsManager: UtmParamsManager,
        private val getSocialNetworkUseCase: SocialCredentialsLoader,
        private val updateAppLocalizationUseCase: LocaleUpdateAction,
        private val signIn: AccountAuthGate,
        private val source: String
) : BaseViewModel() {

    /**
     * Read from the UTM manager on each access, so analytics calls get its current tag rather than
     * a value captured at construction.
     */
    private val tag: String
        get() = utmParamsManager.tag

    private val region: String
        get() = environment.visitId

    /**
     * Set by processSocialAuthorization for new non-Google social accounts, so the profile-success
     * callback in observeAccount skips its navigation to the root.
     */
    private var isNewAccount = false
    /**
     * Holds the provider of the social login in progress; it is readable from outside but set only
     * here, and resetSocialState nulls it.
     */
    var currentRequest: SocialLoginProvider<*>? = null
        private set

    /**
     * Full credential list from loadCredentials; findCredentialRequest searches it, so a social
     * login started before it loads finds no match and returns early.
     */
    private val socialCredentials = MutableLiveData<List<SocialPlatformCredential>>()
    val selectedCredential = MutableLiveData<SocialPlatformCredential>()
    private val accessToken = MutableLiveData<String>()
    val authInfo = MutableLiveData<AuthResult?>()
    val socialNetworks = MutableLiveData<List<SocialNetworkEnum>>()
    private val isInProgress = MutableLiveData<Boolean>()

    private val email = MutableLiveData<String?>("")

    private val password = MutableLiveData<String?>("")
    val emailField: MutableLiveData<String?>
        get() = email
    val passwordField: MutableLiveData<String?>
        get() = password

    private val isFormValid: MediatorLiveData<Boolean>
    private val isSignedIn: MutableLiveData<Boolean>
    val errorEvent: SingleLiveEvent<Throwable>

    init {
        errorEvent = SingleLiveEvent()
        isFormValid = MediatorLiveData()
        isSignedIn = MutableLiveData()

        // Each of the three sources recomputes validity from its own new value plus the current
        // values of the other two, so a change to any one of them re-evaluates the button state.
        isFormValid.addSource(email) { isFormValid.setValue(isFormValid(it, password.getValue(), isInProgress.getValue())) }
        isFormValid.addSource(password) { isFormValid.setValue(isFormValid(email.getValue(), it, isInProgress.getValue())) }
        isFormValid.addSource(isInProgress) { isFormValid.setValue(isFormValid(email.getValue(), password.getValue(), it)) }

        observeAccount()
        observeProfile()
        observeSocialNetworks()

        // Saved credentials are requested only for a user who is not signed in; when they arrive
        // they fill both form fields, which also feeds the form-validity mediator.
        if (!account.isSignedIn()) {
            smartLockHelper.requestCredentials()
            add(smartLockHelper.observeCredentials().subscribe { credentials: UserCredentials ->
                email.setValue(credentials.email)
                password.setValue(credentials.password)
            })
        }

        analytics.reportScreenOpened(source)
    }
    val signInEnabled: MediatorLiveData<Boolean>
        get() = isFormValid
    val signedIn: MutableLiveData<Boolean>
        get() = isSignedIn
    val authInfoEmail: MutableLiveData<String>
        get() = accessToken
    val formValid: MutableLiveData<Boolean>
        get() = isInProgress

    /**
     * A null throwable still produces an error event, a plain Exception, but no failure report is
     * sent to analytics in that case.
     */
    private fun handleSignInError(throwable: Throwable?) {
        isInProgress.setValue(false)
        if (throwable != null) {
            errorEvent.setValue(throwable)
            analytics.reportFailure(throwable)
        } else {
            errorEvent.setValue(Exception())
        }
    }

    /**
     * Only access-denied errors reach errorEvent; a user cancel is reported to analytics silently,
     * and any other AccountException is reported under the generic SocialNetworkAuthorizationError
     * class name and also not shown.
     */
    private fun handleAccountError(throwable: Throwable, socialNetworkId: String) {
        isInProgress.setValue(false)

        val socialNetworkError: AccountException
        when {
            throwable is AccountException.SocialNetworkAccessDenied -> {
                errorEvent.setValue(throwable)
                socialNetworkError = throwable
            }

            throwable is AccountException.SocialNetworkUserCancelAuthorization -> {
                socialNetworkError = throwable
            }

            else -> {
                socialNetworkError = AccountException.SocialNetworkAuthorizationError()
            }
        }
        analytics.reportError(socialNetworkId, "social_network_fail", throwable.message, socialNetworkError.javaClass.getSimpleName(), source)
    }

    private fun isFormValid(email: String?, password: String?, inProgress: Boolean?): Boolean {
        return !email.isNullOrEmpty() && !password.isNullOrEmpty() && (inProgress != true)
    }

    /**
     * AccountException subtypes take the account-specific path; anything else, including API
     * errors, goes through the broader mapping in handleSocialAuthError.
     */
    private fun dispatchSignInError(throwable: Throwable, socialNetworkId: String) {
        if (throwable is AccountException) {
            handleAccountError(throwable, socialNetworkId)
        } else {
            handleSocialAuthError(throwable, socialNetworkId)
        }
    }

    /**
     * Checks run in this order: nulls, connectivity, forbidden characters, full validity. Only a
     * credential that passes all of them reaches the callback; going offline navigates back
     * without posting an error.
     */
    private fun validateCredentials(login: String?, password: String?, onCredentialValid: (UserCredentials) -> Unit) {
        if (login == null || password == null) {
            errorEvent.setValue(AccountException.InvalidAuthInfoException())
            return
        }

        if (!connectivityMonitor.isConnected) {
            externalNavigationService.navigateBack()
            return
        }

        val credential = UserCredentials(login, password)
        if (credentialHelper.hasForbiddenChars(credential)) {
            errorEvent.setValue(AccountException.InvalidValidationException())
        } else if (credentialHelper.isValidCredential(credential)) {
            onCredentialValid(credential)
        } else {
            // When the credential is invalid, the error depends on the email: a malformed email
            // gives the format error, and a well-formed email gives the generic invalid-auth-info
            // error.
            errorEvent.setValue(if (!credentialHelper.isValidEmail(login)) AccountException.InvalidEmailFormatException() else AccountException.InvalidAuthInfoException())
        }
    }

    /**
     * Clears any shown error first. A non-null email, even an empty one, navigates to the
     * resend-code or confirm-code flow, and a null email restarts the external navigation instead.
     */
    fun openRecovery(isFromSocial: Boolean = false) {
        errorEvent.setValue(null)
        val currentEmail = email.getValue()?.trim()
        if (currentEmail != null) {
            if (isFromSocial) {
                authRouter.navigate(AuthNavigation.instance.resendCodeFlow(currentEmail))
            } else {
                authRouter.navigate(AuthNavigation.instance.confirmCodeFlow(currentEmail))
            }
            analytics.onSkip()
        } else {
            externalNavigationService.restart()
        }
    }

    fun saveCredentials(activity: Activity?) {
        val currentEmail = email.getValue()
        val currentPassword = password.getValue()
        // Saving needs a host activity and non-blank email and password; the activity is attached
        // to the helper before the save is subscribed.
        if (activity != null && currentEmail != null && currentPassword != null && !currentEmail.isBlank() && !currentPassword.isBlank()) {
            smartLockHelper.attachActivity(activity)
            add(smartLockHelper.saveCredentials(currentEmail, currentPassword).subscribe())
        }
    }

    /**
     * Links a password to a social login and needs a selectedCredential and accessToken left by an
     * earlier signInWithSocialNetwork; without them nothing happens after validation.
     */
    fun signInWithPassword(password: String?) {
        validateCredentials(email.getValue(), password) { credential: UserCredentials ->
            val request = selectedCredential.getValue()
            val token = accessToken.getValue()
            if (request != null && token != null) {
                isInProgress.setValue(true)
                val socialNetwork = request.getSocialNetwork()
                if (socialNetwork == null) {
                    return@validateCredentials
                }
                add(accountLinksComponent.socialNetworkApi()
                        .loginWithSocialNetwork(socialNetwork, token, authInfo.getValue(), credential.email, credential.password, request.redirectUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response -> handleSocialAuthSuccess(response, socialNetwork.id) }, { error -> handleSocialAuthError(error, socialNetwork.id) })
                )
            }
        }
    }

    /**
     * The social network id is passed as null here, so this analytics event can be told apart from
     * social logins.
     */
    fun signInWithEmail() {
        analytics.reportSocialLogin(null, environment.getAgent(), tag, region, source)
        errorEvent.setValue(null)
        validateCredentials(email.getValue(), password.getValue()) { credential ->
            isInProgress.value = true
            email.value = credential.email
            password.value = credential.password
            account.signIn(credential)
        }
    }

    fun onBackPressed() {
        signIn.onAccountEntryClick()
    }

    /**
     * The connectivity check comes before any state is touched, so an offline tap leaves the
     * previous social state in place.
     */
    fun signInWithSocialNetwork(fragment: BaseFragment, socialNetwork: SocialNetworkEnum) {
        analytics.reportSocialLogin(socialNetwork.id, environment.getAgent(), tag, region, source)
        if (!connectivityMonitor.isConnected) {
            externalNavigationService.navigateBack()
            return
        }
        // Clears the token, auth info and selection from any earlier attempt, so later steps
        // cannot mix data from two logins.
        resetSocialState()

        // Also sets selectedCredential as a side effect; a null result, from an unloaded list or
        // no matching credential, stops here before the progress flag is set.
        val request = findCredentialRequest(socialNetwork) ?: return

        isInProgress.setValue(true)
        errorEvent.setValue(null)
        currentRequest = request
        // Logs out of the provider before the new login, so the login starts from a cleared
        // session.
        request.logOut()
        add(request.login(fragment)
                .flatMapSingle<SocialNetworkAuthorization> { authData: AuthResult ->
                    accessToken.setValue(when (authData) {
                                is AuthResult.AccessToken -> {
                                                authData.accessToken
                                }

                                is AuthResult.UserSession -> authData.accessToken
                                                else -> null
                    })
                    authInfo.setValue(authData)
                    accountLinksComponent.socialNetworkApi().signUpWithSocialNetwork(authData).subscribeOn(Schedulers.io())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ authorization -> processSocialAuthorization(authorization, socialNetwork) },
                        { error ->
                            dispatchSignInError(error, socialNetwork.id)
                            // After any failure the social state is cleared, so the next attempt
                            // starts clean.
                            resetSocialState()
                        }))
    }

    fun onSocialNetworkClicked(fragment: BaseFragment, socialNetwork: SocialNetworkEnum) {
        signInWithSocialNetwork(fragment, socialNetwork)
    }

    /**
     * As in openRecovery, a null email restarts navigation, and any other value, trimmed, opens
     * the welcome flow.
     */
    fun openSignUp() {
        val currentEmail = email.getValue()?.trim()
        if (currentEmail != null) {
            authRouter.navigate(AuthNavigation.instance.welcomeFlow(currentEmail))
            analytics.onContinue()
        } else {
            externalNavigationService.restart()
        }
    }

    /**
     * Handles the email the user typed when the social network gave none or a different one. It
     * needs the network, token and auth info from the earlier social login to still be set.
     */
    fun confirmEmailForSocial(inputEmail: String?, receivedEmail: String?) {
        val trimmedEmail = inputEmail?.trim()
        if (!credentialHelper.isValidEmail(trimmedEmail)) {
            errorEvent.setValue(AccountException.InvalidEmailFormatException())
        } else {
            errorEvent.setValue(null)
            val socialNetwork = selectedCredential.getValue()?.getSocialNetwork()
            val token = accessToken.getValue()
            val info = authInfo.getValue()
            if (socialNetwork != null && token != null && info != null) {
                email.setValue(trimmedEmail)
                isInProgress.setValue(true)
                add(accountLinksComponent.socialNetworkApi()
                        .loginWithEmail(info, trimmedEmail!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ authorization ->
                            analytics.onSocialEmailMismatch(socialNetwork.id, inputEmail, receivedEmail)
                            processSocialAuthorization(authorization, socialNetwork)
                        }, { error -> handleSocialAuthError(error, socialNetwork.id) }))
            }
        }
    }

    /**
     * Called before each social login and after its failure; the email and password fields are
     * left untouched.
     */
    fun resetSocialState() {
        currentRequest = null
        selectedCredential.setValue(null)
        accessToken.setValue(null)
        authInfo.setValue(null)
    }

    /**
     * Pops the auth route first, then returns the outer navigation to its root.
     */
    fun navigateBack() {
        authRouter.goBack()
        externalNavigationService.navigateToRoot()
    }


    /**
     * Picks the first loaded credential whose network matches; the provider is built fresh from it
     * by the factory on each call.
     */
    private fun findCredentialRequest(socialNetwork: SocialNetworkEnum): SocialLoginProvider<out AuthResult>? {
        val request = socialCredentials.getValue()
                ?.firstOrNull({ credential -> credential.getSocialNetwork() == socialNetwork })
        selectedCredential.setValue(request)

        return request?.let { socialNetworkHelperFactory.createProvider(it) }
    }


    private fun observeAccount() {
        // The progress flag starts from whether a sign-in is already running.
        isInProgress.setValue(account.isGuest())

        // These callbacks are where email sign-in, started in signInWithEmail, completes or fails.
        add(account.subscribe(
            onProfileSuccess = {
                // A new social account stays on the email confirmation screen
                if (!isNewAccount) {
                    authRouter.goBack()
                    externalNavigationService.navigateToRoot()
                }
            },
            onSignInInProgress = {
                isInProgress.setValue(true)
            },
            onSignedInSuccess = {
                val request = selectedCredential.getValue()
                val platform = request?.platform
                analytics.reportAccountSelection(platform, account.getAccountId(),
                    environment.getAgent(), tag, region, source)
                isSignedIn.setValue(true)
                isInProgress.setValue(false)
                account.updateAccount(true)
                account.getFeatures()
            },
            onSignedInError = ::handleSignInError,
        ))
    }

    /**
     * Stores the full list for findCredentialRequest and exposes only the non-null networks, in
     * their original order, for the buttons.
     */
    fun observeSocialNetworks() {
        add(getSocialNetworkUseCase.loadCredentials()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { list ->
            socialCredentials.setValue(list)
            socialNetworks.setValue(list
                    .asSequence()
                    .map(SocialPlatformCredential::getSocialNetwork)
                    .filterNotNull()
                    .toList())
        })
        )
    }

    /**
     * Each time the profile loads, its language, country and currency codes are pushed to app
     * localization; a null profile skips the update.
     */
    private fun observeProfile() {

        account.subscribe(
            onProfileSuccess = {
                account.profile?.apply {
                    updateAppLocalizationUseCase.invoke(LanguageCode.of(language.code),
                        CountryCode.of(country.code), CurrencyCode.of(currency.code))
                }
            },
        )
    }


    fun setEmail(email: String) {
        this.email.setValue(email)
    }

    fun setPassword(password: String) {
        this.password.setValue(password)
    }

    /**
     * The password is cleared before the ViewModel is torn down.
     */
    override fun onCleared() {
        password.setValue(null)
        super.onCleared()
    }

    /**
     * A response without authData only clears the progress flag; with authData it resets
     * isNewAccount and stores the account credentials.
     */
    private fun handleSocialAuthSuccess(response: SocialNetworkAuthorization?, socialNetwork: String?) {
        isInProgress.setValue(false)
        val authData = response?.authData
        if (authData != null) {
            isNewAccount = false
            account.setAccountCredentials(authData.accountId, authData.email, authData.authToken)
            analytics.onSocialAccountLinked(socialNetwork, authData.accountId)
        }
    }

    private fun handleSocialAuthError(throwable: Throwable, socialNetworkId: String) {
        isInProgress.setValue(false)
        // Defaults to the exception message; API errors replace it with their own key for
        // analytics.
        var errorKey: String? = throwable.message

        val error = when (throwable) {
            is AccountException -> {
                throwable
            }

            is ApiResponseException -> {
                errorKey = throwable.key
                // Example: an ApiResponseException with isSignInAttemptsEnded becomes
                // SignInAttemptsEndedException and is reported with the API key. An unrecognized
                // API error closes the screen and is reported as a plain Exception.
                when {
                    throwable.isInvalidAuthInfo -> AccountException.InvalidAuthInfoException()
                    throwable.isSignInAttemptsEnded -> AccountException.SignInAttemptsEndedException()
                    throwable.isSocialNetworkLinkNotFound -> AccountException.SocialNetworkLinkNotFound()
                    else -> {
                        externalNavigationService.closeScreen()
                        Exception()
                    }
                }
            }

            else -> {
                externalNavigationService.closeScreen()
                Exception()
            }
        }

        // A user cancel is still reported to analytics but is never shown as an error.
        if (error !is AccountException.SocialNetworkUserCancelAuthorization) {
            errorEvent.setValue(error)
        }
        analytics.reportError(socialNetworkId, "fail",
            errorKey, error::class.java.simpleName, source)
    }

    /**
     * Branches on the server response. An authorized account is stored. A response needing an
     * email opens email verification. A response needing auth opens the final step. Any other
     * response only clears the progress flag.
     */
    private fun processSocialAuthorization(response: SocialNetworkAuthorization?, socialNetwork: SocialNetworkEnum) {
        isInProgress.setValue(false)
        val token = accessToken.getValue()
        // A token from the provider login takes precedence; the response's token is used only when
        // none was stored.
        if (token == null) {
            accessToken.setValue(response?.authData?.accessToken)
        }
        if (response?.isAuthorized == true) {
            val authData = response.authData
            if (authData != null) {
                // New Google accounts skip email confirmation and follow the normal post-login
                // navigation, while other new accounts open the confirmation flow and set
                // isNewAccount to hold it.
                if (authData.isNewAccount == true && socialNetwork != SocialNetworkEnum.GOOGLE) {
                    isNewAccount = true
                    authRouter.navigate(AuthNavigation.instance.emailConfirmationFlow(authData.email))
                } else {
                    isNewAccount = false
                }
                account.setAccountCredentials(authData.accountId, authData.email, authData.authToken)
            }
        } else if (response?.isNeedEmail == true) {
            var email = response.authData?.email
            // Falls back to the email from a UserSession login result when the server response has
            // none; the value may still be null.
            if (email == null) {
                email = (authInfo.value as? AuthResult.UserSession)?.email
            }
            this.email.setValue(email)
            authRouter.navigate(AuthNavigation.instance.emailVerificationFlow(email))
            analytics.onSocialEmailEntered(socialNetwork.id, email)
        }else if(response?.isNeedAuth == true){
            // The email field takes the response's email, which may be null, before opening the
            // final step.
            email.value = response.authData?.email
            authRouter.navigate(AuthNavigation.instance.finalStepFlow(false))
            analytics.onSocialAccountSelected(socialNetwork.id, response.authData?.accountId)
        }
    }
}
