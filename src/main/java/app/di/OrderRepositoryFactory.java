/*
 * Dagger factory for orders.OrderRepository, built by OrderProviders.createOrderRepository from
 * account view, booking and payment data, connectivity, PDF and app.order2.OrderRepository inputs.
 * OrchestratorFactory shares four of those input types but returns orders3.OrderRepository, so the
 * three same-named repository types must be told apart by package. get() resolves the five
 * providers in field order on every call and passes them on.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import account.AccountView;
import app.locale2.Connectivity;
import booking.payment.BookingAndPaymentDataSource;
import booking.pdf.PdfRepository;
import orders.OrderRepository;
import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<AccountView> accountViewProvider;

  private final Provider<BookingAndPaymentDataSource> bookingAndPaymentDataSourceProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  /**
   * Fully qualified since the simple name OrderRepository is imported as orders.OrderRepository,
   * the output type.
   */
  private final Provider<app.order2.OrderRepository> orderRepositoryProvider;

  public OrderRepositoryFactory(Provider<AccountView> accountViewProvider,
      Provider<BookingAndPaymentDataSource> bookingAndPaymentDataSourceProvider,
      Provider<Connectivity> connectivityProvider, Provider<PdfRepository> pdfRepositoryProvider,
      Provider<app.order2.OrderRepository> orderRepositoryProvider) {
    this.accountViewProvider = accountViewProvider;
    this.bookingAndPaymentDataSourceProvider = bookingAndPaymentDataSourceProvider;
    this.connectivityProvider = connectivityProvider;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    return provide(accountViewProvider.get(), bookingAndPaymentDataSourceProvider.get(), connectivityProvider.get(), pdfRepositoryProvider.get(), orderRepositoryProvider.get());
  }

  /**
   * Declared after get() but works as in the other factories: it only wraps the five providers,
   * without resolving or checking them.
   */
  public static OrderRepositoryFactory create(Provider<AccountView> accountViewProvider,
      Provider<BookingAndPaymentDataSource> bookingAndPaymentDataSourceProvider,
      Provider<Connectivity> connectivityProvider, Provider<PdfRepository> pdfRepositoryProvider,
      Provider<app.order2.OrderRepository> orderRepositoryProvider) {
    return new OrderRepositoryFactory(accountViewProvider, bookingAndPaymentDataSourceProvider, connectivityProvider, pdfRepositoryProvider, orderRepositoryProvider);
  }

    /**
     * Only the result is null-checked; a null argument reaches createOrderRepository as is.
     */
    public static OrderRepository provide(AccountView accountView, BookingAndPaymentDataSource bookingAndPaymentDataSource, Connectivity connectivity, PdfRepository pdfRepository, app.order2.OrderRepository orderRepository) {
        return Preconditions.checkNotNullFromProvides(OrderProviders.createOrderRepository(accountView, bookingAndPaymentDataSource, connectivity, pdfRepository, orderRepository));
    }
}
