/*
 * Supplies a RailwayTariffResolver by passing an AccountLinkDependencies, the type
 * AccountLinkDependenciesFactory produces, to RailwayAndTextsModule.provideRailwayComponent. get
 * reads the dependencies provider on every call. newInstance throws NullPointerException if the
 * module returns null.
 */
package app.order.di;

import accountlink.di.AccountLinkDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import railway.tariff.RailwayTariffResolver;

public final class RailwayTariffResolverFactory implements Factory<RailwayTariffResolver> {
  private final Provider<AccountLinkDependencies> dependenciesProvider;

  public RailwayTariffResolverFactory(Provider<AccountLinkDependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public RailwayTariffResolver get() {
    return newInstance(dependenciesProvider.get());
  }

  public static RailwayTariffResolverFactory create(
      Provider<AccountLinkDependencies> dependenciesProvider) {
    return new RailwayTariffResolverFactory(dependenciesProvider);
  }

  /**
   * Direct entry for a caller that already holds the dependencies; nothing is cached between
   * calls.
   */
  public static RailwayTariffResolver newInstance(AccountLinkDependencies dependencies) {
    return Preconditions.checkNotNull(
        RailwayAndTextsModule.provideRailwayComponent(dependencies));
  }
}
