/*
 * Maps subscription-screen callbacks onto analytics events, one event per call, through the
 * logging methods inherited from BaseAnalytics. Account-bound events take the birth date and
 * account id from the account view on each call. Two of them also add the current search session
 * id. Events that carry account or session data go through logEvent, and several others go through
 * logSimpleEvent.
 */
package analytics.tracking

import app.analytics.events4.NotificationsSubmitEvent
import app.analytics.events4.BraraRiaDirectionClickEvent
import app.analytics.events4.BraraRiaNotificationTapEvent
import app.analytics.events4.BraraRiaPageLoadSuccessEvent
import app.analytics.events4.BraraRiaSearchTicketsClickEvent
import app.analytics.events4.BraraRiaSubscribeClick
import app.analytics.events4.BraraRiaSubscribeErrorEvent
import app.analytics.events4.BraraRiaSubscribeSuccessEvent
import app.analytics.events4.BraraRiaTapEvent
import app.analytics.events4.BraraRiaUnsubscribePopupSelectEvent
import app.analytics.events4.BraraRiaUnsubscribePopupShowEvent
import app.analytics.events4.BraraRiaUnsubscribeStart
import app.analytics.events4.BraraRiaUnsubscribeStartEvent
import app.analytics.events4.BraraRiaUnsubscribeSuccess
import app.analytics.events4.RequireAuthorizationSubmit
import app.analytics.events4.ViewAllowNotificationsCustomAlert
import app.analytics.events4.ViewPriceSubscriptions
import app.analytics.events4.ViewRequireAuthorizationCustomAlert
import app.analytics.events4.ViewUnsubscribeDialog
import app.analytics.events4.ViewUnsubscribeDialogClosed
import app.filters.SearchController
import app.search.query.SearchQuery
import account.AccountView
import subscriptions.analytics.SubscriptionAnalytics
import subscriptions.analytics.SubscriptionAnalytics.ConfirmAction
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionSource
import subscriptions.analytics.SubscriptionAnalytics.SubscriptionType
import subscriptions.analytics.SubscriptionAnalytics.UnsubscribeType
import analytics.logging.AnalyticsEventLogger

class SubscriptionAnalyticsTracker(
  private val account: AccountView,
  analyticsEventLogger: AnalyticsEventLogger,
  private val searchSession: SearchController,
) : BaseAnalytics(analyticsEventLogger),
  SubscriptionAnalytics {

  override fun trackPriceSubscriptionsOpened() {
    // Account events take birth date, then account id, both read from the account view on each
    // call.
    logEvent(BraraRiaSearchTicketsClickEvent(account.birthDate, account.accountId))
  }

  override fun trackSubscriptionCreated(subscriptionType: SubscriptionType, searchQuery: SearchQuery) {
    // One of two methods here that attach the search session id.
    logEvent(BraraRiaSubscribeClick(subscriptionType, searchQuery, searchSession.sessionId))
  }

  override fun trackSubscriptionToggled(source: SubscriptionSource, searchQuery: SearchQuery, isEnabled: Boolean) {
    // Logged through logSimpleEvent with the source, the query and the new enabled state.
    logSimpleEvent(BraraRiaTapEvent(source, searchQuery, isEnabled))
  }

  override fun trackSubscriptionError(error: String?, type: SubscriptionSource, searchQuery: SearchQuery) {
    // The error text may be null and is passed on unchanged, together with the source type and
    // query.
    logEvent(BraraRiaSubscribeErrorEvent(error, type, searchQuery))
  }

  override fun trackPaywallShown() {
    // A new event instance is created on every call; it takes no arguments.
    logSimpleEvent(ViewUnsubscribeDialogClosed())
  }

  override fun trackSearchQueryCleared(searchQuery: SearchQuery) {
    logSimpleEvent(BraraRiaNotificationTapEvent(searchQuery))
  }

  override fun trackSearchQuerySaved(searchQuery: SearchQuery) {
    // Adds the query to the account fields used by trackPriceSubscriptionsOpened.
    logEvent(BraraRiaUnsubscribeStartEvent(account.birthDate, account.accountId, searchQuery))
  }

  override fun trackSubscriptionListEmpty() {
    logEvent(BraraRiaPageLoadSuccessEvent(account.birthDate, account.accountId))
  }

  override fun trackUnsubscribeConfirmed(unsubscribeType: UnsubscribeType, searchQuery: SearchQuery) {
    // The unsubscribe type and query are sent without a session id, unlike
    // trackUnsubscribeStarted.
    logEvent(BraraRiaUnsubscribeSuccess(unsubscribeType, searchQuery))
  }

  override fun trackConfirmationAction(action: ConfirmAction, source: SubscriptionSource, searchQuery: SearchQuery) {
    // Records which confirmation action was picked and from which source.
    logEvent(BraraRiaUnsubscribePopupSelectEvent(action, source, searchQuery))
  }

  override fun trackUnsubscribeStarted(unsubscribeType: UnsubscribeType, searchQuery: SearchQuery) {
    // The other method that attaches the search session id.
    logEvent(BraraRiaUnsubscribeStart(unsubscribeType, searchQuery, searchSession.sessionId))
  }

  override fun trackSearchLimitReached(searchQuery: SearchQuery, source: SubscriptionSource) {
    logEvent(BraraRiaUnsubscribePopupShowEvent(searchQuery, source))
  }

  override fun trackSubscriptionSettingsOpened(subscriptionType: SubscriptionSource, searchQuery: SearchQuery) {
    logEvent(BraraRiaSubscribeSuccessEvent(subscriptionType, searchQuery))
  }

  override fun trackNotificationPermission(source: SubscriptionSource, isAllowed: Boolean) {
    // Sends a simple event with the source and whether the permission was granted;
    // trackPushPermissionChanged sends the same pair through a different event.
    logSimpleEvent(NotificationsSubmitEvent(source, isAllowed))
  }

  override fun trackDialogDismissed() {
    // Like trackPaywallShown, each parameterless dialog and screen callback here logs a new,
    // argument-free event through logSimpleEvent.
    logSimpleEvent(ViewRequireAuthorizationCustomAlert())
  }

  override fun trackDialogConfirmed() {
    logSimpleEvent(ViewUnsubscribeDialog())
  }

  override fun trackScreenClosed() {
    logSimpleEvent(ViewPriceSubscriptions())
  }

  override fun trackSearchQueryChanged(searchQuery: SearchQuery) {
    // Uses the same account fields as trackSearchQuerySaved, with the query last.
    logEvent(BraraRiaDirectionClickEvent(account.birthDate, account.accountId, searchQuery))
  }

  override fun trackPushPermissionChanged(source: SubscriptionSource, isAllowed: Boolean) {
    logSimpleEvent(RequireAuthorizationSubmit(source, isAllowed))
  }

  override fun trackSubscriptionsRefreshed() {
    logSimpleEvent(ViewAllowNotificationsCustomAlert())
  }
}
