/*
 * Turns a BaseUrlConfigProvider into a BaseUrlConfig via DataModule.provideBaseUrlProvider.
 * BaseUrlConfig is the first input of every HostProviders-based factory in this package, so when
 * this binding is used it sits upstream of them. A null result throws.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import baseurl.BaseUrlConfig;
import baseurl.BaseUrlConfigProvider;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<BaseUrlConfig> {
  private final Provider<BaseUrlConfigProvider> providerSource;

  public RouterFactory(Provider<BaseUrlConfigProvider> providerSource) {
    this.providerSource = providerSource;
  }

  @Override
  public BaseUrlConfig get() {
    return provide(providerSource.get());
  }

  public static RouterFactory create(Provider<BaseUrlConfigProvider> providerSource) {
    return new RouterFactory(providerSource);
  }

  public static BaseUrlConfig provide(BaseUrlConfigProvider providerSource) {
    return Preconditions.checkNotNullFromProvides(DataModule.provideBaseUrlProvider(providerSource));
  }
}
