/*
 * Provides a BookingAndPaymentDataSource by resolving a RetrofitFactory, a
 * LocalizationSettingSupplier and a BaseUrlProvider on each get call and passing them to
 * FlowProviders.createBookingService. create only stores the three providers, and the static
 * provideBooking does the construction and its null check, so it can be called directly with ready
 * instances.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.locale.LocalizationSettingSupplier;
import booking.payment.BookingAndPaymentDataSource;
import network.RetrofitFactory;
import javax.inject.Provider;
import hosts.BaseUrlProvider;

public final class BookingFactory3 implements Factory<BookingAndPaymentDataSource> {
  private final Provider<RetrofitFactory> clientProvider;

  private final Provider<LocalizationSettingSupplier> repositoryProvider;

  /**
   * Supplies the third argument; several factories in this package produce BaseUrlProvider, so the
   * graph decides which one arrives here.
   */
  private final Provider<BaseUrlProvider> catalogProvider;

  public BookingFactory3(Provider<RetrofitFactory> clientProvider,
      Provider<LocalizationSettingSupplier> repositoryProvider,
      Provider<BaseUrlProvider> catalogProvider) {
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public BookingAndPaymentDataSource get() {
    return provideBooking(clientProvider.get(), repositoryProvider.get(), catalogProvider.get());
  }

  public static BookingFactory3 create(Provider<RetrofitFactory> clientProvider,
      Provider<LocalizationSettingSupplier> repositoryProvider,
      Provider<BaseUrlProvider> catalogProvider) {
    return new BookingFactory3(clientProvider, repositoryProvider, catalogProvider);
  }

  public static BookingAndPaymentDataSource provideBooking(RetrofitFactory client,
      LocalizationSettingSupplier repository, BaseUrlProvider catalog) {
    return Preconditions.checkNotNullFromProvides(FlowProviders.createBookingService(client, repository, catalog));
  }
}
