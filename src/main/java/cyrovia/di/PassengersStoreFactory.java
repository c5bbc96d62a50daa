package cyrovia.di;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new, empty PassengersStore on every get(); the component scopes it.
 */
public final class PassengersStoreFactory implements Factory<PassengersStore> {
  public PassengersStoreFactory() {
  }

  public static PassengersStoreFactory create() {
    return new PassengersStoreFactory();
  }

  public static PassengersStore newInstance() {
    return new PassengersStore();
  }

  @Override
  public PassengersStore get() {
    return newInstance();
  }
}
