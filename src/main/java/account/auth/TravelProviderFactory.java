/*
 * Supplies ClearPassengersSession objects to Dagger: each get() asks the provider for a TravelApi
 * and hands it to construct, producing a new session object per call; construct alone serves
 * callers that already hold a TravelApi.
 */
package account.auth;

import dagger.internal.Factory;
import app.travel3.TravelApi;
import javax.inject.Provider;

public final class TravelProviderFactory implements Factory<ClearPassengersSession> {
  private final Provider<TravelApi> provider;

  public TravelProviderFactory(Provider<TravelApi> provider) {
    this.provider = provider;
  }

  public static TravelProviderFactory create(Provider<TravelApi> provider) {
    return new TravelProviderFactory(provider);
  }

  public static ClearPassengersSession construct(TravelApi travelApi) {
    return new ClearPassengersSession(travelApi);
  }

  @Override
  public ClearPassengersSession get() {
    return construct(provider.get());
  }
}
