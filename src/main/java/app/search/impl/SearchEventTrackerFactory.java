/*
 * Supplies SearchEventTracker instances. get() asks the session id holder provider, the config
 * repository provider and the event bus provider once each, in that order, and hands their values
 * to a new tracker. No tracker is cached, so repeated calls yield distinct trackers unless the
 * binding is scoped elsewhere.
 */
package app.search.impl;

import app.analytics.events2.EventBus;
import app.config5.AppConfigRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchEventTracker on every get(), each argument from its provider (the search
 * feature's graph, ComponentFactories).
 */
public final class SearchEventTrackerFactory implements Factory<SearchEventTracker> {
  private final Provider<SearchSessionIdHolder> analyticsSearchSessionIdHolderProvider;

  private final Provider<AppConfigRepo> appConfigurationRepoProvider;

  private final Provider<EventBus> eventBrokerProvider;

  public SearchEventTrackerFactory(Provider<SearchSessionIdHolder> analyticsSearchSessionIdHolderProvider, Provider<AppConfigRepo> appConfigurationRepoProvider, Provider<EventBus> eventBrokerProvider) {
    this.analyticsSearchSessionIdHolderProvider = analyticsSearchSessionIdHolderProvider;
    this.appConfigurationRepoProvider = appConfigurationRepoProvider;
    this.eventBrokerProvider = eventBrokerProvider;
  }

  @Override
  public SearchEventTracker get() {
    // If any provider throws, construction stops there and the providers after it are not asked.
    return new SearchEventTracker(analyticsSearchSessionIdHolderProvider.get(), appConfigurationRepoProvider.get(), eventBrokerProvider.get());
  }

  /**
   * Only stores the providers; none of them is asked until get() runs.
   */
  public static SearchEventTrackerFactory create(Provider<SearchSessionIdHolder> analyticsSearchSessionIdHolderProvider, Provider<AppConfigRepo> appConfigurationRepoProvider, Provider<EventBus> eventBrokerProvider) {
    return new SearchEventTrackerFactory(analyticsSearchSessionIdHolderProvider, appConfigurationRepoProvider, eventBrokerProvider);
  }
}
