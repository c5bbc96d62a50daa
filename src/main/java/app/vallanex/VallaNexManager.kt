/*
 * Keeps push notification consent and server-side subscription status in step for two channels:
 * service pushes, registered with a Firebase device token, and marketing pushes, switched on or
 * off through a subscription source. Consent flags live in preferences behind MutableState
 * adapters, and flow wrappers copy every write into an Rx subject. Separate preference keys record
 * what the server last confirmed, as true, false or absent. Sign-in, consent changes and logout
 * check consent, the remote config flag and those stored results to decide whether to register,
 * unregister, subscribe or unsubscribe. Progress is published on firebaseState and marketingState,
 * and failures as integer codes on error.
 */
package app.vallanex

import kotlinx.coroutines.flow.MutableStateFlow
import android.annotation.SuppressLint
import app.config5.AppConfigRepo
import app.locale2.DistinctSource
import app.locale2.MutableState
import app.locale2.Preferences
import app.locale2.negate
import app.messaging.MessageSource
import app.booking.cart.OfferList
import app.galvenor.MarketingSubscriptionSource
import app.galvenor.PushSubscriptionSource
import app.galvenor.SubscriptionStatusSource
import app.notification.model.SubscriptionStatus
import app.notification.model.updateSubscriptionStatus
import app.subscription4.SubscriptionChannel
import notification.push.NotificationService
import notification.push.PushTokenSource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.utils.anyMatches

/**
 * Several public methods subscribe to the Completable they build and discard the disposable, while
 * subscribeForToken and clearAndSubscribe return it for the caller to run.
 */
