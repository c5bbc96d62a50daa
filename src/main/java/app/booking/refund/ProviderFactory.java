/*
 * Builds CancelSeatsSourceImpl instances for Dagger: get() asks the stored provider for a
 * BookingRepository and passes it to newInstance, so each call yields a new source, with no
 * caching in this class.
 */
package app.booking.refund;

import dagger.internal.Factory;

import app.order.domain.BookingRepository;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<CancelSeatsSourceImpl> {
    private final Provider<BookingRepository> delegate;

    public ProviderFactory(Provider<BookingRepository> provider) {
        this.delegate = provider;
    }

    public static ProviderFactory create(Provider<BookingRepository> provider) {
        return new ProviderFactory(provider);
    }

    /**
     * Lets callers that already hold a repository build the source without going through a
     * provider.
     */
    public static CancelSeatsSourceImpl newInstance(BookingRepository bookingRepository) {
        return new CancelSeatsSourceImpl(bookingRepository);
    }

    @Override
    public CancelSeatsSourceImpl get() {
        return newInstance(this.delegate.get());
    }
}
