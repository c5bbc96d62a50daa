/*
 * Supplies a SearchCallback by passing an EventBus and an AppConfigRepo to
 * ProvidersModule.PROVIDERS.createSearchCallback. get resolves the EventBus first and the
 * AppConfigRepo second on every call and keeps no callback between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.events2.EventBus;
import app.config5.AppConfigRepo;
import javax.inject.Provider;
import search.listener.SearchCallback;

public final class LocalizationFactory implements Factory<SearchCallback> {
  /**
   * Despite its name, this provider yields the EventBus that becomes the first argument of
   * createSearchCallback.
   */
  private final Provider<EventBus> localizationProvider;

  private final Provider<AppConfigRepo> dispatcherProvider;

  public LocalizationFactory(Provider<EventBus> localizationProvider,
      Provider<AppConfigRepo> dispatcherProvider) {
    this.localizationProvider = localizationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchCallback get() {
    return provideLocalization(localizationProvider.get(), dispatcherProvider.get());
  }

  public static LocalizationFactory create(Provider<EventBus> localizationProvider,
      Provider<AppConfigRepo> dispatcherProvider) {
    return new LocalizationFactory(localizationProvider, dispatcherProvider);
  }

  public static SearchCallback provideLocalization(EventBus localization,
      AppConfigRepo dispatcher) {
    // A null callback is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProvidersModule.PROVIDERS.createSearchCallback(localization, dispatcher));
  }
}
