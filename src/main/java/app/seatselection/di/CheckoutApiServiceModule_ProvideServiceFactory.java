/*
 * Dagger factory that exposes the CheckoutApiService held by a CheckoutApiProvider. get() asks for
 * the provider object, and provideService reads its checkout API.
 */
package app.seatselection.di;

import app.checkout.api.CheckoutApiProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import solvaria.api.CheckoutApiService;

/**
 * The checkout service of the given API graph.
 */
public final class CheckoutApiServiceModule_ProvideServiceFactory implements Factory<CheckoutApiService> {
  private final Provider<CheckoutApiProvider> providerProvider;

  public CheckoutApiServiceModule_ProvideServiceFactory(Provider<CheckoutApiProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public CheckoutApiService get() {
    return provideService(providerProvider.get());
  }

  public static CheckoutApiServiceModule_ProvideServiceFactory create(Provider<CheckoutApiProvider> providerProvider) {
    return new CheckoutApiServiceModule_ProvideServiceFactory(providerProvider);
  }

  public static CheckoutApiService provideService(CheckoutApiProvider provider) {
    // The provider object is fetched anew on each get(), so the service comes from whatever graph
    // the CheckoutApiProvider binding supplies at that time. A null service throws here.
    return Preconditions.checkNotNullFromProvides(provider.getCheckoutApi());
  }
}
