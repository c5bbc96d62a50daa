package booking.quote;

import af.d_2;
import booking.state.BookingStateStore;
import rh.a_2;

public final class CompositeFactory implements d_2<BookingQuoteStore> {
    private final a_2<BookingStateStore> providerA;
    private final a_2<QuoteDetailsMapper> providerB;

    public CompositeFactory(a_2<BookingStateStore> providerA, a_2<QuoteDetailsMapper> providerB) {
        this.providerA = providerA;
        this.providerB = providerB;
    }

    @Override
    public BookingQuoteStore get() {
        // Asks both providers on every call, A before B; whether the store's parts are shared
        // depends on what those providers return.
        return newInstance(providerA.get(), providerB.get());
    }

    public static CompositeFactory of(a_2<BookingStateStore> providerA, a_2<QuoteDetailsMapper> providerB) {
        return new CompositeFactory(providerA, providerB);
    }

    public static BookingQuoteStore newInstance(BookingStateStore propertyA, QuoteDetailsMapper propertyB) {
        return new BookingQuoteStore(propertyA, propertyB);
    }
}
