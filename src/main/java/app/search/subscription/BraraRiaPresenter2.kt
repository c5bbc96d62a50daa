/*
 * Keeps a price-subscription status for the current search query and runs the subscribe and
 * unsubscribe flows behind it. Availability updates and account changes both lead to
 * checkOwnSubscription, which asks the interactor whether the query's search id is subscribed.
 * switchState sends a user toggle through notification, sign-in and connectivity checks before
 * startSubscribe or unsubscribe call the interactor, and dialogs are awaited through the router's
 * async actions. Every status change goes through updateState into statusState. Departure and
 * arrival point types looked up at startup are cached in locationTypes and read when subscription
 * parts are built.
 */
package app.search.subscription

import app.fragment.BaseViewModel
import app.fragment.ConditionalLiveData
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.search.pricesubs.PriceSubsFilterChecker
import app.search.pricesubs.BraraRiaAvailability
import app.search.pricesubs.BraraRiaInteractor
import app.search.query.SearchQuery
import app.screen2.ScreenKey
import ru.zenvinex.api.account.model.auth.AccountData
import app.subscription.BraraRiaPart
import app.subscription.SearchPointType
import app.ui.isAtLeastTiramisu
import app.filters.SearchController
import app.filters.SearchSessionRepository
import account.AccountView
import app.vallanex.NotificationsInteractor
import suggest.GeoSuggests
import price.subscription.SubscriptionStatus
import subscriptions.analytics.SubscriptionAnalytics
import travel.model.Location2
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * checkAvailability is used only in init and is not kept as a property, unlike the other
 * constructor arguments.
 */
