/*
 * Supplies ExchangeRequestFactory instances to the dependency graph. get() fetches an AccountView
 * and then a BookingRepository and passes them through newInstance() to the constructor, and
 * create() builds this provider from the two. RefundRequestFactoryProvider takes the same two
 * inputs in the same order.
 */
package refund.mapper;

import account.AccountView;
import app.order.domain.BookingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ExchangeRequestFactory on every get() and resolves its providers on each call.
 */
public final class ExchangeRequestFactoryProvider implements Factory<ExchangeRequestFactory> {

    private final Provider<AccountView> accountProvider;

    private final Provider<BookingRepository> bookingRepoProvider;

    public ExchangeRequestFactoryProvider(Provider<AccountView> accountProvider, Provider<BookingRepository> bookingRepoProvider) {
        this.accountProvider = accountProvider;
        this.bookingRepoProvider = bookingRepoProvider;
    }

    public static ExchangeRequestFactoryProvider create(Provider<AccountView> accountProvider, Provider<BookingRepository> bookingRepoProvider) {
        return new ExchangeRequestFactoryProvider(accountProvider, bookingRepoProvider);
    }

    @Override
    public ExchangeRequestFactory get() {
        return newInstance(accountProvider.get(), bookingRepoProvider.get());
    }

    /**
     * Builds the factory straight from an account and a booking repository, with no providers;
     * get() goes through it, so both paths keep the account-first order.
     */
    public static ExchangeRequestFactory newInstance(AccountView account, BookingRepository bookingRepo) {
        return new ExchangeRequestFactory(account, bookingRepo);
    }
}
