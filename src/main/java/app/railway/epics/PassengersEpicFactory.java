/*
 * Supplies PassengersEpic instances. The logger and PassengerSource providers are kept as given
 * and resolved only when get() runs.
 */
package app.railway.epics;

import app.booking.sources.PassengerSource;
import app.logging.AppLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new PassengersEpic from the logger and the passenger source.
 */
public final class PassengersEpicFactory implements Factory<PassengersEpic> {
  private final Provider<AppLogger> appLogProvider;

  private final Provider<PassengerSource> passengersRepoProvider;

  public PassengersEpicFactory(Provider<AppLogger> appLogProvider,
      Provider<PassengerSource> passengersRepoProvider) {
    this.appLogProvider = appLogProvider;
    this.passengersRepoProvider = passengersRepoProvider;
  }

  @Override
  public PassengersEpic get() {
    // Each call reads both providers afresh, so two epics share a logger or source only if those
    // providers return the same instance.
    return new PassengersEpic(appLogProvider.get(), passengersRepoProvider.get());
  }

  public static PassengersEpicFactory create(Provider<AppLogger> appLogProvider,
      Provider<PassengerSource> passengersRepoProvider) {
    return new PassengersEpicFactory(appLogProvider, passengersRepoProvider);
  }
}