class BraraRiaPresenter2(
    private val searchSession: SearchController,
    private val account: AccountView,
    private val analytics: SubscriptionAnalytics,
    private val connectivityMonitor: Connectivity,
    private val interactor: BraraRiaInteractor,
    private val notificationsInteractor: NotificationsInteractor,
    private val router: AppNavigator,
    private val searchIdHelper: SearchSessionRepository,
    private val geoSuggests: GeoSuggests,
    checkAvailability: BraraRiaAvailability,
    private val rzdFlagForSubscriptionUseCase: PriceSubsFilterChecker
) : BaseViewModel() {

    /**
     * checkOwnSubscription, switchState and unsubscribe do nothing unless this holds true. Only
     * onAvailabilityChanged writes it and subscriptionAvailable, and it sets both to the same
     * value.
     */
    private val subscriptionAllowed = ConditionalLiveData<Boolean>(true)
    private val subscriptionAvailable = ConditionalLiveData<Boolean>(true)
    /**
     * Current subscription status. A null value means no status has been set yet, which
     * checkOwnSubscription treats as the first load. A Pending value marks a subscription that is
     * waiting for sign-in.
     */
    private val statusState = ConditionalLiveData<SubscriptionStatus>(true)
    /**
     * Maps a location code string to its point type. prepareLocationTypes fills it asynchronously
     * and startSubscribe reads it. Every access locks the map because the read happens inside an
     * Rx chain that is not pinned to the main thread.
     */
    private val locationTypes = HashMap<String, SearchPointType>()

    /**
     * Each availability emission resets both flags and re-checks the subscription. The account
     * observer and the location-type prefetch are registered right after it.
     */
    init {
        add(
            checkAvailability.observeAvailability()
                    .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { isAvailable: Boolean -> onAvailabilityChanged(isAvailable) })
        )
        searchSessionStateSetup()
        prepareLocationTypes()
    }

    val state: ConditionalLiveData<SubscriptionStatus>
        get() = statusState

    val allowed: ConditionalLiveData<Boolean>
        get() = subscriptionAllowed

    val available: ConditionalLiveData<Boolean>
        get() = subscriptionAvailable

    /**
     * Handles the POST_NOTIFICATIONS request made on Android 13 and later. A grant replays the
     * subscribe toggle with the BELL source, and a denial opens the notifications settings route
     * instead.
     */
    private fun onPostNotificationsPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            switchState(true, SubscriptionAnalytics.SubscriptionSource.BELL)
        } else {
            navigateToNotificationsSettings()
        }
    }

    /**
     * Both flags take the same value before the re-check, so a switch to available fetches the
     * status at once. When unavailable, checkOwnSubscription returns at its first guard.
     */
    private fun onAvailabilityChanged(available: Boolean) {
        subscriptionAllowed.setValue(available)
        subscriptionAvailable.setValue(available)
        checkOwnSubscription()
    }

    /**
     * Resolves the status in this order. If subscription is not allowed, the status stays as it
     * is. A signed-out user gets Stored(false). A Pending status is reset and the subscribe toggle
     * is replayed. Otherwise the interactor is asked. Example: a user sent to sign in from
     * switchState signs in, the account observer calls this method, it finds Pending, and
     * switchState(true, BELL) resumes the subscription.
     */
    fun checkOwnSubscription() {
        // Subscription is not allowed.
        if (subscriptionAllowed.value != true) {
            return
        }
        if (!account.isSignedIn()) { // no account
            updateState(SubscriptionStatus.Stored(false))
            return
        }
        // Resume a subscription that was waiting for authorization
        val wasInRequestProcess = statusState.value is SubscriptionStatus.Pending
        if (wasInRequestProcess) {
            updateState(SubscriptionStatus.Stored(false))
            switchState(true, SubscriptionAnalytics.SubscriptionSource.BELL)
            return
        }
        // During the initial load - requested
        val firstLaunchEver = statusState.value == null
        // Only the very first load shows Requested(false) while the request runs. Later re-checks
        // keep the current status visible until the result arrives.
        if (firstLaunchEver) {
            updateState(SubscriptionStatus.Requested(false))
        }
        val statusRequest = getSearchQuery()
            .flatMap { query: SearchQuery ->
                interactor.isSubscribed(searchIdHelper.createSearchId(query))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: Boolean ->
                    updateState(SubscriptionStatus.Stored(result))
                },
                {
                    // A failed lookup leaves an existing status unchanged. It replaces only the
                    // initial Requested(false), so the first check does not stay in the requested
                    // state.
                    if (firstLaunchEver) {
                        updateState(SubscriptionStatus.Stored(false))
                    }
                }
            )
        add(statusRequest)
    }

    /**
     * Requested(isSubscribed) is shown first as the target state. Turning off goes to the
     * confirmation dialog. Turning on checks notifications before sign-in, so a signed-out user
     * with notifications off sees only the notifications suggestion.
     */
    fun switchState(isSubscribed: Boolean, source: SubscriptionAnalytics.SubscriptionSource) {
        if (subscriptionAllowed.value != true) {
            return
        }
        updateState(SubscriptionStatus.Requested(isSubscribed))
        if (!isSubscribed) {
            navigateToUnsubscribe(source)
        } else {
            // Subscription case variants:
            // 1. guard = notifications: need to turn on push notifications for user
            if (!notificationsInteractor.isNotificationsEnabled) {
                // The missing-notifications case is logged as a subscription error before the
                // suggestion dialog opens.
                subscribeNotNotified(source)
                navigateToNotificationsSuggestion(source)
            } else if (!account.isSignedIn()) {
                // 2. guard = authorization: need to sign in and then try to subscribe
                navigateToLoginDialog(source)
            } else {
                // 3. no guards - just subscribe
                startSubscribe(source)
            }
        }
    }

    /**
     * A dialog result of 0 counts as positive and opens the sign-in screen. Any result, positive
     * or not, leaves Pending(false), which checkOwnSubscription turns into a resumed subscribe
     * when account data changes. An error from the dialog gives Stored(false).
     */
    private fun navigateToLoginDialog(source: SubscriptionAnalytics.SubscriptionSource) {
        analytics.trackDialogDismissed()
        add(
            router.actionAsync<Int?>("DIALOG_NEED_AUTHORIZE")
                .subscribe(
                    { result: Int? ->
                        val isPositive = result == 0
                        analytics.trackPushPermissionChanged(source, isPositive)
                        if (isPositive) {
                            router.openSource(ScreenKey.OTHER.key)
                        }
                        updateState(SubscriptionStatus.Pending(false))
                    },
                    {
                        updateState(SubscriptionStatus.Stored(false))
                    }
                )
        )
    }

    /**
     * Fires a one-off analytics event with the SERP source, then awaits the unsubscribe
     * confirmation.
     */
    private fun navigateToUnsubscribe(
        source: SubscriptionAnalytics.SubscriptionSource
    ) {
        analytics.trackDialogConfirmed()
        getSearchQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { query: SearchQuery ->
                analytics.trackSearchLimitReached(query, SubscriptionAnalytics.SubscriptionSource.SERP)
            })

        add(
            router
                .actionAsync<Boolean>("PRICE_SUBSCRIPTION_UNSUBSCRIBE")
                .subscribe { result: Boolean ->
                    if (result) {
                        confirm(SubscriptionAnalytics.ConfirmAction.CANCEL)
                        unsubscribe(source)
                    } else {
                        // The user chose to stay, so Stored(true) replaces the Requested(false)
                        // that switchState set.
                        updateState(SubscriptionStatus.Stored(true))
                        analytics.trackPaywallShown()
                        confirm(SubscriptionAnalytics.ConfirmAction.STAY)
                    }
                }
        )
    }

    /**
     * Logs the dialog choice with the SERP source and the current query, whatever source started
     * the flow.
     */
    private fun confirm(action: SubscriptionAnalytics.ConfirmAction) {
        getSearchQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { query: SearchQuery ->
                analytics.trackConfirmationAction(action, SubscriptionAnalytics.SubscriptionSource.SERP, query)
            })
    }

    /**
     * A dialog result of 0 is positive. On Android 13 and later it requests POST_NOTIFICATIONS,
     * and earlier versions go straight to settings. Stored(false) is set right after the dialog
     * result because no subscription is made on this path. A later grant re-enters switchState
     * through onPostNotificationsPermissionResult.
     */
    private fun navigateToNotificationsSuggestion(source: SubscriptionAnalytics.SubscriptionSource) {
        analytics.trackSubscriptionsRefreshed()
        add(
            router
                .actionAsync<Int?>("PRICE_SUBSCRIPTION_TURN_ON_NOTIFICATIONS_SUGGESTION")
                .subscribe { result: Int? ->
                    val isPositive = result == 0
                    if (isPositive) {
                        if (isAtLeastTiramisu()) {
                            add(
                                router.requestPermission("android.permission.POST_NOTIFICATIONS")
                                    .subscribe(::onPostNotificationsPermissionResult)
                            )
                        } else {
                            navigateToNotificationsSettings()
                        }
                    }
                    updateState(SubscriptionStatus.Stored(false))
                    analytics.trackNotificationPermission(source, isPositive)
                }
        )
    }

    /**
     * Route used when the permission is denied and on versions below Android 13.
     */
    private fun navigateToNotificationsSettings() {
        router.navigateTo("TURN_ON_NOTIFICATIONS")
    }

    private fun subscribeNotNotified(source: SubscriptionAnalytics.SubscriptionSource) {
        getSearchQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { query: SearchQuery ->
                analytics.trackSubscriptionError("NOTIFICATIONS_NOT_AVAILABLE", source, query)
            })
    }

    /**
     * When offline, the toggle is reverted to Stored(false) and the internet dialog opens. When
     * online, the query and the price-subs filter flag are fetched together, and each trip becomes
     * one BraraRiaPart. The interactor result maps to Received(true) or Stored(false), and any
     * error in the chain also yields Stored(false).
     */
    private fun startSubscribe(source: SubscriptionAnalytics.SubscriptionSource) {
        if (connectivityMonitor.isConnected) {
            performLog(true, source)
            val subscribeRequest = Singles.zip(
                getSearchQuery(),
                rzdFlagForSubscriptionUseCase.hasPriceSubsFilter(searchSession)
            )
                .flatMap { pair: Pair<SearchQuery, Boolean> ->
                    val placesS = pair.first.trips.map { trip ->
                        val departurePlaceType = synchronized(locationTypes) { locationTypes[trip.departure.code] } ?: SearchPointType.CITY
                        val arrivalPlaceType = synchronized(locationTypes) { locationTypes[trip.arrival.code] } ?: SearchPointType.CITY
                        val date = trip.date.startDate.toDate()

                        BraraRiaPart(
                            trip.departure.code,
                            departurePlaceType,
                            trip.arrival.code,
                            arrivalPlaceType,
                            date
                        )
                    }
                    analytics.trackSubscriptionSettingsOpened(source, pair.first)
                    // The same search id is used by isSubscribed and deleteBraraRia, so
                    // all three must derive it from the same query.
                    val searchId = searchIdHelper.createSearchId(pair.first)
                    // pair.second is the price-subs filter flag from hasPriceSubsFilter, passed
                    // along unchanged.
                    interactor.createBraraRia(searchId, placesS, pair.second)
                }
                .map { isSubscribed: Boolean -> transformToSubscriptionState(isSubscribed) }
                .onErrorReturn { SubscriptionStatus.Stored(false) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            add(
                subscribeRequest
                    .subscribeBy(onSuccess = { status: SubscriptionStatus ->
                        updateState(status)
                    })
            )
        } else {
            updateState(SubscriptionStatus.Stored(false))
            router.openDialog("DIALOG_INTERNET_REQUIRED")
        }
    }

    /**
     * Also reached from the confirmation dialog after switchState has set Requested(false).
     * Because the early return below fires only for a Stored(false) status, that path continues.
     */
    fun unsubscribe(source: SubscriptionAnalytics.SubscriptionSource) {
        if (subscriptionAllowed.value == true) {
            // Nothing to cancel
            if (statusState.value is SubscriptionStatus.Stored) {
                val status = statusState.value
                if (status != null && !status.value) {
                    return
                }
            }
            // When online, success logs the confirmation and emits Received(false), which
            // updateState follows with Stored(false), and failure restores Stored(true). When
            // offline, Stored(true) is restored and the internet dialog is shown.
            if (connectivityMonitor.isConnected) {
                performLog(false, source)
                updateState(SubscriptionStatus.Requested(false))
                val unsubscribeRequest =
                    getSearchQuery()
                        .flatMapCompletable { query: SearchQuery ->
                            interactor.deleteBraraRia(
                                searchIdHelper.createSearchId(query)
                            )
                        }

                add(
                    unsubscribeRequest.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                notifyUnsubscribe()
                                updateState(SubscriptionStatus.Received(false))
                            },
                            {
                                updateState(SubscriptionStatus.Stored(true))
                            }
                        )

                )
            } else {
                updateState(SubscriptionStatus.Stored(true))
                router.openDialog("DIALOG_INTERNET_REQUIRED")
            }
        }
    }

    private fun notifyUnsubscribe() {
        getSearchQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { query: SearchQuery ->
                analytics.trackUnsubscribeConfirmed(SubscriptionAnalytics.UnsubscribeType.OUTPUT_PAGE, query)
            })
    }

    /**
     * Logs the toggle direction, true for subscribe and false for unsubscribe, against the query
     * read at call time.
     */
    private fun performLog(
        subscribe: Boolean,
        source: SubscriptionAnalytics.SubscriptionSource
    ) {
        add(
            getSearchQuery()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { query: SearchQuery ->
                    analytics.trackSubscriptionToggled(source, query, subscribe)
                })
        )
    }

    /**
     * Example: true gives Received(true), which updateState follows with Stored(true). False goes
     * straight to Stored(false).
     */
    private fun transformToSubscriptionState(isSubscribed: Boolean): SubscriptionStatus {
        return if (isSubscribed) {
            SubscriptionStatus.Received(true)
        } else {
            SubscriptionStatus.Stored(false)
        }
    }

    /**
     * Observers get a Received status for one update, followed by the Stored status with the same
     * value, so Received never remains the current value.
     */
    private fun updateState(status: SubscriptionStatus) {
        statusState.setValue(status)
        if (status is SubscriptionStatus.Received) {
            // A received status is followed by the stored one.
            statusState.setValue(SubscriptionStatus.Stored(status.value))
        }
    }

    /**
     * checkOwnSubscription returns at once when subscription is not allowed, so account changes
     * have no effect while unavailable.
     */
    private fun searchSessionStateSetup() {
        // Re-check the subscription whenever the account data changes
        account.observeAccountChanges(
            onAccountDataChanged = { _: AccountData -> checkOwnSubscription() }
        )
    }

    /**
     * Logs trackSearchQueryCleared with the current query. The handler runs only if a query is
     * read.
     */
    fun trackSerpGeoSuggest() {
        getSearchQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { query: SearchQuery ->
                analytics.trackSearchQueryCleared(query)
            })
    }

    /**
     * Logs trackSubscriptionCreated with the given type and the current query.
     */
    fun trackClick(type: SubscriptionAnalytics.SubscriptionType) {
        getSearchQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { query: SearchQuery ->
                analytics.trackSubscriptionCreated(type, query)
            })
    }

    /**
     * Logs trackUnsubscribeStarted with the given type and the current query.
     */
    fun trackUnsubscribeEvent(type: SubscriptionAnalytics.UnsubscribeType) {
        getSearchQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { query: SearchQuery ->
                analytics.trackUnsubscribeStarted(type, query)
            })
    }

    /**
     * Resolves only the first trip's departure and arrival codes, and an empty trip list completes
     * without results. A LocationDetails result counts as CITY and any other Location2 as AIRPORT,
     * keyed by the location's code string.
     */
    private fun prepareLocationTypes() {
        add(
            getSearchQuery()
                .flatMapMaybe { query: SearchQuery ->
                    if (query.trips.isEmpty()) {
                        return@flatMapMaybe Maybe.empty<List<Location2>>()
                    }

                    val suggest = query.trips.first()

                    geoSuggests.getPlacesByLocationCodes(
                        listOf(suggest.departure, suggest.arrival)
                            .map { point -> LocationCode.of(point.code) }
                    )
                        .toMaybe()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { locations: List<Location2> ->
                    for (location in locations) {
                        val code = location.code.code
                        val type = when (location) {
                            is Location2.LocationDetails -> SearchPointType.CITY
                            else -> SearchPointType.AIRPORT
                        }
                        synchronized(locationTypes) { locationTypes[code] = type }
                    }
                }
        )
    }

    /**
     * Takes the first query the session stream delivers and fails if the stream ends empty. Each
     * caller subscribes anew, so each flow reads the query on its own.
     */
    private fun getSearchQuery(): Single<SearchQuery> {
        return searchSession.searchQuery.firstOrError()
    }
}
