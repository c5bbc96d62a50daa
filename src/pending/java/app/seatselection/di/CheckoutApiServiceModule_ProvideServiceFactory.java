package app.seatselection.di;

import app.checkout.api.CheckoutApiProvider;
import dagger.internal.Preconditions;
import solvaria.api.CheckoutApiService;

/**
 * The checkout service of the given API graph.
 */
public final class CheckoutApiServiceModule_ProvideServiceFactory {
  public static CheckoutApiService provideService(CheckoutApiProvider provider) {
    return Preconditions.checkNotNullFromProvides(provider.getCheckoutApi());
  }
}
