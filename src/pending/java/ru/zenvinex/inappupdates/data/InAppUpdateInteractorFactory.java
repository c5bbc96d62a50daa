/*
 * Dagger factory for DelayedUpdateTracker: get() takes one value each from the AppContext,
 * Preferences and Analytics providers and passes them to newInstance, which calls the constructor.
 * No instance is kept, so each get() builds a new tracker.
 */
package ru.zenvinex.inappupdates.data;

import dagger.internal.Factory;

import app.locale2.Preferences;

import context.AppContext;

import analytics.Analytics;

import javax.inject.Provider;

public final class InAppUpdateInteractorFactory implements Factory<DelayedUpdateTracker> {
  private final Provider<AppContext> appContextProvider;

  /**
   * Typed as a Preferences provider; its value is passed as the tracker's second constructor
   * argument.
   */
  private final Provider<Preferences> updateInfoStoreProvider;

  private final Provider<Analytics> analyticsProvider;

  public InAppUpdateInteractorFactory(Provider<AppContext> appContextProvider,
      Provider<Preferences> updateInfoStoreProvider, Provider<Analytics> analyticsProvider) {
    this.appContextProvider = appContextProvider;
    this.updateInfoStoreProvider = updateInfoStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static InAppUpdateInteractorFactory create(Provider<AppContext> appContextProvider,
      Provider<Preferences> updateInfoStoreProvider, Provider<Analytics> analyticsProvider) {
    return new InAppUpdateInteractorFactory(appContextProvider, updateInfoStoreProvider, analyticsProvider);
  }

  public static DelayedUpdateTracker newInstance(AppContext appContext, Preferences updateInfoStore,
      Analytics analytics) {
    return new DelayedUpdateTracker(appContext, updateInfoStore, analytics);
  }

  @Override
  public DelayedUpdateTracker get() {
    // A fresh value is requested from each provider on every call, in constructor order.
    return newInstance(appContextProvider.get(), updateInfoStoreProvider.get(), analyticsProvider.get());
  }
}
