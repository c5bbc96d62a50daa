/*
 * Dagger factory that exposes the BaseUrlConfig held by a BaseUrlConfigProvider. get() asks for
 * the holder object, and provideConfig reads the config from it.
 */
package app.seatselection.di;

import baseurl.BaseUrlConfig;
import baseurl.BaseUrlConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Reads the current host set from the provider on every get(), so nothing is kept.
 */
public final class BaseUrlConfigFactory implements Factory<BaseUrlConfig> {
  private final Provider<BaseUrlConfigProvider> configProvider;

  public BaseUrlConfigFactory(Provider<BaseUrlConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public BaseUrlConfig get() {
    return provideConfig(configProvider.get());
  }

  public static BaseUrlConfigFactory create(Provider<BaseUrlConfigProvider> configProvider) {
    return new BaseUrlConfigFactory(configProvider);
  }

  public static BaseUrlConfig provideConfig(BaseUrlConfigProvider provider) {
    // A null config raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(provider.getBaseUrlConfig());
  }
}
