package app.di.activity;

import booking.source.BookingDataSource;
import dagger.internal.Preconditions;
import dependencies.FeatureDependencies;

/**
 * Provides the static texts' data source from their feature's dependencies.
 */
public final class BookingDataSourceFactory {
  private BookingDataSourceFactory() {
  }

  public static BookingDataSource create(FeatureDependencies staticTextsComponent) {
    return Preconditions.checkNotNullFromProvides(FlowModule.createStaticTexts(staticTextsComponent));
  }
}
