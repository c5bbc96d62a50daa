/*
 * Dagger factory for SeatMapApi. get() asks the Retrofit factory provider and the base URL
 * provider, and provideApi passes both to NetworkModule.provideApi.
 */
package app.seatselection.di;

import app.di11.NetworkModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hosts.BaseUrlProvider;
import javax.inject.Provider;
import network.RetrofitFactory;
import seatmap.api.SeatMapApi;

/**
 * Creates the seat map service from NetworkModule on every get(); the component scopes it.
 */
public final class RetrofitApiModule_ProvideApiFactory implements Factory<SeatMapApi> {
  private final Provider<RetrofitFactory> retrofitProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public RetrofitApiModule_ProvideApiFactory(Provider<RetrofitFactory> retrofitProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.retrofitProvider = retrofitProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public SeatMapApi get() {
    // Providers are asked left to right on each call, retrofit first, and the result is not kept
    // here.
    return provideApi(retrofitProvider.get(), baseUrlProvider.get());
  }

  public static RetrofitApiModule_ProvideApiFactory create(Provider<RetrofitFactory> retrofitProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new RetrofitApiModule_ProvideApiFactory(retrofitProvider, baseUrlProvider);
  }

  public static SeatMapApi provideApi(RetrofitFactory retrofit, BaseUrlProvider baseUrlProvider) {
    // A null from NetworkModule.provideApi becomes an exception instead of an injected null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideApi(retrofit, baseUrlProvider));
  }
}
