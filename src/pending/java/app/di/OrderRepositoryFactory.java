package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import account.AccountView;
import app.locale2.Connectivity;
import booking.payment.BookingAndPaymentDataSource;
import booking.pdf.PdfRepository;
import orders.OrderRepository;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {

    /**
     * Returns orders.OrderRepository. The last parameter is the separate
     * app.order2.OrderRepository type, so it needs its fully qualified name.
     */
    public static OrderRepository provide(AccountView accountView, BookingAndPaymentDataSource bookingAndPaymentDataSource, Connectivity connectivity, PdfRepository pdfRepository, app.order2.OrderRepository orderRepository) {
        return Preconditions.checkNotNullFromProvides(OrderProviders.createOrderRepository(accountView, bookingAndPaymentDataSource, connectivity, pdfRepository, orderRepository));
    }
}
