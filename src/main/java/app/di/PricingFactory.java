/*
 * Supplies a BaseUrlProvider via HostProviders.createGeoHostProvider from a BaseUrlConfig, a
 * HostKeeper and an AppEnvironmentRepository. RouterFactory produces the BaseUrlConfig type from a
 * BaseUrlConfigProvider. get() resolves the three providers on each call, in field order, and the
 * static provide rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import javax.inject.Provider;
import baseurl.BaseUrlConfig;
import dagger.internal.Preconditions;

public final class PricingFactory implements Factory<BaseUrlProvider> {
  private final Provider<BaseUrlConfig> primaryProvider;

  private final Provider<HostKeeper> secondaryProvider;

  private final Provider<AppEnvironmentRepository> tertiaryProvider;

  public PricingFactory(Provider<BaseUrlConfig> primaryProvider,
      Provider<HostKeeper> secondaryProvider, Provider<AppEnvironmentRepository> tertiaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provide(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get());
  }

  public static PricingFactory create(Provider<BaseUrlConfig> primaryProvider,
      Provider<HostKeeper> secondaryProvider, Provider<AppEnvironmentRepository> tertiaryProvider) {
    return new PricingFactory(primaryProvider, secondaryProvider, tertiaryProvider);
  }

  public static BaseUrlProvider provide(BaseUrlConfig primary, HostKeeper secondary,
      AppEnvironmentRepository tertiary) {
    // Only the HostProviders method name separates this factory from the other three
    // BaseUrlProvider factories here, since their inputs are identical.
    return Preconditions.checkNotNullFromProvides(HostProviders.createGeoHostProvider(primary, secondary, tertiary));
  }
}
