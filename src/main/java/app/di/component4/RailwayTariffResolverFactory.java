package app.di.component4;

import app.ticket.mapping.TariffResourceMapper;
import dagger.internal.Factory;
import railway.tariff.RailwayTariffResolver;

/**
 * The railway component's own resolver: a TariffResourceMapper, which needs nothing. Unscoped:
 * each get() builds a new one.
 */
public final class RailwayTariffResolverFactory implements Factory<RailwayTariffResolver> {
  private static final RailwayTariffResolverFactory INSTANCE = new RailwayTariffResolverFactory();

  @Override
  public RailwayTariffResolver get() {
    return new TariffResourceMapper();
  }

  public static RailwayTariffResolverFactory create() {
    return INSTANCE;
  }
}
