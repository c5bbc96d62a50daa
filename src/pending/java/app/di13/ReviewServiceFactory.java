package app.di13;

import baseurl.BaseUrlProvider;
import network.RetrofitFactory;
import rateapp.RateAppApi;

public final class ReviewServiceFactory implements af.d_2<RateAppApi> {
  private final rh.a_2<RetrofitFactory> retrofitFactoryProvider;

  private final rh.a_2<BaseUrlProvider> baseUrlProvider;

  public ReviewServiceFactory(rh.a_2<RetrofitFactory> retrofitFactoryProvider,
      rh.a_2<BaseUrlProvider> baseUrlProvider) {
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static ReviewServiceFactory create(rh.a_2<RetrofitFactory> retrofitFactoryProvider,
      rh.a_2<BaseUrlProvider> baseUrlProvider) {
    return new ReviewServiceFactory(retrofitFactoryProvider, baseUrlProvider);
  }

  public static RateAppApi provideService(RetrofitFactory retrofitFactory,
      BaseUrlProvider baseUrlProvider) {
    return af.g_2.d(ServiceModule.providesApiService(retrofitFactory, baseUrlProvider));
  }

  @Override
  public RateAppApi get() {
    return provideService(retrofitFactoryProvider.get(), baseUrlProvider.get());
  }
}
