/*
 * Connects the Intercom SDK to the app's account and locale state. The constructor starts
 * forwarding push tokens. init() then configures the SDK, logs a user in and subscribes to account
 * and locale streams, and those subscriptions are passed to add. Account and locale events log the
 * user out, log them in again or push refreshed user attributes, and updateUser is the single path
 * that sends attributes. Unread-count listeners are kept by caller key so removeItem can detach
 * them.
 */
package app.support.intercom

import android.annotation.SuppressLint
import android.content.Context
import account.AccountView
import app.ui.requireApplication
import app.locale.codes.CountryCode
import environment.AppEnvironmentRepository
import language.Language
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.main.ApplicationInfo2
import app.main.BuildType
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UnreadConversationCountListener
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import java.util.concurrent.ConcurrentHashMap
import notification.push.PushTokenSource
import ru.zenvinex.core.main.utils.toLowerEnglish
import specialservice.view.SpecialServiceView
import io.reactivex.rxjava3.schedulers.Schedulers
import android.util.Log

class IntercomSupportChatImpl(
    private val context: Context,
    private val account: AccountView,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    private val tokenRepo: PushTokenSource,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val applicationInfo: ApplicationInfo2
) : SpecialServiceView,
    ItemSink by BufferedItemSink() {

    /**
     * Lazy, so the context is first resolved as an Application when initializeIntercom or
     * sendToken needs it.
     */
    private val application by lazy { context.requireApplication(ERROR_MESSAGE_INVALID_CONTEXT) }
    /**
     * Holds the exact SDK listener object that observeItem created for each key, because removal
     * needs that same instance.
     */
    private val unreadListeners = ConcurrentHashMap<Int, UnreadConversationCountListener>()

    /**
     * Volatile because clear() reads it outside the instance lock.
     */
    @Volatile
    private var loggedIn = false
    /**
     * Last flag received from the account profile; it is sent as a custom attribute only while
     * signed in.
     */
    private var zenreTro: Boolean = false

    init {
        // Runs at construction, before init(), so tokens can reach sendToken before Intercom is
        // initialised.
        observeTokenChanges()
    }

    private fun getLocaleTag(): String {
        // Example: country "DE" with language code "en" gives "de-en".
        return getLocalizationStateUseCase().run { "$country-${language.code}" }.toLowerEnglish()
    }

    private fun getIntercomClient(): Intercom = Intercom.client()

    /**
     * Rebuilt on every update from the current locale and brand; updateUser layers the optional
     * block and identity fields on top.
     */
    private fun createUserAttributes() = UserAttributes.Builder()
        .withLanguageOverride(getLanguage().code)
        .withCustomAttribute("Locale", getLocaleTag())
        .withCustomAttribute("brand", appEnvironmentRepository.brand.url)
        .withCustomAttribute("country_code", CountryCode.of(getLocalizationStateUseCase().country))
        .withCustomAttribute("platform", ANDROID_PLATFORM)

    private fun getFullName() = "${account.firstName.orEmpty()} ${account.lastName.orEmpty()}".trim()

    /**
     * Only Russian is kept. Any other language, or none, falls back to English.
     */
    private fun getLanguage(): Language = getLocalizationStateUseCase().language?.takeIf {
        it == Language.RUSSIAN
    } ?: Language.ENGLISH

    private fun initializeIntercom() {
        // Debug builds use the debug key and app id, while staging and release share the same
        // pair.
        val apiKey = context.getString(
            when (applicationInfo.buildType()) {
                BuildType.DEBUG -> R.string.intercom_api_key_debug
                BuildType.STAGING -> R.string.intercom_api_key
                BuildType.RELEASE -> R.string.intercom_api_key
            }
        )
        val appId = context.getString(
            when (applicationInfo.buildType()) {
                BuildType.DEBUG -> R.string.intercom_app_id_debug
                BuildType.STAGING -> R.string.intercom_app_id
                BuildType.RELEASE -> R.string.intercom_app_id
            }
        )

        // Must run before any Intercom.client() call, which is why init() calls this first.
        Intercom.Companion.initialize(application, apiKey, appId)
        Intercom.Companion.setLogLevel(
            if (appEnvironmentRepository.isLoggingEnabled()) Intercom.LogLevel.VERBOSE
            else Intercom.LogLevel.DISABLED
        )
        // Hides the launcher and in-app messages, so the chat is shown only through present() in
        // clear().
        with(getIntercomClient()) {
            setLauncherVisibility(Intercom.Visibility.GONE)
            setInAppMessageVisibility(Intercom.Visibility.GONE)
        }
    }

    private fun logout() {
        synchronized(this) {
            // client.logout runs inside the block, so the attribute update sent afterwards carries
            // "unavailable" for language, locale, brand and country.
            updateUser { client, userAttributesBuilder ->
                client.logout()
                clearUserAttributes(userAttributesBuilder)
            }
            loggedIn = false
        }
    }

    private fun loginIdentifiedUser() {
        // Without an auth login nothing is sent and loggedIn keeps its previous value.
        val authLogin = account.authLogin ?: return
        updateUser { client, builder ->
            client.loginIdentifiedUser(
                Registration.create()
                    .withUserId(account.accountId))
            client.setUserHash(authLogin)
            builder
        }
        // Set once updateUser returns, whatever the outcome of its asynchronous callback.
        loggedIn = true
    }

    private fun loginUnidentifiedUser() {
        updateUser { client, builder ->
            client.loginUnidentifiedUser()
            builder
        }
        loggedIn = true
    }

    private fun registerUser() {
        // Takes the same lock as logout and the locale handler, so login, logout and locale
        // refreshes do not interleave.
        synchronized(this) {
            if (account.isSignedIn()) {
                loginIdentifiedUser()
            } else {
                loginUnidentifiedUser()
            }
        }
    }

    private fun subscribeToAccount() {
        // Both sign-out outcomes log out, and a sign-in registers the user again.
        account
            .subscribe(
                onSignedInSuccess = { registerUser() },
                onSignedOutSuccess = ::logout,
                onSignedOutError = { logout() },
                onIntercomZenreTro = { profile ->
                    if (profile != null) {
                        zenreTro = profile.zenreTro
                        updateUser()
                        getIntercomClient().logEvent(
                            "fetched-pr-support",
                            mapOf(
                                "time" to profile.time,
                                "platform" to "android",
                            )
                        )
                    }
                },
            )
            .let(::add)
    }

    private fun subscribeToLocaleChanges() {
        // distinctUntilChanged on the language alone means a change of country only does not
        // trigger an update.
        getLocalizationChangedStateUseCase()
            .map { it.language }
            .distinctUntilChanged()
            .subscribe {
                synchronized(this) {
                    updateUser()
                }
            }
            .let(::add)
    }

    /**
     * Overwrites the values that createUserAttributes set; the platform attribute is left as is.
     */
    private fun clearUserAttributes(attributesBuilder: UserAttributes.Builder) = attributesBuilder
        .withLanguageOverride(UNAVAILABLE)
        .withCustomAttribute("Locale", UNAVAILABLE)
        .withCustomAttribute("brand", UNAVAILABLE)
        .withCustomAttribute("country_code", UNAVAILABLE)

    @SuppressLint("CheckResult")
    private fun observeTokenChanges() {
        tokenRepo
            .fetchPushToken()
            .observeOn(Schedulers.io())
            .subscribe(::sendToken)
    }

    /**
     * Order: base attributes, then the optional block, which may log the client in or out and
     * replace the builder, then identity fields when signed in, then one updateUser call.
     */
    private fun updateUser(
        updateUserBlock: ((Intercom, UserAttributes.Builder) -> UserAttributes.Builder)? = null
    ) {
        var attrBuilder = createUserAttributes()
        updateUserBlock?.let { block ->
            attrBuilder = block(getIntercomClient(), attrBuilder)
        }
        if (account.isSignedIn()) {
            attrBuilder.withUserId(account.accountId)
                .withEmail(account.birthDate)
                .withPhone(account.countryCode)
                .withName(getFullName())
                .withCustomAttribute("zenreTro", zenreTro)
        }
        getIntercomClient().updateUser(
            attrBuilder.build(),
            object : IntercomStatusCallback {
                override fun onSuccess() {}
                // Failures are only logged, and the caller is not told.
                override fun onFailure(intercomError: IntercomError) {
                    Log.e(TAG, "updateUser onFailure: $intercomError")
                }
            }
        )
    }

    /**
     * Initialisation must come first, because every later step calls Intercom.client().
     */
    override fun init() {
        initializeIntercom()
        registerUser()
        subscribeToAccount()
        subscribeToLocaleChanges()
    }

    override fun clear() {
        // logout always leaves loggedIn false, so registerUser runs and logs in again under the
        // current account state.
        logout()
        if (!loggedIn) registerUser()

        // The features are read, the chat is presented regardless of them
        account.getFeatures()
        getIntercomClient().present()
    }

    override fun dismiss() {
        getIntercomClient().handlePushMessage()
    }

    /**
     * Wraps the Kotlin callback in an SDK listener and stores it under the key before attaching
     * it.
     */
    override fun observeItem(hashCode: Int, listener: (Int) -> Unit) {
        UnreadConversationCountListener { listener(it) }.apply {
            unreadListeners.put(hashCode, this)
            getIntercomClient().addUnreadConversationCountListener(this)
        }
    }

    override fun removeItem(hashCode: Int) {
        // An unknown key does nothing.
        unreadListeners.get(hashCode)?.run {
            unreadListeners.remove(hashCode)
            getIntercomClient().removeUnreadConversationCountListener(this)
        }
    }

    override fun sendToken(token: String) {
        // Creates a push client on each call and passes the lazily resolved Application.
        IntercomPushClient().sendTokenToIntercom(application, token)
    }

    companion object {
        private const val ANDROID_PLATFORM = "android"
        private const val ERROR_MESSAGE_INVALID_CONTEXT = "Invalid context"
        private const val UNAVAILABLE = "unavailable"
        private const val TAG = "IntercomSupportChatImpl"
    }
}
