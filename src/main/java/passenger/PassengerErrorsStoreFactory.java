package passenger;

import app.passengers.form.PassengerErrorsStore;
import dagger.internal.Factory;

/**
 * Builds a new PassengerErrorsStore on every get(), from the values its providers give at that call.
 */
public final class PassengerErrorsStoreFactory implements Factory<PassengerErrorsStore> {
  public PassengerErrorsStoreFactory() {
  }

  public static PassengerErrorsStoreFactory create() {
    return new PassengerErrorsStoreFactory();
  }

  public static PassengerErrorsStore newInstance() {
    return new PassengerErrorsStore();
  }

  @Override
  public PassengerErrorsStore get() {
    return newInstance();
  }
}
