/*
 * Supplies a HelpcenterApi client by handing a RetrofitFactory and a BaseUrlProvider to
 * ApiServicesModule.Companion.createApi. Each get() reads both values from their providers and
 * builds a new client, so any reuse comes from the caller; ComponentFactory wraps this factory in
 * DoubleCheck.
 */
package app.di.component2;

import network.RetrofitFactory;
import app.bind.HelpcenterApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import hosts.BaseUrlProvider;

public final class AnalyticsFactory implements Factory<HelpcenterApi> {
  private final Provider<RetrofitFactory> loggerProvider;

  private final Provider<BaseUrlProvider> configProvider;

  public AnalyticsFactory(Provider<RetrofitFactory> loggerProvider,
      Provider<BaseUrlProvider> configProvider) {
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  public static AnalyticsFactory create(Provider<RetrofitFactory> loggerProvider,
      Provider<BaseUrlProvider> configProvider) {
    return new AnalyticsFactory(loggerProvider, configProvider);
  }

  public static HelpcenterApi newInstance(RetrofitFactory logger, BaseUrlProvider config) {
    // checkNotNullFromProvides throws a NullPointerException if createApi returns null, so a null
    // client never reaches the graph.
    return Preconditions.checkNotNullFromProvides(ApiServicesModule.Companion.createApi(logger, config));
  }

  @Override
  public HelpcenterApi get() {
    return newInstance(loggerProvider.get(), configProvider.get());
  }
}
