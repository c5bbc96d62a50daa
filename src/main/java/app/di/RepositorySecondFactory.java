/*
 * Provides a BaseUrlProvider from HostProviders.createLandingHostProvider, fed with a
 * BaseUrlConfig, a HostKeeper and an AppEnvironmentRepository like the other host factories here.
 * Because all of them bind the same type, the graph has to tell these bindings apart outside this
 * class. get resolves the three providers in field order on each call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;

public final class RepositorySecondFactory implements Factory<BaseUrlProvider> {
  private final Provider<BaseUrlConfig> storageProvider;

  private final Provider<HostKeeper> cacheProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  public RepositorySecondFactory(Provider<BaseUrlConfig> storageProvider,
      Provider<HostKeeper> cacheProvider, Provider<AppEnvironmentRepository> settingsProvider) {
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provideRepositorySecond(storageProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static RepositorySecondFactory create(Provider<BaseUrlConfig> storageProvider,
      Provider<HostKeeper> cacheProvider, Provider<AppEnvironmentRepository> settingsProvider) {
    return new RepositorySecondFactory(storageProvider, cacheProvider, settingsProvider);
  }

  public static BaseUrlProvider provideRepositorySecond(BaseUrlConfig storage, HostKeeper cache,
      AppEnvironmentRepository settings) {
    // A null from createLandingHostProvider raises NullPointerException here, and no provider is
    // cached between get calls.
    return Preconditions.checkNotNullFromProvides(HostProviders.createLandingHostProvider(storage, cache, settings));
  }
}
