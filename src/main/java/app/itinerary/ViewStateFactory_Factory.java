/*
 * Gives the dependency graph ItineraryPromoFinder instances through Dagger's Factory interface; it
 * takes no inputs and keeps no instance, so two get() calls yield two distinct finders.
 */
package app.itinerary;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ItineraryPromoFinder on every get().
 */
public final class ViewStateFactory_Factory implements Factory<ItineraryPromoFinder> {
  public ViewStateFactory_Factory() {
  }

  @Override
  public ItineraryPromoFinder get() {
    return newInstance();
  }

  public static ViewStateFactory_Factory create() {
    return new ViewStateFactory_Factory();
  }

  public static ItineraryPromoFinder newInstance() {
    return new ItineraryPromoFinder();
  }
}
