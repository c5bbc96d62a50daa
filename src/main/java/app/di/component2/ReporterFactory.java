/*
 * Supplies a RefundApi client by handing a RetrofitFactory and a BaseUrlProvider to
 * ApiServicesModule.Companion.createApiWithTimeouts, not the plain createApi used for
 * HelpcenterApi. Each get() builds a new client, and ComponentFactory wraps this factory in
 * DoubleCheck so one client exists per component.
 */
package app.di.component2;

import network.RetrofitFactory;
import app.bind.RefundApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import hosts.BaseUrlProvider;

public final class ReporterFactory implements Factory<RefundApi> {
  private final Provider<RetrofitFactory> loggerProvider;

  private final Provider<BaseUrlProvider> configProvider;

  public ReporterFactory(Provider<RetrofitFactory> loggerProvider,
      Provider<BaseUrlProvider> configProvider) {
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  public static ReporterFactory create(Provider<RetrofitFactory> loggerProvider,
      Provider<BaseUrlProvider> configProvider) {
    return new ReporterFactory(loggerProvider, configProvider);
  }

  public static RefundApi newInstance(RetrofitFactory logger, BaseUrlProvider config) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // RefundApi.
    return Preconditions.checkNotNullFromProvides(ApiServicesModule.Companion.createApiWithTimeouts(logger, config));
  }

  @Override
  public RefundApi get() {
    return newInstance(loggerProvider.get(), configProvider.get());
  }
}
