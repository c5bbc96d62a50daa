/*
 * Supplies a BaseUrlProvider through HostProviders.createGoServiceHostProvider, with the same
 * BaseUrlConfig, HostKeeper and AppEnvironmentRepository inputs as the other host factories. get()
 * pulls the three providers on every call, in field order, and returns what the static provide
 * builds. Four factories here return BaseUrlProvider, and which one a consumer receives is decided
 * where the bindings are declared, not here.
 */
package app.di;

import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import javax.inject.Provider;
import baseurl.BaseUrlConfig;
import dagger.internal.Preconditions;

public final class CheckoutFactory22 implements Factory<BaseUrlProvider> {
  private final Provider<BaseUrlConfig> primaryProvider;

  private final Provider<HostKeeper> secondaryProvider;

  private final Provider<AppEnvironmentRepository> tertiaryProvider;

  public CheckoutFactory22(Provider<BaseUrlConfig> primaryProvider,
      Provider<HostKeeper> secondaryProvider, Provider<AppEnvironmentRepository> tertiaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provide(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get());
  }

  public static CheckoutFactory22 create(Provider<BaseUrlConfig> primaryProvider,
      Provider<HostKeeper> secondaryProvider, Provider<AppEnvironmentRepository> tertiaryProvider) {
    return new CheckoutFactory22(primaryProvider, secondaryProvider, tertiaryProvider);
  }

  public static BaseUrlProvider provide(BaseUrlConfig primary, HostKeeper secondary,
      AppEnvironmentRepository tertiary) {
    // The result is never null, because checkNotNullFromProvides throws instead.
    return Preconditions.checkNotNullFromProvides(HostProviders.createGoServiceHostProvider(primary, secondary, tertiary));
  }
}
