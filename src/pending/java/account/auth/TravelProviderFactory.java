package account.auth;

import af.d_2;
import app.travel3.TravelApi;
import rh.a_2;

/**
 * Every get() fetches the TravelApi again and returns a new ClearPassengersSession. Nothing is
 * cached here.
 */
public final class TravelProviderFactory implements d_2<ClearPassengersSession> {
  private final a_2<TravelApi> provider;

  public TravelProviderFactory(a_2<TravelApi> provider) {
    this.provider = provider;
  }

  public static TravelProviderFactory create(a_2<TravelApi> provider) {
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
