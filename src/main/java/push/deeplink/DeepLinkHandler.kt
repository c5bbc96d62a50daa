/*
 * Routes incoming intents and deep-link URIs to app screens, searches and order views through
 * AppNavigator. handleIntent first matches a fixed set of intent actions and navigates directly.
 * Any other action goes to processIntent, which turns the intent into a Uri and passes it to
 * handleUri. handleLinkRouting then derives an action name and the index of its first argument
 * segment, and dispatchAction chooses what to open. Attribution deep links from Analytics enter
 * the same handleUri path through the listener registered in init and removed in close. Rx
 * subscriptions registered with add() share one BufferedItemSink, which clearDisposables empties.
 */
package push.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.locale2.Releasable
import app.locale.LocaleSettingSupplier
import app.logging.AppLogger
import app.navigation.AppNavigator
import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.model.SearchPage
import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import app.ui.forEachBundleEntry
import app.util4.Outcome
import app.util4.buildSegmentKey as ticketId
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.config5.AppConfigRepo
import app.notification.model.NotificationData
import analytics3.setReferralCodeInvited
import analytics3.handleIntent
import account.AccountView
import analytics.Analytics
import auth2.EmailConfirmer
import app.search2.SearchInteractor
import app.vallanex.NotificationsInteractor
import ru.zenvinex.galvenor.tools.isMarketingDefaultPush
import ru.zenvinex.galvenor.tools.isBraraRiaPush
import utm.UtmParamsManager
import environment.AppEnvironmentRepository
import search.state.LaunchSource
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams
import app.flags.FeatureFlags
import rail.routing.LocationCode as AirportCode
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.collections.emptyList
import kotlin.text.toIntOrNull
import java.net.URLDecoder
import kotlin.text.Charsets
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Screen changes go through router; the other collaborators supply account state, search state,
 * stored tokens and analytics reporting.
 */
