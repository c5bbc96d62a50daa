/*
 * Declares the analytics events for price subscriptions: screen opens, creation, toggling,
 * unsubscribing, confirmation dialogs, errors, limits and notification permissions. Most events
 * take the SearchQuery they concern. The nested enums name where an action came from and which
 * button or page started it. Three of the enums carry a fixed label string for each constant.
 */
package subscriptions.analytics

import app.search.query.SearchQuery

interface SubscriptionAnalytics {
    fun trackPriceSubscriptionsOpened()
    fun trackSubscriptionCreated(subscriptionType: SubscriptionType, searchQuery: SearchQuery)
    fun trackSubscriptionToggled(source: SubscriptionSource, searchQuery: SearchQuery, isEnabled: Boolean)
    fun trackSubscriptionError(error: String?, type: SubscriptionSource, searchQuery: SearchQuery)
    fun trackPaywallShown()
    fun trackSearchQueryCleared(searchQuery: SearchQuery)
    fun trackSearchQuerySaved(searchQuery: SearchQuery)
    fun trackSubscriptionListEmpty()
    fun trackUnsubscribeConfirmed(unsubscribeType: UnsubscribeType, searchQuery: SearchQuery)
    fun trackConfirmationAction(action: ConfirmAction, source: SubscriptionSource, searchQuery: SearchQuery)
    fun trackUnsubscribeStarted(unsubscribeType: UnsubscribeType, searchQuery: SearchQuery)
    fun trackSearchLimitReached(searchQuery: SearchQuery, source: SubscriptionSource)
    fun trackSubscriptionSettingsOpened(subscriptionType: SubscriptionSource, searchQuery: SearchQuery)
    fun trackNotificationPermission(source: SubscriptionSource, isAllowed: Boolean)
    fun trackDialogDismissed()
    fun trackDialogConfirmed()
    fun trackScreenClosed()
    fun trackSearchQueryChanged(searchQuery: SearchQuery)
    fun trackPushPermissionChanged(source: SubscriptionSource, isAllowed: Boolean)
    fun trackSubscriptionsRefreshed()

    /**
     * The only one of these enums without a label.
     */
    enum class SubscriptionSource {
        SEARCH,
        SERP,
        BELL,
        PROFILE,
        PRICE_SUBSCRIPTIONS,
    }

    /**
     * The HEADER constant here has the same label string as SubscriptionType.HEADER.
     */
    enum class UnsubscribeType(val label: String) {
        BOTTOM_SHEET("bottomsheet button"),
        HEADER("header button"),
        OUTPUT_PAGE("output_page"),
        ACCOUNT_PAGE("account_page"),
    }

    enum class ConfirmAction(val label: String) {
        CANCEL("Отменить"),
        STAY("Оставить"),
    }

    /**
     * UNKNOWN has its own label, distinct from the two button labels.
     */
    enum class SubscriptionType(val label: String) {
        GALLERY("gallery button"),
        HEADER("header button"),
        UNKNOWN("unknown subscription type"),
    }
}
