package app.di;

import app.config4.SettingsProvider;

public final class SearchResultsFactory implements af.d_2<SettingsProvider> {
  private final rh.a_2<network.RetrofitFactory> retrofitFactoryProvider;

  private final rh.a_2<hosts.BaseUrlProvider> baseUrlProviderProvider;

  /**
   * This provider has the same BaseUrlProvider type as the field above, so only position tells the
   * two apart.
   */
  private final rh.a_2<hosts.BaseUrlProvider> baseUrlProviderProvider2;

  public SearchResultsFactory(rh.a_2<network.RetrofitFactory> retrofitFactoryProvider,
      rh.a_2<hosts.BaseUrlProvider> baseUrlProviderProvider,
      rh.a_2<hosts.BaseUrlProvider> baseUrlProviderProvider2) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.baseUrlProviderProvider2 = baseUrlProviderProvider2;
  }

  public static SearchResultsFactory create(rh.a_2<network.RetrofitFactory> retrofitFactoryProvider,
      rh.a_2<hosts.BaseUrlProvider> baseUrlProviderProvider,
      rh.a_2<hosts.BaseUrlProvider> baseUrlProviderProvider2) {
    return new SearchResultsFactory(retrofitFactoryProvider, baseUrlProviderProvider, baseUrlProviderProvider2);
  }

  /**
   * The two BaseUrlProvider arguments share one type, so swapping them still compiles. Keep them
   * in createGeoIpApi's parameter order.
   */
  public static SettingsProvider provideSearchResults(network.RetrofitFactory retrofitFactory,
      hosts.BaseUrlProvider baseUrlProvider, hosts.BaseUrlProvider baseUrlProvider2) {
    return af.g_2.d(GeoIpApiModule.createGeoIpApi(retrofitFactory, baseUrlProvider, baseUrlProvider2));
  }

  @Override
  public SettingsProvider get() {
    return provideSearchResults(retrofitFactoryProvider.get(), baseUrlProviderProvider.get(), baseUrlProviderProvider2.get());
  }
}