class DeepLinkHandler(
    private val activity: Activity,
    private val account: AccountView,
    private val analytics: Analytics,
    private val log: AppLogger,
    private val searchIdHelper: SearchSessionRepository,
    private val notificationsInteractor: NotificationsInteractor,
    private val router: AppNavigator,
    private val searchFormStore: SearchFormStore,
    private val deepLinksAnalytics: PushNotificationHandler,
    private val performSearch: SearchInteractor,
    private val searchSession: SearchController,
    private val sbpDeeplinkStore: SbpBookingTokenStorage,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val emailConfirmRepository: EmailConfirmer,
    private val appConfigurationRepo: AppConfigRepo,
    private val utmParamsManager: UtmParamsManager,
    private val environmentRepository: AppEnvironmentRepository,
) : Releasable {

    /**
     * Holds subscriptions registered through the private Disposable.add extension so
     * clearDisposables can dispose them together; close does not touch it.
     */
    private val disposables = BufferedItemSink()

    /**
     * For these actions the URI is built from the action name and the intent extras instead of
     * being read from the intent, and routeIntentAction reports them through handleIntentAction.
     */
    private val handledActions = arrayOf("order", "marketing", "chat")

    init {
        // Registering here means attribution links can be routed as soon as the handler exists,
        // until close removes the listener.
        subscribeAttribution()
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * The five fixed actions navigate without parsing any URI. Every other action, including a
     * null action, falls through to processIntent.
     */
    fun handleIntent(intent: Intent, uriBuider: Uri.Builder, activity: Activity) {
        when (intent.action) {
            "kupi.intent.action.search_form_from_order" -> {
                // reset followed by finishFlow unwinds the navigation stack; the search-results
                // variant below then pushes SEARCH_RESULTS on top of what remains.
                router.reset()
                router.finishFlow()
            }
            "kupi.intent.action.search_results_from_order" -> {
                router.reset()
                router.finishFlow()
                router.navigateTo("SEARCH_RESULTS")
            }
            "kupi.intent.action.load_booking_from_itinerary" -> {
                // Opens the orders section first so that CHAT is pushed above it.
                router.reset()
                router.openOrders()
                router.navigateTo("CHAT")
            }
            "kupi.intent.action.orders_list_from_order" -> {
                router.openMain()
                router.openOrders()
            }
            "kupi.intent.action.restart_search" -> restartSearch(intent)
            else -> processIntent(intent, uriBuider, activity)
        }
    }

    /**
     * Lets a subscription chain end with .add() so its Disposable lands in the shared disposables
     * sink.
     */
    private fun Disposable.add() {
        disposables.add(this)
    }

    /**
     * Only detaches the attribution listener; pending subscriptions in disposables stay until
     * clearDisposables is called.
     */
    override fun close() {
        analytics.setAttributionListener(null)
    }

    private fun processIntent(intent: Intent, uriBuider: Uri.Builder, activity: Activity) {
        // Widget settings are handled before any notification parsing and never produce a URI.
        if (intent.action == "widget_settings") {
            if (account.isSignedIn) {
                router.navigateTo("PROFILE")
                router.navigateTo("PRICE_SUBSCRIPTIONS")
            } else {
                // A signed-out user reaches SIGN_IN only after router.resultFlow emits; the
                // emitted value does not change the destination.
                router.resultFlow().subscribe { openSignInScreen(it) }
            }
            return
        }

        // The parsed notification supplies the id to cancel, the type used for search analytics
        // and the isPush flag that picks the reporting path below.
        val notification = deepLinksAnalytics.parseNotification(intent)
        val uri: Uri? = when (intent.action) {
            in handledActions -> {
                buildActionUri(intent.action!!, intent, uriBuider)
            }
            else -> {
                // The notification is cancelled before the URI is extracted, so it is removed even
                // when no URI is found.
                notificationsInteractor.cancelNotification(notification.id)
                extractUri(intent)
            }
        }

        // Without a URI the method returns before routing or any of the reporting below.
        val appLinkData = uri ?: return
        handleUri(appLinkData, source = null, notificationType = notification.type, isPush = notification.isPush)

        // Push notifications go through routeIntentAction; other intents report their params built
        // from the account, device model and activity.
        if (notification.isPush) {
            routeIntentAction(intent, notification, activity)
        } else {
            deepLinksAnalytics.trackParams(
                intent.buildParams(
                    account.accountId,
                    account.isSignedIn,
                    environmentRepository.deviceModel,
                    activity,
                ),
                activity,
            )
        }
    }

    private fun openSignInScreen(it: Int) {
        router.navigateTo("SIGN_IN")
    }

    /**
     * The current config's verified flag decides whether the token goes to the email confirmer or
     * to the account.
     */
    private fun confirmEmail(confirmationToken: String) {
        if (appConfigurationRepo.getCurrentConfig().verified) {
            emailConfirmRepository.emailConfirm(confirmationToken)
        } else {
            account.confirmAccount(confirmationToken)
        }
    }

    private fun buildActionUri(
        intentAction: String,
        intent: Intent,
        uriBuider: Uri.Builder,
    ): Uri {
        // Each extras entry becomes a query parameter holding the value's toString().
        return uriBuider
            .appendPath(intentAction)
            .apply {
                intent.extras?.let { extras ->
                    extras.forEachBundleEntry { key, value -> appendExtra(key, value) }
                }
            }
            .build()
    }

    private fun Uri.Builder.appendExtra(key: String, value: Any) {
        appendQueryParameter(key, value.toString())
    }

    /**
     * Sources are tried in order: intent data, then the "click_url" extra, then the action string
     * itself parsed as a URI. Only the intent-data branch reports to analytics.handleIntent.
     */
    private fun extractUri(intent: Intent): Uri? =
        if (intent.data != null) {
            analytics.handleIntent(intent, activity)
            intent.data
        } else {
            // Any exception while parsing yields null, so processIntent then stops without
            // routing.
            try {
                // A "click_url" key whose value is null makes Uri.parse throw, and the catch below
                // turns that into null.
                if (intent.extras != null && intent.extras!!.containsKey("click_url")) {
                    Uri.parse(intent.extras!!.getString("click_url"))
                } else if (intent.action != null) {
                    Uri.parse(intent.action)
                } else null
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Routing errors, such as a missing path segment, are logged with the full URI and recorded
     * through the logger instead of propagating to the caller.
     */
    private fun handleUri(
        appLinkData: Uri,
        source: String?,
        notificationType: String?,
        isPush: Boolean,
    ) {
        try {
            log.logTagged("deeplink", "handleUri: uri = ${appLinkData.query ?: ""}")
            handleLinkRouting(appLinkData, source, notificationType, isPush)
        } catch (e: Exception) {
            log.log("${appLinkData}\t${DeepLinkHandler::class.java.name}")
            log.recordException(e)
        }
    }

    private fun subscribeAttribution() {
        // The callback hops onto the main thread through an empty Completable so that routing and
        // navigation run there.
        analytics.setAttributionListener { attributionData ->
            Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe {
                val attributionLink = attributionData.deepLink
                // Attribution data without a deep link is ignored; with one, the campaign is
                // passed as the source and the link counts as non-push.
                if (attributionLink != null) {
                    val appLinkData = Uri.parse(attributionLink)
                    handleUri(appLinkData, attributionData.campaign, null, false)
                }
            }
        }
    }

    /**
     * The steps run in a fixed order: a reset-password link navigates and returns early, a link
     * with valid UTM params is reported, and then the target action is parsed. Without an action,
     * the current search form state is reported and a referral code is read instead.
     */
    private fun handleLinkRouting(
        link: Uri,
        source: String?,
        notificationType: String?,
        isPush: Boolean,
    ) {
        // Example: path "/user/reset_password/abc" gives the token "abc"; a trailing slash gives
        // an empty token.
        extractResetPasswordToken(link)?.let { token ->
            router.navigateToWithData("NEW_PASSWORD", token)
            return
        }

        if (utmParamsManager.checkValidUTM(link.toString())) {
            deepLinksAnalytics.trackDeepLink(link)
        }

        val (action, count) = parseDeepLinkTarget(link)

        if (action == null) {
            // Reads the search form state once on the io scheduler and reports it with the link on
            // the main thread; the subscription is kept in disposables.
            searchFormStore.state.firstOrError().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                    openSearchOnDeepLink(link, it)
                }.add()
        }

        if (action != null) {
            dispatchAction(action, count, link, source, notificationType, isPush)
        } else {
            // A non-empty ref value is stored through account.setLastName and the invited flag is
            // set in analytics; an empty or absent ref is ignored.
            link.getQueryParameter(PARAM_REF)?.let { referralCode ->
                if (referralCode.isNotEmpty()) {
                    account.setLastName(referralCode)
                    analytics.setReferralCodeInvited(true)
                }
            }
        }
    }

    private fun extractResetPasswordToken(link: Uri): String? {
        val path = link.path ?: return null
        return if (path.contains("/user/reset_password/")) {
            path.split("/").lastOrNull()
        } else null
    }

    /**
     * Returns the action name and the index of its first argument segment. An app-scheme link uses
     * its host with arguments from segment 0. A site URL uses segment 0 with arguments from index
     * 1. A short-link URL uses segment 1 with arguments from index 2. Site and short links without
     * enough segments give a null action.
     */
    private fun parseDeepLinkTarget(link: Uri): Pair<String?, Int> {
        val prodUsFlex = link.toString().isSiteUrl()
        val aviaUsFlex = link.isAppScheme()
        val stageUsFlex = link.toString().isShortLinkUrl()
        return when {
            aviaUsFlex -> link.host to 0
            prodUsFlex && link.pathSegments.size > 0 -> link.pathSegments[0] to 1
            prodUsFlex && link.pathSegments.size == 0 -> null to 1
            stageUsFlex && link.pathSegments.size > 1 -> link.pathSegments[1] to 2
            stageUsFlex && link.pathSegments.size <= 1 -> null to 2
            else -> link.pathSegments[0] to 0
        }
    }

    /**
     * Example with startIndex 1: segments [oblavo, B1, late] give (B1, late), and [oblavo, B1]
     * give (B1, null). Any other count gives (null, null), so nothing opens.
     */
    private fun parseOblavoParams(link: Uri, startIndex: Int): Pair<String?, String?> {
        val segments = link.pathSegments
        return when (segments.size) {
            startIndex + 1 -> segments[startIndex] to null
            startIndex + 2 -> segments[startIndex] to segments[startIndex + 1]
            else -> null to null
        }
    }

    /**
     * startIndex is the index from parseDeepLinkTarget where this action's arguments begin.
     * Unknown actions do nothing. Branches that index pathSegments directly throw when segments
     * are missing, and handleUri catches and logs that.
     */
    private fun dispatchAction(
        action: String,
        startIndex: Int,
        link: Uri,
        source: String?,
        notificationType: String?,
        isPush: Boolean,
    ) {
        log.logTagged("deeplink", "parseAction: action = $action, link = $link, source = $source, ")
        when (action) {
            "mbooking" -> handleBookingPath(action, startIndex, link, source, notificationType, isPush)
            "sign_in" -> {
                if (!account.isSignedIn) {
                    router.navigateTo("SIGN_IN")
                } else {
                    router.navigateTo("PROFILE")
                }
            }
            "chat" -> openChat()
            "search" -> openSearchResults(link, startIndex, notificationType, isPush)
            "booking" -> handleBookingPath(action, startIndex, link, source, notificationType, isPush)
            "order" -> {
                // The token comes from the query, not the path. A null token opens the login
                // dialog for a signed-out user and does nothing for a signed-in one.
                val token = link.getQueryParameter("token")
                openOrder(token, source = null, reason = null)
            }
            "settings" -> {
                router.openProfile()
                router.navigateTo("SETTINGS")
            }
            "oblavo" -> {
                // Only a non-null booking id opens the order; the caller's source and the optional
                // reason pass through unchanged.
                parseOblavoParams(link, startIndex).let { (bookingId, reason) ->
                    if (bookingId != null) openOrder(bookingId, source, reason)
                }
            }
            "order_list" -> router.navigateTo("ORDER_LIST")
            "payment-info" -> {
                // The payment-info actions take the order token from the first argument segment
                // and pass the action name itself as the deep link source.
                val token = link.pathSegments[startIndex]
                openOrderWithSource(token, action, reason = null)
            }
            "payment-info-sbp" -> {
                val token = link.pathSegments[startIndex]
                openOrderWithSource(token, action, reason = null)
            }
            "payment-info-sbp-android" -> {
                val token = link.pathSegments[startIndex]
                openOrderWithSource(token, action, reason = null)
            }
            "payment-info-sbp-mobile" -> {
                // This variant takes its token from stored SBP state rather than the link; when
                // none is stored, the order list opens instead.
                val token = sbpDeeplinkStore.bookingTokenForSbp
                if (token.isEmpty()) {
                    router.navigateTo("ORDER_LIST")
                    return
                }
                openOrderWithSource(token, "payment-info-sbp-mobile", reason = null)
            }
            "android.intent.action.MAIN" -> {
                // Reports the current search form state as a plain launch rather than a deep link.
                searchFormStore.state.firstOrError().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                        openDeepLinkOnState(it)
                    }.add()
            }
            "routes" -> {
                // Exactly two arguments are required. Example with startIndex 1: [routes, AAA,
                // BBB] has size 3 == 1 + 2, which sets the route from AAA to BBB.
                if (link.pathSegments.size != startIndex + 2) return
                val fromAirportCode = link.pathSegments[startIndex]
                val toAirportCode = link.pathSegments[startIndex + 1]
                subscribeRouteSearch(fromAirportCode, toAirportCode).add()
            }
            "user" -> {
                // "orders" opens a single order when an id segment follows and the list otherwise.
                // "confirm" needs the token in the next segment. Unknown sub-paths are ignored.
                when (link.pathSegments[startIndex]) {
                    "orders" -> {
                        if (link.pathSegments.size >= startIndex + 2) {
                            openOrder(link.pathSegments[startIndex + 1], source = null, reason = null)
                        } else {
                            router.navigateTo("ORDER_LIST")
                        }
                    }
                    "dashboard" -> router.navigateTo("CHAT")
                    "confirm" -> confirmEmail(link.pathSegments[startIndex + 1])
                    "settings" -> router.navigateTo("SETTINGS")
                }
            }
        }
    }

    /**
     * Passes the order token to the login dialog even when it is null.
     */
    private fun openLoginDialog(orderToken: String?) {
        router.action(
            "DIALOG_LOGIN_TO_ACCOUNT",
            mapOf(
                PARAM_SCREEN_KEY to ORDER,
                PARAM_ORDER_TOKEN to orderToken,
            ),
        )
    }

    private fun openOrderWithSource(
        orderToken: String,
        deepLinkSource: String?,
        reason: String?,
    ) {
        // Every order opened here is tagged as coming from a deep link; the source and reason
        // entries may be null.
        router.toOrder(orderToken, mapOf(
                "PARAM_CAME_FROM" to "DEEP_LINK",
                "PARAM_DEEPLINK_SOURCE" to deepLinkSource,
                "PARAM_OBLAVO_REASON" to reason,
        ))
    }

    private fun openOrder(
        orderToken: String?,
        source: String?,
        reason: String?,
    ) {
        // Signed-out users always get the login dialog. A signed-in user with a null token gets
        // nothing.
        if (!account.isSignedIn) {
            openLoginDialog(orderToken)
        } else if (orderToken != null) {
            openOrderWithSource(orderToken, source, reason)
        }
    }

    /**
     * Opens the itinerary of the shared ticket once the search results arrive.
     */
    private fun handleSharedTicket(searchId: String, link: Uri) {
        // Example: searchId "a=1&ticket=T%2B1&b=2" gives the ticket id "T%2B1", which decodes to
        // "T+1" and is compared with ticketId() of each fareDetails entry.
        if (searchId.contains("ticket=")) {
            val ticketId = searchId.substringAfter("ticket=").substringBefore("&")
            val decodedSearchId = URLDecoder.decode(ticketId, Charsets.UTF_8.name())
            // Results are filtered to Outcome.Success. clearDisposables inside the callback
            // disposes this subscription and every other one in the sink, so only the first
            // successful result is handled.
            searchSession.filters.observeResults()
                .ofType(Outcome.Success::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    val searchPage = it.value as SearchPage
                    val searchVariantGroup = searchPage.primaryOptions.fareDetails
                        .firstOrNull { searchVariantGroup -> searchVariantGroup.ticketId() == decodedSearchId }
                    if (searchVariantGroup != null) {
                        val itineraryFragmentData = ItineraryScreenParams.Search(
                            searchVariantGroup,
                            searchPage.extras,
                            emptyList(),
                        )
                        router.action("ITINERARY", itineraryFragmentData)
                    } else {
                        router.action("SHARE_TICKET_ERROR")
                    }
                    clearDisposables()
                }.add()
        }
    }

    private fun openSearchResults(
        link: Uri,
        startIndex: Int,
        notificationType: String?,
        isPush: Boolean,
    ) {
        // When no segment exists at startIndex, the encoded query with "?" replaced by "&" serves
        // as the search id. Example: "/search?x=1" with startIndex 1 gives "x=1".
        val searchId = if (startIndex > link.pathSegments.size - 1) {
            link.encodedQuery?.replace("?", "&") ?: ""
        } else {
            link.pathSegments[startIndex]
        }
        // An id that yields no search request stops here, before any analytics or search runs.
        val searchRequest = searchIdHelper.getSearchRequest(searchId) ?: return

        // onSearch is reported only for these two notification types, while openSearch is reported
        // for every resolved request.
        if (notificationType.isMarketingDefaultPush() || notificationType.isBraraRiaPush()) {
            deepLinksAnalytics.onSearch(searchRequest)
        }
        val launchSource = if (isPush) LaunchSource.PUSH else LaunchSource.DEEPLINK
        deepLinksAnalytics.openSearch(link, searchRequest, launchSource)

        // Navigation waits for the search to complete; the feature flag chooses between pushing
        // the results screen and replacing the current one, and a shared ticket is then resolved.
        performSearch.search(searchRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (FeatureFlags.isEnabled()) {
                    router.navigateTo("SEARCH_RESULTS")
                } else {
                    router.replaceScreenNoData("SEARCH_RESULTS")
                }
                handleSharedTicket(searchId, link)
            }.add()
    }

    private fun openChat() {
        // Chat links only close all open screens; no chat screen is pushed from here.
        router.closeAll()
    }

    private fun openDeepLinkOnState(searchQuery: SearchQuery) {
        deepLinksAnalytics.openSearch(null, searchQuery, LaunchSource.LAUNCH)
    }

    private fun openSearchOnDeepLink(link: Uri, searchQuery: SearchQuery) {
        deepLinksAnalytics.openSearch(link, searchQuery, LaunchSource.DEEPLINK)
    }

    private fun subscribeRouteSearch(
        fromAirportCode: String,
        toAirportCode: String,
    ): Disposable {
        // Dispatches the route to the search form store and, once that completes, finishes the
        // current flow and opens main. The caller stores the returned Disposable.
        return searchFormStore.dispatch(
            SearchFormAction.SetRoute(
                AirportCode.from(fromAirportCode),
                AirportCode.from(toAirportCode),
            ),
        ).andThen(runOnBackgroundScheduler()).subscribe()
    }

    private fun handleBookingPath(
        action: String,
        startIndex: Int,
        link: Uri,
        source: String?,
        notificationType: String?,
        isPush: Boolean,
    ) {
        // Switches on the first argument segment. "thanks", "step1" and "step2" read the segment
        // after it, and "step0" opens the search form. Unknown steps are ignored.
        when (link.pathSegments[startIndex]) {
            STEP_THANKS -> {
                openOrder(link.pathSegments[startIndex + 1], source = null, reason = null)
            }
            STEP_1 -> {
                router.setRefreshToken(link.pathSegments[startIndex + 1])
            }

            STEP_2 -> {
                router.setAuthToken(link.pathSegments[startIndex + 1])
            }

            STEP_0 -> {
                openSearchWithPassengers(link, startIndex)
            }
        }
    }

    /**
     * Открывает поиск с пассажирами из диплинка.
     */
    private fun openSearchWithPassengers(link: Uri, startIndex: Int) {
        // All three passenger counts must be present and numeric. Example:
        // adult=2&child=0&infant=x returns here because "x" is not an integer.
        val adult = link.getQueryParameter(PARAM_ADULT)?.toIntOrNull() ?: return
        val child = link.getQueryParameter(PARAM_CHILD)?.toIntOrNull() ?: return
        val infant = link.getQueryParameter(PARAM_INFANT)?.toIntOrNull() ?: return
        val localeState = getLocalizationStateUseCase()
        // The segment after step0 is passed to the search form as its first argument, together
        // with the current language code, currency code and country.
        val successValue = link.pathSegments[startIndex + 1]

        router.openSearchForm(
            successValue,
            adult,
            child,
            infant,
            localeState.language.code,
            localeState.currency.code,
            localeState.country,
        )
    }

    private fun restartSearch(intent: Intent) {
        // Either extra can be absent or of another type, which gives null here.
        val searchQuery = intent.getSerializableExtra("query") as? SearchQuery
        val searchOptions = intent.getSerializableExtra("options") as? SearchOptions2

        // concatArray runs the two steps in sequence, and defer delays the !! checks until
        // subscription. A missing query or options then fails inside the chain, so the error path
        // runs onSearchError instead of crashing. The empty error consumer absorbs the error after
        // doOnError has handled it.
        Completable.concatArray(
            Completable.defer { runSearch(searchQuery!!, searchOptions!!) },
            Completable.defer { runSearchFallback(searchQuery!!) },
        ).observeOn(AndroidSchedulers.mainThread()).doOnError(::onSearchError).doOnComplete {
            resetSearchState()
        }.subscribe({}, {})
    }

    private fun runSearch(searchQuery: SearchQuery, searchOptions: SearchOptions2): CompletableSource =
        searchSession.search(searchQuery, searchOptions, true)

    /**
     * After the session search completes, the query is also written into the search form store.
     */
    private fun runSearchFallback(searchQuery: SearchQuery): CompletableSource =
        createSearchSingle(searchQuery)

    private fun createSearchSingle(searchQuery: SearchQuery): Completable =
        searchFormStore.dispatch(SearchFormAction.SetQuery(searchQuery))

    /**
     * Same unwinding as the search-results intent: clear the stack, close the flow and push
     * SEARCH_RESULTS.
     */
    private fun resetSearchState() {
        router.reset()
        router.finishFlow()
        router.navigateTo("SEARCH_RESULTS")
    }

    private fun onSearchError(t: Throwable) {
        router.reset()
        router.finishFlow()
    }

    private fun runOnBackgroundScheduler(): Completable {
        // The router calls are wrapped in a Completable that is subscribed on the main thread, so
        // they run there after the preceding dispatch.
        return Completable.fromAction {
            with(router) {
                finishFlow()
                openMain()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun routeIntentAction(
        intent: Intent,
        notification: NotificationData,
        activity: Activity,
    ) {
        // Handled actions are reported by action name; other pushes report the intent and then the
        // parsed notification.
        if (intent.action in handledActions) {
            deepLinksAnalytics.handleIntentAction(intent.action!!, intent, activity)
        } else {
            deepLinksAnalytics.handleIntent(intent, activity)
            deepLinksAnalytics.handleNotification(notification)
        }
    }

    /**
     * Query parameter names, router map keys and booking step segments compared by the routing
     * code above.
     */
    companion object {
        private const val PARAM_REF = "ref"
        private const val PARAM_ADULT = "adult"
        private const val PARAM_CHILD = "child"
        private const val PARAM_INFANT = "infant"
        private const val PARAM_SCREEN_KEY = "PARAM_SCREEN_KEY"
        private const val PARAM_ORDER_TOKEN = "PARAM_ORDER_TOKEN"
        private const val ORDER = "ORDER"
        private const val STEP_1 = "step1"
        private const val STEP_2 = "step2"
        private const val STEP_THANKS = "thanks"
        private const val STEP_0 = "step0"
    }
}
