/*
 * A Dagger Factory over twelve providers: the constructor and create only store them, get() draws
 * one value from each and hands them to newInstance, and newInstance passes them in the same order
 * to the use case's constructor. Each field takes a Provider of exactly its type, with no
 * wildcard, so a provider of a subtype must be widened before it is passed.
 */
package pricing;

import accountlink.di.AccountLinkDependencies;
import app.bonus.store.BonusesStore;
import app.booking.request.BookingRequestTracker;
import app.checkout.ExtraServicesHolder;
import app.checkout.FareHolder;
import app.checkout.InsuranceHolder;
import app.checkout.PassengerHolder;
import app.checkout.PromocodeHolder;
import app.checkout.TicketStateHolder;
import booking.app.BookingEventStore;
import booking.core.CartRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment.PaymentRepository;

/**
 * Builds a new PaymentSummaryUseCase on every get() and resolves its providers on each call.
 */
public final class PaymentSummaryUseCaseFactory implements Factory<PaymentSummaryUseCase> {

    /**
     * Each field is matched to its constructor and newInstance argument by position; keep the same
     * order in all four parameter lists when a dependency is added or moved.
     */
    private final Provider<BookingEventStore> bookingEventReceiverProvider;

    private final Provider<ExtraServicesHolder> bookingRepositoryProvider;

    private final Provider<TicketStateHolder> aviaFaresRepositoryProvider;

    /**
     * Nothing here caches a provider's result: if the provider behind a field returns a new object
     * each time, each use case gets its own.
     */
    private final Provider<CartRepository> cartRepositoryProvider;

    private final Provider<BonusesStore> bonusesStoreProvider;

    private final Provider<AccountLinkDependencies> railwayComponentProvider;

    private final Provider<FareHolder> quoteDetailsRepositoryProvider;

    private final Provider<PaymentRepository> paymentRepositoryProvider;

    private final Provider<InsuranceHolder> insurancesRepositoryProvider;

    private final Provider<PassengerHolder> vipProductRepositoryProvider;

    private final Provider<PromocodeHolder> promocodeRepositoryProvider;

    /**
     * This field comes last in every list: it is the twelfth argument to get()'s newInstance call
     * and to the use case's constructor.
     */
    private final Provider<BookingRequestTracker> bookingRequestStateStoreProvider;

    /**
     * Stores the providers without calling any, so a provider that fails only fails when get()
     * runs.
     */
    public PaymentSummaryUseCaseFactory(Provider<BookingEventStore> bookingEventReceiverProvider, Provider<ExtraServicesHolder> bookingRepositoryProvider, Provider<TicketStateHolder> aviaFaresRepositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<BonusesStore> bonusesStoreProvider, Provider<AccountLinkDependencies> railwayComponentProvider, Provider<FareHolder> quoteDetailsRepositoryProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<InsuranceHolder> insurancesRepositoryProvider, Provider<PassengerHolder> vipProductRepositoryProvider, Provider<PromocodeHolder> promocodeRepositoryProvider, Provider<BookingRequestTracker> bookingRequestStateStoreProvider) {
        this.bookingEventReceiverProvider = bookingEventReceiverProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.aviaFaresRepositoryProvider = aviaFaresRepositoryProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.bonusesStoreProvider = bonusesStoreProvider;
        this.railwayComponentProvider = railwayComponentProvider;
        this.quoteDetailsRepositoryProvider = quoteDetailsRepositoryProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.insurancesRepositoryProvider = insurancesRepositoryProvider;
        this.vipProductRepositoryProvider = vipProductRepositoryProvider;
        this.promocodeRepositoryProvider = promocodeRepositoryProvider;
        this.bookingRequestStateStoreProvider = bookingRequestStateStoreProvider;
    }

    /**
     * Static counterpart of the constructor, with the same twelve providers in the same order.
     */
    public static PaymentSummaryUseCaseFactory create(Provider<BookingEventStore> bookingEventReceiverProvider, Provider<ExtraServicesHolder> bookingRepositoryProvider, Provider<TicketStateHolder> aviaFaresRepositoryProvider, Provider<CartRepository> cartRepositoryProvider, Provider<BonusesStore> bonusesStoreProvider, Provider<AccountLinkDependencies> railwayComponentProvider, Provider<FareHolder> quoteDetailsRepositoryProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<InsuranceHolder> insurancesRepositoryProvider, Provider<PassengerHolder> vipProductRepositoryProvider, Provider<PromocodeHolder> promocodeRepositoryProvider, Provider<BookingRequestTracker> bookingRequestStateStoreProvider) {
        return new PaymentSummaryUseCaseFactory(bookingEventReceiverProvider, bookingRepositoryProvider, aviaFaresRepositoryProvider, cartRepositoryProvider, bonusesStoreProvider, railwayComponentProvider, quoteDetailsRepositoryProvider, paymentRepositoryProvider, insurancesRepositoryProvider, vipProductRepositoryProvider, promocodeRepositoryProvider, bookingRequestStateStoreProvider);
    }

    @Override
    public PaymentSummaryUseCase get() {
        // Calls each provider exactly once per get(), left to right as the arguments are listed;
        // if one throws, the providers after it are not called and no use case is built.
        return newInstance(bookingEventReceiverProvider.get(), bookingRepositoryProvider.get(), aviaFaresRepositoryProvider.get(), cartRepositoryProvider.get(), bonusesStoreProvider.get(), railwayComponentProvider.get(), quoteDetailsRepositoryProvider.get(), paymentRepositoryProvider.get(), insurancesRepositoryProvider.get(), vipProductRepositoryProvider.get(), promocodeRepositoryProvider.get(), bookingRequestStateStoreProvider.get());
    }

    /**
     * Lets a caller build the use case from values already in hand, without providers; it adds no
     * checks, so any null passed here reaches the use case's constructor as is.
     */
    public static PaymentSummaryUseCase newInstance(BookingEventStore bookingEventReceiver, ExtraServicesHolder bookingRepository, TicketStateHolder aviaFaresRepository, CartRepository cartRepository, BonusesStore bonusesStore, AccountLinkDependencies railwayComponent, FareHolder quoteDetailsRepository, PaymentRepository paymentRepository, InsuranceHolder insurancesRepository, PassengerHolder vipProductRepository, PromocodeHolder promocodeRepository, BookingRequestTracker bookingRequestStateStore) {
        // Argument order matches the use case's constructor; two swapped arguments of unrelated
        // types fail to compile, so the types guard the order.
        return new PaymentSummaryUseCase(bookingEventReceiver, bookingRepository, aviaFaresRepository, cartRepository, bonusesStore, railwayComponent, quoteDetailsRepository, paymentRepository, insurancesRepository, vipProductRepository, promocodeRepository, bookingRequestStateStore);
    }
}
