/*
 * Produces SearchSessionAnalytics objects from a SearchController provider and a
 * SubscriptionAnalytics provider. get() reads both providers on each call and hands them to
 * newInstance, the only place the constructor is called. create() just wraps this factory's
 * constructor.
 */
package search.tracking;

import app.filters.SearchController;
import subscriptions.analytics.SubscriptionAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchSessionAnalytics on every get() over what its providers give.
 */
public final class SearchSessionAnalyticsFactory implements Factory<SearchSessionAnalytics> {
  private final Provider<? extends SearchController> searchSessionProvider;

  private final Provider<? extends SubscriptionAnalytics> analyticsProvider;

  public SearchSessionAnalyticsFactory(Provider<? extends SearchController> searchSessionProvider, Provider<? extends SubscriptionAnalytics> analyticsProvider) {
    this.searchSessionProvider = searchSessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SearchSessionAnalytics get() {
    // The controller comes first and the analytics second, matching the parameter order of
    // newInstance. Both are fetched fresh on each call.
    return newInstance(searchSessionProvider.get(), analyticsProvider.get());
  }

  public static SearchSessionAnalyticsFactory create(Provider<? extends SearchController> searchSessionProvider, Provider<? extends SubscriptionAnalytics> analyticsProvider) {
    return new SearchSessionAnalyticsFactory(searchSessionProvider, analyticsProvider);
  }

  public static SearchSessionAnalytics newInstance(SearchController searchSession, SubscriptionAnalytics analytics) {
    return new SearchSessionAnalytics(searchSession, analytics);
  }
}
