package app.booking.refund;

import af.d_2;

import app.booking.repository.BookingRepository;

import rh.a_2;

/**
 * Factory for CancelSeatsSourceImpl backed by a single BookingRepository provider.
 */
public final class ProviderFactory implements d_2<CancelSeatsSourceImpl> {
    private final a_2<BookingRepository> delegate;

    public ProviderFactory(a_2<BookingRepository> provider) {
        this.delegate = provider;
    }

    public static ProviderFactory create(a_2<BookingRepository> provider) {
        return new ProviderFactory(provider);
    }

    public static CancelSeatsSourceImpl newInstance(BookingRepository bookingRepository) {
        return new CancelSeatsSourceImpl(bookingRepository);
    }

    @Override
    public CancelSeatsSourceImpl get() {
        // The repository is resolved on each call, and each call returns a new
        // CancelSeatsSourceImpl.
        return newInstance(this.delegate.get());
    }
}
