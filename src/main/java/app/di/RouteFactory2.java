/*
 * Obtains a RateAppAction from a RateAppComponent through RateAppModule.getRateAppSettings. get()
 * resolves the component provider afresh on each call and delegates to the static provide, whose
 * Preconditions check turns a null result into a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di.factories.RateAppAction;
import ratings.di.RateAppComponent;
import dagger.internal.Preconditions;

public final class RouteFactory2 implements Factory<RateAppAction> {
  private final Provider<RateAppComponent> clientProvider;

  public RouteFactory2(Provider<RateAppComponent> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public RateAppAction get() {
    return provide(clientProvider.get());
  }

  public static RouteFactory2 create(Provider<RateAppComponent> clientProvider) {
    return new RouteFactory2(clientProvider);
  }

  public static RateAppAction provide(RateAppComponent client) {
    return Preconditions.checkNotNullFromProvides(RateAppModule.getRateAppSettings(client));
  }
}
