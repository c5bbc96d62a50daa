/*
 * Supplies a BaseUrlProvider by handing a BaseUrlConfig, a HostKeeper and an
 * AppEnvironmentRepository to HostProviders.createAccountHostProvider. get() resolves the three
 * providers in that order on each call and delegates to the static provide, which throws
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import javax.inject.Provider;
import baseurl.BaseUrlConfig;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<BaseUrlProvider> {
  private final Provider<BaseUrlConfig> primaryProvider;

  private final Provider<HostKeeper> secondaryProvider;

  private final Provider<AppEnvironmentRepository> tertiaryProvider;

  public ApiClientFactory(Provider<BaseUrlConfig> primaryProvider,
      Provider<HostKeeper> secondaryProvider, Provider<AppEnvironmentRepository> tertiaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provide(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get());
  }

  public static ApiClientFactory create(Provider<BaseUrlConfig> primaryProvider,
      Provider<HostKeeper> secondaryProvider, Provider<AppEnvironmentRepository> tertiaryProvider) {
    return new ApiClientFactory(primaryProvider, secondaryProvider, tertiaryProvider);
  }

  /**
   * Three other factories in this package take these same three inputs and differ only in which
   * HostProviders method they call. The HostProviders method chosen here is therefore all that
   * sets this BaseUrlProvider apart from theirs.
   */
  public static BaseUrlProvider provide(BaseUrlConfig primary, HostKeeper secondary,
      AppEnvironmentRepository tertiary) {
    return Preconditions.checkNotNullFromProvides(HostProviders.createAccountHostProvider(primary, secondary, tertiary));
  }
}