class VallaNexManager(
    private val configRepo: AppConfigRepo,
    private val preferences: Preferences,
    private val tokenRepo: PushTokenSource,
    private val notificationsRepo: NotificationService,
    private val hasMobileSubscriptionUseCase: PushSubscriptionSource,
    private val mobileSubscriptionUseCase: MarketingSubscriptionSource,
    private val changeEmailSubscriptionsStatusUseCase: SubscriptionStatusSource,
    eventBus: MessageSource<OfferList>,
) : NotificationsInteractor, PushNotificationSettingsInteractor {
    /**
     * Marketing consent is read from and written to preferences by the inner adapter, and each set
     * or update is also pushed to the wrapper's subject.
     */
    private val marketingEnabled = MarketingConsentFlow(
        MarketingConsentPref(
            key = "PREF_IS_MARKETING_CONSENT_ENABLED",
            preferences = preferences,
        )
    )
    private val serviceEnabled = ServiceConsentFlow(
        ServiceConsentPref(
            key = "PREF_IS_SERVICE_CONSENT_ENABLED",
            preferences = preferences,
        )
    )

    /**
     * True only after onSignInChanged(true) while the remote config flag is on, and false
     * otherwise.
     */
    private var signedIn: Boolean = false

    // Error codes: 0 - all notifications disabled, 1 - firebase unsubscribe failed,
    // 2 - marketing unsubscribe failed, 3 - firebase registration failed, 4 - marketing subscribe failed
    private val errorSubject = PublishSubject.create<Int>()
    override val error: PublishSubject<Int>
        get() = errorSubject

    /**
     * Starts as UNAVAILABLE and moves through in-progress, subscribed and unsubscribed as
     * registration calls run.
     */
    val firebaseState: BehaviorSubject<SubscriptionStatus> =
        BehaviorSubject.createDefault(SubscriptionStatus.UNAVAILABLE)
    /**
     * Starts as false and is only handed out through getSubscribedState.
     */
    private val subscribedState = BehaviorSubject.createDefault(false)

    /**
     * Created without a default, so subscribers receive nothing until the first marketing status
     * is pushed.
     */
    val marketingState: BehaviorSubject<SubscriptionStatus> =
        BehaviorSubject.create<SubscriptionStatus>()

    init {
        // When an OfferList event lists MARKETING_PUSH among its unsubscribed channels, marketing
        // consent and the stored result are both reset. The handler runs on the computation
        // scheduler, and the subscription is never disposed here.
        eventBus.getObservable()
            .observeOn(Schedulers.computation())
            .ofType(OfferList::class.java)
            .filter { unsubscription ->
                unsubscription.unsubscribe.anyMatches { it == SubscriptionChannel.MARKETING_PUSH }
            }
            .subscribe { this.resetMarketingFlag() }
    }

    @SuppressLint("CheckResult")
    override fun onAccountSignIn(accountId: String, authToken: String?) {
        // Registration needs both an auth token and service consent. Marketing is set up from
        // stored consent and is skipped by initMarketingSubscription if a marketing result is
        // already stored.
        if (authToken != null && isServiceEnabled) {
            subscribeFirebaseToken(authToken, null)
                .subscribe()
        }
        if (isMarketingEnabled) initMarketingSubscription(accountId).subscribe()
    }

    override val isSignedIn: Boolean
        get() {
            return signedIn
        }

    override fun onSignInChanged(isSignedIn: Boolean) {
        // Statuses are refreshed from consent only when the user is signed in and the remote
        // config flag is on. Otherwise only the flag is cleared and the subjects keep their last
        // values.
        if (isSignedIn && isConfigEnabled()) {
            this.signedIn = true
            firebaseState.updateSubscriptionStatus(isServiceEnabled)
            marketingState.updateSubscriptionStatus(isMarketingEnabled)
        } else {
            this.signedIn = false
        }
    }

    override val isNotificationsEnabled: Boolean
        get() {
            return notificationsRepo.isNotificationEnabled()
        }

    override val isMarketingEnabled: Boolean
        get() {
            return marketingEnabled.get()
        }

    override val isServiceEnabled: Boolean
        get() {
            return serviceEnabled.get()
        }

    /**
     * The consent is written first, so that syncMarketingSubscription reads the new value. Without
     * an account id only the consent changes.
     */
    override fun setMarketingEnabled(accountId: String?, isEnabled: Boolean) {
        marketingEnabled.set(isEnabled)
        if (accountId != null) syncMarketingSubscription(accountId)
    }

    override fun onMarketingConsentChanged(accountId: String?) {
        // negate is applied to the stored consent, and the server is then synced with whatever
        // value results.
        marketingEnabled.negate()
        if (accountId != null) syncMarketingSubscription(accountId)
    }

    override fun onLogout(accountToken: String?) {
        // The service consent is changed first, because refreshFirebaseRegistration reads
        // isServiceEnabled to choose between unregistering and registering.
        serviceEnabled.negate()
        refreshFirebaseRegistration(accountToken)
    }

    override fun getSubscribedState(): BehaviorSubject<Boolean> {
        return subscribedState
    }

    override fun subscribeForToken(authToken: String?, fireBaseToken: String?): Completable {
        // With service consent off, this completes at once without touching the token or the
        // server.
        return if (isServiceEnabled) subscribeFirebaseToken(authToken, fireBaseToken)
        else Completable.complete()
    }

    override fun cancelNotification(notificationId: Int) {
        // -1 is never passed on to the notification service.
        if (notificationId != -1) {
            notificationsRepo.cancelNotification(notificationId)
        }
    }

    override val marketingFlow: Observable<Boolean> = marketingEnabled.changes

    override val serviceFlow: Observable<Boolean> = serviceEnabled.changes

    override fun clearAndSubscribe(accountId: String, authToken: String?): Completable {
        // Both parts run in parallel, and the merge completes only when both complete, so a null
        // auth token (which makes the first part never terminate) keeps it open. An error from
        // either part ends it with that error.
        return unsubscribeWithToken(authToken).mergeWith(clearMarketingSubscription(accountId))
    }

    override fun setSubscription(accountId: String, isSubscribed: Boolean) {
        if (isSubscribed) {
            // isSubscribed is passed straight to fetchStatus, and the call is started here with
            // its result ignored.
            changeEmailSubscriptionsStatusUseCase.fetchStatus(accountId, true).subscribe()
        } else {
            changeEmailSubscriptionsStatusUseCase.fetchStatus(accountId, false).subscribe()
        }
    }

    override fun restoreStates() {
        // Fills in only consents that were never stored, copying the last server result for that
        // channel, or false when none is stored. For example, with no marketing consent stored and
        // SUBSCRIBED_TO_MARKETING_NOTIFICATIONS true, marketing consent becomes true.
        for ((state, value) in sequenceOf(
            marketingEnabled to readMarketingSubscribed(),
            serviceEnabled to readFirebaseRegistered(),
        )) {
            if (!state.isSet) state.set(value ?: false)
        }
    }

    private fun subscribeFirebaseToken(authToken: String?, fireBaseToken: String?): Completable {
        return when {
            // Returns a Completable that never terminates, so nothing is sent when there is no
            // auth token, the config flag is off, or the server registration is already recorded
            // as true.
            authToken == null || !isConfigEnabled() || readFirebaseRegistered() == true -> Completable.never()

            else -> {
                // This status is emitted when the method is called, not when the result is
                // subscribed to. A supplied token is used as given, and only a null one triggers a
                // fetch.
                firebaseState.onNext(SubscriptionStatus.SUBSCRIBE_IN_PROGRESS)
                (fireBaseToken?.let { Single.just(it) } ?: tokenRepo.fetchPushToken())
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable { if (it.isBlank()) Completable.error(IllegalStateException("empty token")) else notificationsRepo.registerDevice(authToken, it) }
                    .doOnComplete {
                        // Recording true here is what makes later calls skip re-registration until
                        // logout or a failure clears the key.
                        preferences.set("registeredFirebaseOnServer", true)
                        firebaseState.onNext(SubscriptionStatus.SUBSCRIBED)
                    }
                    .doOnError {
                        // The stored registration is overwritten with null so that the next
                        // attempt is not skipped. doOnError leaves the error in the stream for the
                        // subscriber.
                        preferences.set("registeredFirebaseOnServer", null)
                        errorSubject.onNext(3)
                        firebaseState.onNext(SubscriptionStatus.UNSUBSCRIBED)
                    }
            }
        }
    }

    private fun unsubscribeWithToken(authToken: String?): Completable {
        return unsubscribeFirebaseToken(authToken)
    }

    private fun unsubscribeFirebaseToken(authToken: String?): Completable {
        return when (authToken) {
            null -> Completable.never()
            else -> {
                // The stored registration is cleared and the in-progress status emitted as soon as
                // this is called, before the unregister request runs or succeeds.
                preferences.set("registeredFirebaseOnServer", null)
                firebaseState.onNext(SubscriptionStatus.UNSUBSCRIBE_IN_PROGRESS)

                tokenRepo.fetchPushToken()
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable {
                        // A blank token means there is nothing to unregister, so the call counts
                        // as success without contacting the server.
                        if (it.isBlank()) Completable.complete()
                        else notificationsRepo.unregisterDevice(authToken, it)
                    }
                    .doOnComplete {
                        firebaseState.onNext(SubscriptionStatus.UNSUBSCRIBED)
                    }
                    .doOnError {
                        // On failure the device is assumed to still be registered, so the status
                        // goes back to SUBSCRIBED. The stored flag stays cleared.
                        firebaseState.onNext(SubscriptionStatus.SUBSCRIBED)
                        errorSubject.onNext(1)
                    }
            }
        }
    }

    private fun subscribeMarketing(accountId: String): Completable = when {
        // Never terminates when the config flag is off or the stored marketing result is already
        // true, so an existing subscription is not requested again.
        !isConfigEnabled() || readMarketingSubscribed() == true -> Completable.never()
        else -> {
            val handleFailedSubscribe = {
                errorSubject.onNext(4)
                marketingState.onNext(SubscriptionStatus.UNSUBSCRIBED)
            }
            marketingState.onNext(SubscriptionStatus.SUBSCRIBE_IN_PROGRESS)
            mobileSubscriptionUseCase.fetchStatus(accountId, true)
                .doOnSuccess {
                    // A false result is handled like an error: code 4 and UNSUBSCRIBED, with
                    // nothing stored.
                    if (it) {
                        saveMarketingSubscribed(it)
                        marketingState.onNext(SubscriptionStatus.SUBSCRIBED)
                    } else {
                        handleFailedSubscribe()
                    }
                }
                .doOnError { handleFailedSubscribe() }
                .ignoreElement()
        }
    }

    private fun unsubscribeMarketing(accountId: String): Completable {
        marketingState.onNext(SubscriptionStatus.UNSUBSCRIBE_IN_PROGRESS)
        return mobileSubscriptionUseCase.fetchStatus(accountId, false)
            .doOnSuccess {
                // Whatever the server returns is stored. false means the unsubscribe took effect,
                // and true means the subscription is still active, which is reported as failure
                // code 2.
                saveMarketingSubscribed(it)
                when {
                    !it -> handleSuccessUnsubscribe()
                    else -> handleFailedUnsubscribe()
                }
            }
            .doOnError {
                handleFailedUnsubscribe()
            }
            .ignoreElement()
    }

    private fun clearMarketingSubscription(accountId: String): Completable {
        marketingState.onNext(SubscriptionStatus.UNSUBSCRIBE_IN_PROGRESS)
        return mobileSubscriptionUseCase.fetchStatus(accountId, false)
            .flatMapCompletable { isSubscribed ->
                when {
                    // On success the stored result is set to null rather than false, so a later
                    // sync takes the init path again.
                    !isSubscribed -> {
                        handleSuccessUnsubscribe()
                        saveMarketingSubscribed(null)
                        Completable.complete()
                    }

                    else -> {
                        handleFailedUnsubscribe()
                        Completable.error(Exception("Clear marketing subscription error"))
                    }
                }
            }.onErrorResumeNext {
                when {
                    // Errors, including the one raised just above when the server still reports a
                    // subscription, reach the caller only while the config flag is on. Otherwise
                    // they are turned into completion.
                    isConfigEnabled() -> Completable.error(it)
                    else -> Completable.complete()
                }
            }
    }

    private fun initMarketingSubscription(accountId: String): Completable {
        return when {
            // Runs only when no marketing result is stored, so it sets up the subscription at most
            // once until the key is cleared again.
            readMarketingSubscribed() != null -> Completable.never()
            else -> {
                // No result is stored at this point, so the current status comes from
                // hasMobileSubscriptionUseCase, and that answer is stored before acting on it.
                currentSubscribedOrDefault()
                    .flatMapCompletable { currentSubscribed ->
                        saveMarketingSubscribed(currentSubscribed)
                        when (currentSubscribed) {
                            true -> {
                                marketingState.onNext(SubscriptionStatus.SUBSCRIBED)
                                Completable.complete()
                            }

                            else -> {
                                marketingState.onNext(SubscriptionStatus.SUBSCRIBE_IN_PROGRESS)
                                // If the server reports no subscription, one is requested. For
                                // example, an initial false leads to fetchStatus(accountId, true),
                                // and a true reply then stores true and emits SUBSCRIBED.
                                mobileSubscriptionUseCase.fetchStatus(
                                    zenvinexId = accountId,
                                    isSubscribed = true
                                )
                                    .flatMapCompletable { isSuccess ->
                                        when {
                                            isSuccess -> {
                                                marketingState.onNext(SubscriptionStatus.SUBSCRIBED)
                                                saveMarketingSubscribed(isSuccess)
                                                Completable.complete()
                                            }

                                            else -> {
                                                marketingState.onNext(SubscriptionStatus.UNSUBSCRIBED)
                                                errorSubject.onNext(4)
                                                Completable.error(Exception("Init marketing pushes subscription error"))
                                            }
                                        }
                                    }
                            }
                        }
                    }
            }
        }
    }

    override val dialogVisible = MutableStateFlow(false)

    override fun enableVallaNex(accountId: String?) = setMarketingEnabled(accountId, true)

    // The push token is registered with the account's auth token at sign-in (onAccountSignIn).
    override fun enableServicePush(accountId: String?) = serviceEnabled.set(true)

    private fun refreshFirebaseRegistration(accountToken: String?) {
        // Returns early if firebaseState holds no value.
        val status = firebaseState.value ?: return
        val subscribed = status.isSubscribedOrInProgress
        // With system notifications off and no registration active or pending, only error code 0
        // is emitted.
        if (!isNotificationsEnabled && !subscribed) {
            errorSubject.onNext(0)
            return
        }
        when {
            // Unregisters only when service consent is off and a registration is active or
            // pending. Every other case goes to subscribeFirebaseToken, which itself does nothing
            // if the registration is already recorded or the token or config is missing.
            !isServiceEnabled && subscribed -> unsubscribeFirebaseToken(accountToken)
            else -> subscribeFirebaseToken(accountToken, null)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    private fun resetMarketingFlag() {
        marketingEnabled.set(false)
        // The stored result becomes false, not null, so later syncs use subscribe or unsubscribe
        // instead of the init path.
        saveMarketingSubscribed(false)
    }

    private fun syncMarketingSubscription(accountId: String) {
        val isEnabled = isMarketingEnabled
        readMarketingSubscribed().let { currentSubscribed ->
            when {
                // The checks run in order. With notifications off, a stored true still lets an
                // unsubscribe through, while false or absent emits code 0 and stops.
                !isNotificationsEnabled && currentSubscribed != true -> {
                    errorSubject.onNext(0)
                    return
                }

                // With no stored result, only the init path is used, and only when consent is on.
                // When consent is off nothing is sent.
                currentSubscribed == null -> {
                    if (isEnabled) {
                        initMarketingSubscription(accountId).subscribe()
                    }
                    return
                }
            }
            when {
                // For example, with stored false and consent true this calls subscribeMarketing,
                // and with stored true and consent false it calls unsubscribeMarketing.
                isEnabled -> subscribeMarketing(accountId)
                else -> unsubscribeMarketing(accountId)
            }.subscribe()
        }
    }

    private fun handleSuccessUnsubscribe() {
        marketingState.onNext(SubscriptionStatus.UNSUBSCRIBED)
    }

    private fun handleFailedUnsubscribe() {
        marketingState.onNext(SubscriptionStatus.SUBSCRIBED)
        errorSubject.onNext(2)
    }

    private fun currentSubscribedOrDefault(): Single<Boolean> {
        // Prefers the stored marketing result and asks hasMobileSubscriptionUseCase only when none
        // is stored.
        return readMarketingSubscribed()?.let { Single.just(it) } ?: hasMobileSubscriptionUseCase.invoke()
    }

    private fun isConfigEnabled() = configRepo.currentConfig.enabled

    private fun saveMarketingSubscribed(value: Boolean?) {
        // A null value is written by clearMarketingSubscription so that readMarketingSubscribed
        // later reports no stored result.
        preferences.set("SUBSCRIBED_TO_MARKETING_NOTIFICATIONS", value)
    }

    private fun readFirebaseRegistered(): Boolean? {
        // Gives three states: null when the key is absent, otherwise the stored boolean.
        return if (preferences.contains("registeredFirebaseOnServer")) {
            preferences.getBoolean("registeredFirebaseOnServer", false)
        } else {
            null
        }
    }

    private fun readMarketingSubscribed(): Boolean? {
        return if (preferences.contains("SUBSCRIBED_TO_MARKETING_NOTIFICATIONS")) {
            preferences.getBoolean("SUBSCRIBED_TO_MARKETING_NOTIFICATIONS", false)
        } else {
            null
        }
    }

    /**
     * set and update are overridden so that every change is mirrored into the subject; all other
     * MutableState members go straight to the wrapped source.
     */
    internal class ServiceConsentFlow(
        private val sourceValue: MutableState<Boolean>,
    ) : DistinctSource<Boolean>, MutableState<Boolean> by sourceValue {
        private val source: MutableState<Boolean> get() = sourceValue

        /**
         * Seeded only when a value is already stored, so subscribers receive nothing until the
         * first set or update.
         */
        private val mirror = BehaviorSubject.create<Boolean>().also { mirror ->
            if (source.isSet) mirror.onNext(source.get())
        }

        override val state: Observable<Boolean>
            get() = mirror

        override fun set(value: Boolean) {
            source.set(value)
            mirror.onNext(value)
        }

        override fun update(mapper: (Boolean) -> Boolean) {
            source.update(mapper = mapper)
            // The new value is read back from the source after update and published only if one is
            // now stored.
            if (isSet) mirror.onNext(get())
        }
    }

    /**
     * Same mirroring as ServiceConsentFlow, applied to marketing consent.
     */
    internal class MarketingConsentFlow(
        private val sourceValue: MutableState<Boolean>,
    ) : DistinctSource<Boolean>, MutableState<Boolean> by sourceValue {
        private val source: MutableState<Boolean> get() = sourceValue

        private val mirror = BehaviorSubject.create<Boolean>().also { mirror ->
            if (source.isSet) mirror.onNext(source.get())
        }

        override val state: Observable<Boolean>
            get() = mirror

        override fun set(value: Boolean) {
            source.set(value = value)
            mirror.onNext(value)
        }

        override fun update(mapper: (Boolean) -> Boolean) {
            source.update(mapper = mapper)
            if (isSet) mirror.onNext(get())
        }
    }

    /**
     * Boolean consent stored under one preference key, and isSet tells whether that key exists.
     */
    internal class ServiceConsentPref(
        private val key: String,
        private val preferences: Preferences,
    ) : MutableState<Boolean> {
        override val isSet: Boolean
            get() = preferences.contains(key)

        override fun get(): Boolean {
            val value: Boolean? = if (preferences.contains(key)) {
                preferences.getBoolean(key, false)
            } else {
                null
            }
            // get requires the key to be present, because the !! throws NullPointerException when
            // it is absent, so check isSet before calling it.
            return value!!
        }

        override fun set(value: Boolean) {
            preferences.set(key, value)
        }
    }

    /**
     * Same storage as ServiceConsentPref, used for the marketing consent key.
     */
    internal class MarketingConsentPref(
        private val key: String,
        private val preferences: Preferences,
    ) : MutableState<Boolean> {
        override val isSet: Boolean
            get() = preferences.contains(key)

        override fun get(): Boolean {
            val value: Boolean? = if (preferences.contains(key)) {
                preferences.getBoolean(key, false)
            } else {
                null
            }
            // As with ServiceConsentPref, calling get with the key absent throws at the !!.
            return value!!
        }

        override fun set(value: Boolean) {
            preferences.set(key, value)
        }
    }
}
