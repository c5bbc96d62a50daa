/*
 * Supplies a BaseUrlProvider via HostProviders.createFileAttachmentsHostProvider, from a
 * BaseUrlConfig, a HostKeeper and an AppEnvironmentRepository. The constructor only stores the
 * providers. get() resolves them in declared order each time and hands them to the static provide,
 * whose null check turns a null module result into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import environment.AppEnvironmentRepository;
import hosts.BaseUrlProvider;
import hosts.HostKeeper;
import javax.inject.Provider;
import baseurl.BaseUrlConfig;
import dagger.internal.Preconditions;

public final class CheckoutFactory2 implements Factory<BaseUrlProvider> {
  private final Provider<BaseUrlConfig> primaryProvider;

  private final Provider<HostKeeper> secondaryProvider;

  private final Provider<AppEnvironmentRepository> tertiaryProvider;

  public CheckoutFactory2(Provider<BaseUrlConfig> primaryProvider,
      Provider<HostKeeper> secondaryProvider, Provider<AppEnvironmentRepository> tertiaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
  }

  @Override
  public BaseUrlProvider get() {
    return provide(primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get());
  }

  public static CheckoutFactory2 create(Provider<BaseUrlConfig> primaryProvider,
      Provider<HostKeeper> secondaryProvider, Provider<AppEnvironmentRepository> tertiaryProvider) {
    return new CheckoutFactory2(primaryProvider, secondaryProvider, tertiaryProvider);
  }

  public static BaseUrlProvider provide(BaseUrlConfig primary, HostKeeper secondary,
      AppEnvironmentRepository tertiary) {
    // ApiClientFactory, CheckoutFactory22 and PricingFactory take the same inputs. Changing the
    // HostProviders method called here is the only thing that changes which host provider this
    // factory returns.
    return Preconditions.checkNotNullFromProvides(HostProviders.createFileAttachmentsHostProvider(primary, secondary, tertiary));
  }
}
