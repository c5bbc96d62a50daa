/*
 * Supplies ItineraryLocalizationMapper instances, which need no arguments, so the factory holds no
 * providers and get() just delegates to newInstance.
 */
package app.booking;

import dagger.internal.Factory;

/**
 * Builds a new ItineraryLocalizationMapper on every get().
 */
public final class BookingLocalizationMapperFactory implements Factory<ItineraryLocalizationMapper> {
  @Override
  public ItineraryLocalizationMapper get() {
    return newInstance();
  }

  public static BookingLocalizationMapperFactory create() {
    return new BookingLocalizationMapperFactory();
  }

  public static ItineraryLocalizationMapper newInstance() {
    return new ItineraryLocalizationMapper();
  }
}
