/*
 * Supplies PassengerGroupMapper objects with no inputs. get() delegates to newInstance, which runs
 * the mapper's no-argument constructor; create() just returns another factory, since there is
 * nothing to inject.
 */
package booking.passengers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PassengerGroupMapper on every get().
 */
public final class PassengerGroupMapperProvider implements Factory<PassengerGroupMapper> {
  public PassengerGroupMapperProvider() {
  }

  @Override
  public PassengerGroupMapper get() {
    return newInstance();
  }

  public static PassengerGroupMapperProvider create() {
    return new PassengerGroupMapperProvider();
  }

  public static PassengerGroupMapper newInstance() {
    return new PassengerGroupMapper();
  }
}
