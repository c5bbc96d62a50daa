/*
 * Provides a BaseUrlProvider from HostProviders.createIpHostProvider, fed with a BaseUrlConfig, a
 * HostKeeper and an AppEnvironmentRepository. Three sibling factories take the same three inputs
 * and differ only in the HostProviders method they call, so each yields a different provider of
 * the same type. get resolves the inputs on each call, and the result is null-checked before
 * return.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import baseurl.BaseUrlConfig;
import javax.inject.Provider;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import environment.AppEnvironmentRepository;

public final class RepositoryFirstFactory implements Factory<BaseUrlProvider> {
  private final Provider<BaseUrlConfig> storageProvider;

  private final Provider<HostKeeper> cacheProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  public RepositoryFirstFactory(Provider<BaseUrlConfig> storageProvider,
      Provider<HostKeeper> cacheProvider, Provider<AppEnvironmentRepository> settingsProvider) {
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provideFlow(storageProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static RepositoryFirstFactory create(Provider<BaseUrlConfig> storageProvider,
      Provider<HostKeeper> cacheProvider, Provider<AppEnvironmentRepository> settingsProvider) {
    return new RepositoryFirstFactory(storageProvider, cacheProvider, settingsProvider);
  }

  public static BaseUrlProvider provideFlow(BaseUrlConfig storage, HostKeeper cache,
      AppEnvironmentRepository settings) {
    // The static method is named provideFlow but returns the createIpHostProvider result;
    // arguments go in declaration order, and a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(HostProviders.createIpHostProvider(storage, cache, settings));
  }
}
