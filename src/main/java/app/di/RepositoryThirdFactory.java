/*
 * Provides a BaseUrlProvider from HostProviders.createLpcHostProvider, built from the same
 * BaseUrlConfig, HostKeeper and AppEnvironmentRepository inputs as the other host factories in
 * this package. Since they all bind the same type, how the graph separates them lies outside this
 * class. get resolves the three providers in field order on every call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;

public final class RepositoryThirdFactory implements Factory<BaseUrlProvider> {
  private final Provider<BaseUrlConfig> storageProvider;

  private final Provider<HostKeeper> cacheProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  public RepositoryThirdFactory(Provider<BaseUrlConfig> storageProvider,
      Provider<HostKeeper> cacheProvider, Provider<AppEnvironmentRepository> settingsProvider) {
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provideRepositoryThird(storageProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static RepositoryThirdFactory create(Provider<BaseUrlConfig> storageProvider,
      Provider<HostKeeper> cacheProvider, Provider<AppEnvironmentRepository> settingsProvider) {
    return new RepositoryThirdFactory(storageProvider, cacheProvider, settingsProvider);
  }

  public static BaseUrlProvider provideRepositoryThird(BaseUrlConfig storage, HostKeeper cache,
      AppEnvironmentRepository settings) {
    // A null from createLpcHostProvider raises NullPointerException here, and each get call builds
    // through HostProviders again.
    return Preconditions.checkNotNullFromProvides(HostProviders.createLpcHostProvider(storage, cache, settings));
  }
}
