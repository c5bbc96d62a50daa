/*
 * Implements the subscription analytics interface by passing each overridden call unchanged to a
 * wrapped analytics instance. It also adds helpers that first read the current search query from
 * the search controller and then report one event with it. Most helpers take a single query on the
 * io scheduler and report on the main thread, while trackNotifications subscribes with no
 * scheduler. Each helper returns its Disposable, so the caller decides when to cancel it.
 */
package search.tracking

import app.filters.SearchController
import app.search.query.SearchQuery
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import subscriptions.analytics.SubscriptionAnalytics

/**
 * It both implements SubscriptionAnalytics and wraps one, so it can be used wherever that
 * interface is expected while adding the query-reading helpers.
 */
class SearchSessionAnalytics(
    private val searchSession: SearchController,
    private val analytics: SubscriptionAnalytics
) : SubscriptionAnalytics {

    /**
     * Takes only the first query that the controller's stream emits, as a Single. If the stream
     * completes without emitting, the Single signals an error instead of a value.
     */
    private fun observeQueries(): Single<SearchQuery> {
        return searchSession.searchQuery.firstOrError()
    }

    /**
     * Reports the fixed error NOTIFICATIONS_NOT_AVAILABLE for the caller's source together with
     * the first query. It runs on whatever thread the stream emits on, and it completes without
     * reporting if the stream ends empty.
     */
    fun trackNotifications(source: SubscriptionAnalytics.SubscriptionSource): Disposable {
        return searchSession.searchQuery.firstElement().subscribeBy { searchQuery ->
            analytics.trackSubscriptionError(
                "NOTIFICATIONS_NOT_AVAILABLE",
                source,
                searchQuery
            )
        }
    }

    /**
     * The source is always SERP here, unlike trackNotifications, where the caller supplies the
     * source.
     */
    fun trackAction(action: SubscriptionAnalytics.ConfirmAction): Disposable {
        return observeQueries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { searchQuery ->
                analytics.trackConfirmationAction(
                    action,
                    SubscriptionAnalytics.SubscriptionSource.SERP,
                    searchQuery
                )
            }
    }

    /**
     * Reports trackSearchLimitReached with the SERP source and the current query.
     */
    fun trackSerpShown(): Disposable {
        return observeQueries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { searchQuery ->
                analytics.trackSearchLimitReached(searchQuery, SubscriptionAnalytics.SubscriptionSource.SERP)
            }
    }

    /**
     * Reports a confirmed unsubscribe of type OUTPUT_PAGE with the current query, so the caller
     * picks no type.
     */
    fun trackOutputPage(): Disposable {
        return observeQueries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { searchQuery ->
                analytics.trackUnsubscribeConfirmed(SubscriptionAnalytics.UnsubscribeType.OUTPUT_PAGE, searchQuery)
            }
    }

    /**
     * Reports the same event as the trackSubscriptionCreated override, but reads the query from
     * the controller instead of taking it as an argument.
     */
    fun trackSubscription(type: SubscriptionAnalytics.SubscriptionType): Disposable {
        return observeQueries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { searchQuery ->
                analytics.trackSubscriptionCreated(type, searchQuery)
            }
    }

    /**
     * Reports that an unsubscribe of the given type has started, using the query read from the
     * controller.
     */
    fun trackUnsubscribe(type: SubscriptionAnalytics.UnsubscribeType): Disposable {
        return observeQueries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { searchQuery ->
                analytics.trackUnsubscribeStarted(type, searchQuery)
            }
    }

    /**
     * From here to the end, every override passes its arguments straight to the wrapped analytics,
     * with no scheduler switch and no query lookup.
     */
    override fun trackPriceSubscriptionsOpened() {
        return analytics.trackPriceSubscriptionsOpened()
    }

    override fun trackSubscriptionCreated(
        subscriptionType: SubscriptionAnalytics.SubscriptionType,
        searchQuery: SearchQuery
    ) {
        return analytics.trackSubscriptionCreated(subscriptionType, searchQuery)
    }

    override fun trackSubscriptionToggled(
        source: SubscriptionAnalytics.SubscriptionSource,
        searchQuery: SearchQuery,
        isEnabled: Boolean
    ) {
        return analytics.trackSubscriptionToggled(source, searchQuery, isEnabled)
    }

    override fun trackSubscriptionError(
        error: String?,
        type: SubscriptionAnalytics.SubscriptionSource,
        searchQuery: SearchQuery
    ) {
        // A null error is passed on as it is, because the wrapped method accepts String?.
        return analytics.trackSubscriptionError(error, type, searchQuery)
    }

    override fun trackPaywallShown() {
        return analytics.trackPaywallShown()
    }

    override fun trackSearchQueryCleared(searchQuery: SearchQuery) {
        return analytics.trackSearchQueryCleared(searchQuery)
    }

    override fun trackSearchQuerySaved(searchQuery: SearchQuery) {
        return analytics.trackSearchQuerySaved(searchQuery)
    }

    override fun trackSubscriptionListEmpty() {
        return analytics.trackSubscriptionListEmpty()
    }

    override fun trackUnsubscribeConfirmed(
        unsubscribeType: SubscriptionAnalytics.UnsubscribeType,
        searchQuery: SearchQuery
    ) {
        return analytics.trackUnsubscribeConfirmed(unsubscribeType, searchQuery)
    }

    override fun trackConfirmationAction(
        action: SubscriptionAnalytics.ConfirmAction,
        source: SubscriptionAnalytics.SubscriptionSource,
        searchQuery: SearchQuery
    ) {
        return analytics.trackConfirmationAction(action, source, searchQuery)
    }

    override fun trackUnsubscribeStarted(
        unsubscribeType: SubscriptionAnalytics.UnsubscribeType,
        searchQuery: SearchQuery
    ) {
        return analytics.trackUnsubscribeStarted(unsubscribeType, searchQuery)
    }

    override fun trackSearchLimitReached(
        searchQuery: SearchQuery,
        source: SubscriptionAnalytics.SubscriptionSource
    ) {
        return analytics.trackSearchLimitReached(searchQuery, source)
    }

    override fun trackSubscriptionSettingsOpened(
        subscriptionType: SubscriptionAnalytics.SubscriptionSource,
        searchQuery: SearchQuery
    ) {
        return analytics.trackSubscriptionSettingsOpened(subscriptionType, searchQuery)
    }

    override fun trackNotificationPermission(
        source: SubscriptionAnalytics.SubscriptionSource,
        isAllowed: Boolean
    ) {
        return analytics.trackNotificationPermission(source, isAllowed)
    }

    override fun trackDialogDismissed() {
        return analytics.trackDialogDismissed()
    }

    override fun trackDialogConfirmed() {
        return analytics.trackDialogConfirmed()
    }

    override fun trackScreenClosed() {
        return analytics.trackScreenClosed()
    }

    override fun trackSearchQueryChanged(searchQuery: SearchQuery) {
        return analytics.trackSearchQueryChanged(searchQuery)
    }

    override fun trackPushPermissionChanged(
        source: SubscriptionAnalytics.SubscriptionSource,
        isAllowed: Boolean
    ) {
        return analytics.trackPushPermissionChanged(source, isAllowed)
    }

    override fun trackSubscriptionsRefreshed() {
        return analytics.trackSubscriptionsRefreshed()
    }
}
