/*
 * Supplies RailwayStateStore by resolving a carriage-info epic, a passengers epic and a flag from
 * its providers and passing them to RailwayModule.provideRailwayStore. Nothing is cached here;
 * ComponentFactory wraps this factory in DoubleCheck to keep a single store per component.
 */
package app.di.component4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.railway.epics.CarriageInfoEpic;
import app.railway.epics.PassengersEpic;
import app.railway.epics.RailwayStateStore;

public final class StateFactory implements Factory<RailwayStateStore> {
  private final Provider<CarriageInfoEpic> stateProvider;

  private final Provider<PassengersEpic> sourceProvider;

  private final Provider<Boolean> enabledProvider;

  public StateFactory(Provider<CarriageInfoEpic> stateProvider,
      Provider<PassengersEpic> sourceProvider, Provider<Boolean> enabledProvider) {
    this.stateProvider = stateProvider;
    this.sourceProvider = sourceProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public RailwayStateStore get() {
    // Providers are resolved in argument order on each call; a null Boolean from enabledProvider
    // throws NullPointerException when unboxed.
    return createState(stateProvider.get(), sourceProvider.get(), enabledProvider.get().booleanValue());
  }

  public static StateFactory create(Provider<CarriageInfoEpic> stateProvider,
      Provider<PassengersEpic> sourceProvider, Provider<Boolean> enabledProvider) {
    return new StateFactory(stateProvider, sourceProvider, enabledProvider);
  }

  public static RailwayStateStore createState(CarriageInfoEpic carriageInfoEpic,
      PassengersEpic passengersEpic, boolean booleanValue) {
    // A null store throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(RailwayModule.provideRailwayStore(carriageInfoEpic, passengersEpic, booleanValue));
  }
}
