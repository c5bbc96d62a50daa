/*
 * Obtains a BookingDataSource from a FeatureDependencies object via
 * StaticTextsModule.provideStaticTexts, resolving the component provider on every get() call.
 * BillingFactory builds the FeatureDependencies type, and a null result throws
 * NullPointerException rather than being injected.
 */
package app.di;

import dagger.internal.Factory;
import booking.source.BookingDataSource;
import dependencies.FeatureDependencies;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Has no create method, so it is built with its constructor.
 */
public final class FilterFactory implements Factory<BookingDataSource> {
  private final Provider<FeatureDependencies> componentProvider;

  public FilterFactory(Provider<FeatureDependencies> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public BookingDataSource get() {
    return provide(componentProvider.get());
  }

  public static BookingDataSource provide(FeatureDependencies component) {
    return Preconditions.checkNotNullFromProvides(StaticTextsModule.provideStaticTexts(component));
  }
}
