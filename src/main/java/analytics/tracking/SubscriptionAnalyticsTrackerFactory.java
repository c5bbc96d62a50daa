/*
 * Supplies SubscriptionAnalyticsTracker to the graph. The three providers are stored at
 * construction, and each get resolves the account view, the event logger and the search
 * controller, in that order, and passes them to the constructor. No instance or dependency is kept
 * between calls, so sharing depends only on the providers' own scoping.
 */
package analytics.tracking;

import account.AccountView;
import analytics.logging.AnalyticsEventLogger;
import app.filters.SearchController;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new SubscriptionAnalyticsTracker on every get(), each argument from its provider.
 */
public final class SubscriptionAnalyticsTrackerFactory implements Factory<SubscriptionAnalyticsTracker> {
  private final Provider<AccountView> accountProvider;

  private final Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;

  /**
   * Whatever its name says, this provides the SearchController, which goes in as the tracker's
   * third argument.
   */
  private final Provider<SearchController> searchSessionProvider;

  public SubscriptionAnalyticsTrackerFactory(Provider<AccountView> accountProvider, Provider<AnalyticsEventLogger> analyticsEventLoggerProvider, Provider<SearchController> searchSessionProvider) {
    this.accountProvider = accountProvider;
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
    this.searchSessionProvider = searchSessionProvider;
  }

  @Override
  public SubscriptionAnalyticsTracker get() {
    // Each call makes three provider lookups, in account, logger and search order.
    return new SubscriptionAnalyticsTracker(accountProvider.get(), analyticsEventLoggerProvider.get(), searchSessionProvider.get());
  }

  public static SubscriptionAnalyticsTrackerFactory create(Provider<AccountView> accountProvider, Provider<AnalyticsEventLogger> analyticsEventLoggerProvider, Provider<SearchController> searchSessionProvider) {
    return new SubscriptionAnalyticsTrackerFactory(accountProvider, analyticsEventLoggerProvider, searchSessionProvider);
  }
}
