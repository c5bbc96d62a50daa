package app.di;

import dagger.internal.Factory;
import booking.source.BookingDataSource;
import dependencies.FeatureDependencies;

/**
 * Has no providers and no create method, so it is built with the default constructor.
 */
public final class FilterFactory implements Factory<BookingDataSource> {
  @Override
  public BookingDataSource get() {
    return provide(null);
  }

  public static BookingDataSource provide(FeatureDependencies component) {
    return af.g_2.d(StaticTextsModule.provideStaticTexts(component));
  }
}
