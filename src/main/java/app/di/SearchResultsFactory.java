/*
 * Supplies an app.config4.SettingsProvider from GeoIpApiModule.createGeoIpApi, given a
 * RetrofitFactory and two hosts.BaseUrlProvider values. get() resolves all three providers and
 * passes them on. The result is the type that SessionTokenFactory consumes.
 */
package app.di;

import app.config4.SettingsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchResultsFactory implements Factory<SettingsProvider> {
  private final Provider<network.RetrofitFactory> retrofitFactoryProvider;

  private final Provider<hosts.BaseUrlProvider> baseUrlProviderProvider;

  /**
   * This field has the same type as the one above, so the compiler cannot catch a swap. Position
   * is the only thing that tells the two apart, and it must stay the same through the constructor,
   * create, get and provideSearchResults.
   */
  private final Provider<hosts.BaseUrlProvider> baseUrlProviderProvider2;

  public SearchResultsFactory(Provider<network.RetrofitFactory> retrofitFactoryProvider,
      Provider<hosts.BaseUrlProvider> baseUrlProviderProvider,
      Provider<hosts.BaseUrlProvider> baseUrlProviderProvider2) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.baseUrlProviderProvider2 = baseUrlProviderProvider2;
  }

  public static SearchResultsFactory create(Provider<network.RetrofitFactory> retrofitFactoryProvider,
      Provider<hosts.BaseUrlProvider> baseUrlProviderProvider,
      Provider<hosts.BaseUrlProvider> baseUrlProviderProvider2) {
    return new SearchResultsFactory(retrofitFactoryProvider, baseUrlProviderProvider, baseUrlProviderProvider2);
  }

  public static SettingsProvider provideSearchResults(network.RetrofitFactory retrofitFactory,
      hosts.BaseUrlProvider baseUrlProvider, hosts.BaseUrlProvider baseUrlProvider2) {
    // Throws NullPointerException if createGeoIpApi returns null.
    return Preconditions.checkNotNullFromProvides(GeoIpApiModule.createGeoIpApi(retrofitFactory, baseUrlProvider, baseUrlProvider2));
  }

  @Override
  public SettingsProvider get() {
    // The retrofit factory is resolved first, then the two URL providers in field order, on every
    // call.
    return provideSearchResults(retrofitFactoryProvider.get(), baseUrlProviderProvider.get(), baseUrlProviderProvider2.get());
  }
}
