/*
 * Serves a single, lazily created factory instance through getInstance. Each get() or
 * createViewState() call still makes a new ItineraryPromoFinder.
 */
package app.itinerary;

import dagger.internal.Factory;

public final class ViewStateFactory implements Factory<ItineraryPromoFinder> {
  public static ViewStateFactory getInstance() {
    return ViewStateFactory.InstanceHolder.INSTANCE;
  }

  public static ItineraryPromoFinder createViewState() {
    return new ItineraryPromoFinder();
  }

  @Override
  public ItineraryPromoFinder get() {
    return createViewState();
  }

  /**
   * The holder's INSTANCE is created on the first getInstance() call, and JVM class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ViewStateFactory INSTANCE = new ViewStateFactory();
  }
}
