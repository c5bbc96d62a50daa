package passenger;

import app.passengers.form.PassengerErrorsStore;
import app.passengers.form.TravellerErrorChecker;
import app.travel3.TravelApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TravellerErrorChecker on every get(), from the values its providers give at that
 * call: the passenger errors store and the travel session's form store, read once per checker.
 */
public final class TravellerErrorCheckerFactory implements Factory<TravellerErrorChecker> {
  private final Provider<PassengerErrorsStore> passengerErrorsStoreProvider;

  private final Provider<TravelApi> travelApiProvider;

  public TravellerErrorCheckerFactory(Provider<PassengerErrorsStore> passengerErrorsStoreProvider,
      Provider<TravelApi> travelApiProvider) {
    this.passengerErrorsStoreProvider = passengerErrorsStoreProvider;
    this.travelApiProvider = travelApiProvider;
  }

  public static TravellerErrorCheckerFactory create(
      Provider<PassengerErrorsStore> passengerErrorsStoreProvider,
      Provider<TravelApi> travelApiProvider) {
    return new TravellerErrorCheckerFactory(passengerErrorsStoreProvider, travelApiProvider);
  }

  public static TravellerErrorChecker newInstance(PassengerErrorsStore passengerErrorsStore,
      TravelApi travelApi) {
    return new TravellerErrorChecker(passengerErrorsStore, travelApi.getStore());
  }

  @Override
  public TravellerErrorChecker get() {
    return newInstance(passengerErrorsStoreProvider.get(), travelApiProvider.get());
  }
}
