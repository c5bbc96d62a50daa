/*
 * Supplies a SegmentPriceSource to a Dagger graph from two providers, a RetrofitFactory and a
 * BaseUrlConfigProvider. Both are read on every get() and passed to NetworkModule.createAuthApi.
 * create wraps the providers, while createAuthApi builds from instances already in hand.
 */
package app.di12;

import app.booking.sources.SegmentPriceSource;
import baseurl.BaseUrlConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.RetrofitFactory;

/**
 * Creates the railway map service from NetworkModule on every get(); the component scopes it.
 */
public final class SegmentPriceSourceFactory implements Factory<SegmentPriceSource> {
  private final Provider<RetrofitFactory> retrofitProvider;

  private final Provider<BaseUrlConfigProvider> urlConfigProvider;

  public SegmentPriceSourceFactory(Provider<RetrofitFactory> retrofitProvider,
      Provider<BaseUrlConfigProvider> urlConfigProvider) {
    this.retrofitProvider = retrofitProvider;
    this.urlConfigProvider = urlConfigProvider;
  }

  @Override
  public SegmentPriceSource get() {
    // Java evaluates arguments left to right, so the Retrofit provider is read before the base URL
    // config provider.
    return createAuthApi(retrofitProvider.get(), urlConfigProvider.get());
  }

  public static SegmentPriceSourceFactory create(Provider<RetrofitFactory> retrofitProvider,
      Provider<BaseUrlConfigProvider> urlConfigProvider) {
    return new SegmentPriceSourceFactory(retrofitProvider, urlConfigProvider);
  }

  public static SegmentPriceSource createAuthApi(RetrofitFactory retrofit,
      BaseUrlConfigProvider urlConfigProvider) {
    // Throws a NullPointerException if NetworkModule returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.createAuthApi(retrofit, urlConfigProvider));
  }
}
