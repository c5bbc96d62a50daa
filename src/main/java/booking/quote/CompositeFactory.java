/*
 * Dagger factory that builds a new BookingQuoteStore from a BookingStateStore and a
 * QuoteDetailsMapper. get() pulls one value from each held Provider, in that order, and passes
 * both to newInstance, which calls the constructor. of() and newInstance() let callers build the
 * factory or the store directly.
 */
package booking.quote;

import dagger.internal.Factory;
import booking.state.BookingStateStore;
import javax.inject.Provider;

public final class CompositeFactory implements Factory<BookingQuoteStore> {
    private final Provider<BookingStateStore> providerA;
    private final Provider<QuoteDetailsMapper> providerB;

    public CompositeFactory(Provider<BookingStateStore> providerA, Provider<QuoteDetailsMapper> providerB) {
        this.providerA = providerA;
        this.providerB = providerB;
    }

    @Override
    public BookingQuoteStore get() {
        return newInstance(providerA.get(), providerB.get());
    }

    public static CompositeFactory of(Provider<BookingStateStore> providerA, Provider<QuoteDetailsMapper> providerB) {
        return new CompositeFactory(providerA, providerB);
    }

    public static BookingQuoteStore newInstance(BookingStateStore propertyA, QuoteDetailsMapper propertyB) {
        return new BookingQuoteStore(propertyA, propertyB);
    }
}
