/*
 * Builds the RateAppApi for the rate-app component. get() resolves the RetrofitFactory and the
 * BaseUrlProvider from their providers, in that order, and passes both to
 * ServiceModule.provideApiService. The factory does not cache, so each get() builds a new API
 * object; RateAppComponent wraps it in DoubleCheck to keep one.
 */
package app.di13;

import hosts.BaseUrlProvider;
import network.RetrofitFactory;
import rateapp.RateAppApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewServiceFactory implements Factory<RateAppApi> {
  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<BaseUrlProvider> baseUrlProvider;

  public ReviewServiceFactory(Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static ReviewServiceFactory create(Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new ReviewServiceFactory(retrofitFactoryProvider, baseUrlProvider);
  }

  /**
   * Throws NullPointerException if ServiceModule.provideApiService returns null, and can be called
   * without a factory instance.
   */
  public static RateAppApi provideService(RetrofitFactory retrofitFactory,
      BaseUrlProvider baseUrlProvider) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideApiService(retrofitFactory, baseUrlProvider));
  }

  @Override
  public RateAppApi get() {
    return provideService(retrofitFactoryProvider.get(), baseUrlProvider.get());
  }
}
