/*
 * Supplies BaseUrl by handing the BaseUrlConfig from the provider to ApiModule.provideConfig, with
 * no caching, so each get() builds the value again.
 */
package api.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import baseurl.BaseUrl;
import baseurl.BaseUrlConfig;

public final class ConverterFactory implements Factory<BaseUrl> {
  private final Provider<BaseUrlConfig> baseUrlConfigProvider;

  public ConverterFactory(Provider<BaseUrlConfig> baseUrlConfigProvider) {
    this.baseUrlConfigProvider = baseUrlConfigProvider;
  }

  @Override
  public BaseUrl get() {
    return provideBaseUrl(baseUrlConfigProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get() is called.
   */
  public static ConverterFactory create(Provider<BaseUrlConfig> baseUrlConfigProvider) {
    return new ConverterFactory(baseUrlConfigProvider);
  }

  public static BaseUrl provideBaseUrl(BaseUrlConfig baseUrlConfig) {
    // A null from provideConfig throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApiModule.provideConfig(baseUrlConfig));
  }
}
