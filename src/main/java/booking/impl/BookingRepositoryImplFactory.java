/*
 * Supplies BookingRepositoryImpl under its own type, built over a BookingApi, a BookingRepository
 * and the AccountView. Unlike the other factories shown, its providers take exact types rather
 * than wildcards, so the graph must hand in providers of precisely these types.
 */
package booking.impl;

import account.AccountView;
import app.order.domain.BookingRepository;
import booking4.BookingApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingRepositoryImpl on every get() and resolves its providers on each call.
 */
public final class BookingRepositoryImplFactory implements Factory<BookingRepositoryImpl> {

    private final Provider<BookingApi> repositoryProvider;

    private final Provider<BookingRepository> bookingRepoProvider;

    private final Provider<AccountView> accountProvider;

    /**
     * Stores the three providers without calling them, so no input is built until get().
     */
    public BookingRepositoryImplFactory(Provider<BookingApi> repositoryProvider, Provider<BookingRepository> bookingRepoProvider, Provider<AccountView> accountProvider) {
        this.repositoryProvider = repositoryProvider;
        this.bookingRepoProvider = bookingRepoProvider;
        this.accountProvider = accountProvider;
    }

    public static BookingRepositoryImplFactory create(Provider<BookingApi> repositoryProvider, Provider<BookingRepository> bookingRepoProvider, Provider<AccountView> accountProvider) {
        return new BookingRepositoryImplFactory(repositoryProvider, bookingRepoProvider, accountProvider);
    }

    @Override
    public BookingRepositoryImpl get() {
        // All three providers are asked again on each call, and every get() gives a new
        // repository.
        return newInstance(repositoryProvider.get(), bookingRepoProvider.get(), accountProvider.get());
    }

    /**
     * Builds directly from resolved objects, keeping the argument order of BookingRepositoryImpl's
     * constructor.
     */
    public static BookingRepositoryImpl newInstance(BookingApi repository, BookingRepository bookingRepo, AccountView account) {
        return new BookingRepositoryImpl(repository, bookingRepo, account);
    }
}
