/*
 * Provides a BaseUrlProvider from HostProviders.createGalvenorHostProvider using the same
 * BaseUrlConfig, HostKeeper and AppEnvironmentRepository inputs as its sibling host factories.
 * Only the HostProviders method differs from those siblings, so keep the three inputs in this
 * order when changing any of them. Each get call resolves the providers afresh and null-checks the
 * result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import baseurl.BaseUrlConfig;
import environment.AppEnvironmentRepository;

public final class RepositoryFourthFactory implements Factory<BaseUrlProvider> {
  private final Provider<BaseUrlConfig> storageProvider;

  private final Provider<HostKeeper> cacheProvider;

  private final Provider<AppEnvironmentRepository> settingsProvider;

  public RepositoryFourthFactory(Provider<BaseUrlConfig> storageProvider,
      Provider<HostKeeper> cacheProvider, Provider<AppEnvironmentRepository> settingsProvider) {
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provideRepositoryFourth(storageProvider.get(), cacheProvider.get(), settingsProvider.get());
  }

  public static RepositoryFourthFactory create(Provider<BaseUrlConfig> storageProvider,
      Provider<HostKeeper> cacheProvider, Provider<AppEnvironmentRepository> settingsProvider) {
    return new RepositoryFourthFactory(storageProvider, cacheProvider, settingsProvider);
  }

  public static BaseUrlProvider provideRepositoryFourth(BaseUrlConfig storage, HostKeeper cache,
      AppEnvironmentRepository settings) {
    // A null from createGalvenorHostProvider raises NullPointerException, and the provider is not
    // cached between get calls.
    return Preconditions.checkNotNullFromProvides(HostProviders.createGalvenorHostProvider(storage, cache, settings));
  }
}
