/*
 * A Dagger factory that turns the presenter from its provider into a PriceChartStore through
 * ComponentMapper.asApi. get() and the static asApi share that path, so it can also be used
 * without a provider.
 */
package app.mapping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pricechart.PriceChartPresenter;
import pricechart.PriceChartStore;

/**
 * Hands out the presenter its provider gives, typed as its store interface.
 */
public final class PriceChartStore_Factory implements Factory<PriceChartStore> {
  private final Provider<PriceChartPresenter> presenterProvider;

  public PriceChartStore_Factory(Provider<PriceChartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PriceChartStore get() {
    // The provider is asked on every get(), so any single-instance behaviour comes from that
    // provider, not from here.
    return asApi(presenterProvider.get());
  }

  public static PriceChartStore_Factory create(Provider<PriceChartPresenter> presenterProvider) {
    return new PriceChartStore_Factory(presenterProvider);
  }

  public static PriceChartStore asApi(PriceChartPresenter presenter) {
    // Fails with an exception if asApi returns null.
    return Preconditions.checkNotNullFromProvides(ComponentMapper.INSTANCE.asApi(presenter));
  }
}
