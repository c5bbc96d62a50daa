/*
 * Supplies CarriageInfoEpic instances for injection. The constructor and create only store the
 * four providers, and get() is the only place they are read, so each epic is made from whatever
 * each provider returns at that moment. create and the constructor are interchangeable.
 */
package app.railway.epics;

import app.booking.sources.BookingSource;
import app.booking.sources.ProductSource;
import app.booking.sources.SegmentPriceSource;
import app.logging.AppLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new CarriageInfoEpic from the four sources.
 */
public final class CarriageInfoEpicFactory implements Factory<CarriageInfoEpic> {
  private final Provider<AppLogger> appLogProvider;

  private final Provider<SegmentPriceSource> carriageInfoRepoProvider;

  private final Provider<BookingSource> bookingRepoProvider;

  private final Provider<ProductSource> productsRepoProvider;

  public CarriageInfoEpicFactory(Provider<AppLogger> appLogProvider,
      Provider<SegmentPriceSource> carriageInfoRepoProvider,
      Provider<BookingSource> bookingRepoProvider, Provider<ProductSource> productsRepoProvider) {
    this.appLogProvider = appLogProvider;
    this.carriageInfoRepoProvider = carriageInfoRepoProvider;
    this.bookingRepoProvider = bookingRepoProvider;
    this.productsRepoProvider = productsRepoProvider;
  }

  @Override
  public CarriageInfoEpic get() {
    // Calls each of the four providers once per get(), in the order CarriageInfoEpic's constructor
    // takes them: logger, SegmentPriceSource, BookingSource, ProductSource. Whether two epics
    // share a source depends on that source's provider.
    return new CarriageInfoEpic(appLogProvider.get(), carriageInfoRepoProvider.get(), bookingRepoProvider.get(), productsRepoProvider.get());
  }

  public static CarriageInfoEpicFactory create(Provider<AppLogger> appLogProvider,
      Provider<SegmentPriceSource> carriageInfoRepoProvider,
      Provider<BookingSource> bookingRepoProvider, Provider<ProductSource> productsRepoProvider) {
    return new CarriageInfoEpicFactory(appLogProvider, carriageInfoRepoProvider, bookingRepoProvider, productsRepoProvider);
  }
}
