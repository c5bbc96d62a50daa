package app.di;

import dagger.internal.Factory;
import booking.source.BookingDataSource;
import dependencies.FeatureDependencies;
import dagger.internal.Preconditions;

/**
 * Has no providers and no create method, so it is built with the default constructor.
 */
public final class FilterFactory implements Factory<BookingDataSource> {
  @Override
  public BookingDataSource get() {
    return provide(null);
  }

  public static BookingDataSource provide(FeatureDependencies component) {
    return Preconditions.checkNotNullFromProvides(StaticTextsModule.provideStaticTexts(component));
  }
}
