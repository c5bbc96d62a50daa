/*
 * A Dagger factory that produces the price chart state by passing the component from its provider
 * through ComponentMapper.unwrap. Both get() and the static unwrap go the same way, so a caller
 * holding a component directly gets the same result as the factory.
 */
package app.mapping;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import price.usecase.GetPriceChartState;
import pricemap.di.ComponentProvider;

/**
 * Hands out the price chart state of the component its provider gives, read on every get().
 */
public final class GetPriceChartState_Factory implements Factory<GetPriceChartState> {
  private final Provider<ComponentProvider> componentProvider;

  public GetPriceChartState_Factory(Provider<ComponentProvider> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public GetPriceChartState get() {
    // The provider is asked again on every get(), so this factory caches nothing itself.
    return unwrap(componentProvider.get());
  }

  public static GetPriceChartState_Factory create(Provider<ComponentProvider> componentProvider) {
    return new GetPriceChartState_Factory(componentProvider);
  }

  public static GetPriceChartState unwrap(ComponentProvider component) {
    // Throws if the mapper returns null, so get() never hands out a null state.
    return Preconditions.checkNotNullFromProvides(ComponentMapper.INSTANCE.unwrap(component));
  }
}
