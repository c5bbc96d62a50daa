/*
 * Implements Dagger's Factory for BookingService. It holds one provider for each of
 * BookingService's 27 constructor arguments. get() reads each provider once, in field order, and
 * passes the values to newInstance, which calls the BookingService constructor in that same order.
 * The static create builds this factory from the same providers. newInstance can also build a
 * service directly from ready values, without any provider.
 */
package app.booking.request;

import app.checkout.BaggageHolder;
import app.checkout.CurrencyHolder;
import app.checkout.ExtraServicesHolder;
import app.checkout.FareHolder;
import app.checkout.InsuranceHolder;
import app.checkout.PassengerHolder;
import app.checkout.PromocodeHolder;
import app.checkout.RecordIndexHolder;
import app.checkout.SeatMapHolder;
import app.checkout.TicketStateHolder;
import app.logging.AppLogger;
import app.payment.PaymentStatusProvider;
import booking.app.BookingEventStore;
import booking.app.BookingEventStoreHandler;
import booking.token.BookingFetcher;
import booking.token.BookingParamsResolver;
import booking2.BookingTokenSource;
import booking3.CancelBookingUseCase;
import booking3.ConfirmBookingUseCase;
import java.util.Set;
import kotlinx.coroutines.CoroutineDispatcher;
import payment.PaymentRepository;
import promo.model.PromocodeRepository;
import service.SbpBanksService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookingService on every get() over what its providers give.
 */
public final class BookingServiceFactory implements Factory<BookingService> {
  /**
   * This type is written with its package because app.booking.passenger2.BookingHandler, a
   * different type with the same simple name, is also taken as the fourth argument. This one is
   * the first argument.
   */
  private final Provider<? extends booking.BookingHandler> bookingCreateServiceProvider;

  /**
   * The SbpBanksService is the second argument. The provider below gives the BookingTokenSource,
   * which is the third.
   */
  private final Provider<? extends SbpBanksService> updateAvailableSbpBanksServiceProvider;

  private final Provider<? extends BookingTokenSource> bookingFareSearchServiceProvider;

  /**
   * This is the fourth argument. Its full name keeps it apart from the booking.BookingHandler
   * taken as the first.
   */
  private final Provider<? extends app.booking.passenger2.BookingHandler> reservingSeatsServiceProvider;

  /**
   * The confirm use case is the fifth argument and the cancel use case, from the next field, is
   * the sixth.
   */
  private final Provider<? extends ConfirmBookingUseCase> payForBookingServiceProvider;

  private final Provider<? extends CancelBookingUseCase> cancelPaymentForBookingServiceProvider;

  /**
   * PaymentStatusProvider is the seventh argument, and BookingFetcher, from the next field, is the
   * eighth.
   */
  private final Provider<? extends PaymentStatusProvider> checkingServiceProvider;

  private final Provider<? extends BookingFetcher> bookingLoadServiceProvider;

  /**
   * PromocodeRepository is the ninth argument. It is a different type from the PromocodeHolder
   * passed nineteenth, and each comes from its own provider.
   */
  private final Provider<? extends PromocodeRepository> validatePromocodeServiceProvider;

  /**
   * The tenth to twelfth arguments are ExtraServicesHolder, BaggageHolder and TicketStateHolder.
   * These are the same three holder types that BookingRequestFactoryCreator asks for. Whether both
   * factories receive the same objects depends on how those providers are bound.
   */
  private final Provider<? extends ExtraServicesHolder> bookingRepoProvider;

  private final Provider<? extends BaggageHolder> itineraryRepoProvider;

  private final Provider<? extends TicketStateHolder> aviaFaresRepoProvider;

  /**
   * Positions thirteen to nineteen are, in order, SeatMapHolder, PaymentRepository, FareHolder,
   * InsuranceHolder, PassengerHolder, CurrencyHolder and PromocodeHolder. This order is the same
   * in the fields, in get() and in newInstance.
   */
  private final Provider<? extends SeatMapHolder> contactDetailsRepoProvider;

  private final Provider<? extends PaymentRepository> paymentRepoProvider;

  private final Provider<? extends FareHolder> quoteDetailsRepoProvider;

  private final Provider<? extends InsuranceHolder> insurancesRepoProvider;

  private final Provider<? extends PassengerHolder> vipProductRepoProvider;

  private final Provider<? extends CurrencyHolder> passengersGroupRepoProvider;

  private final Provider<? extends PromocodeHolder> promocodeRepoProvider;

  /**
   * AppLogger is the twentieth argument. Like the rest, it is asked for on every get(), so the
   * service gets whatever logger the provider returns.
   */
  private final Provider<? extends AppLogger> loggerProvider;

  /**
   * BookingRequestTracker lives in this package, so it needs no import. It is the twenty-first
   * argument and the type that BookingRequestTrackerFactory builds from a
   * BookingEventStoreHandler, which is the type of the next provider.
   */
  private final Provider<? extends BookingRequestTracker> bookingRequestStateStoreProvider;

  /**
   * BookingEventStoreHandler here and BookingEventStore three fields down are different types,
   * passed as the twenty-second and twenty-fifth arguments.
   */
  private final Provider<? extends BookingEventStoreHandler> bookingEventSenderProvider;

  /**
   * BookingParamsResolver and, from the next field, RecordIndexHolder are the twenty-third and
   * twenty-fourth arguments.
   */
  private final Provider<? extends BookingParamsResolver> loadBookingCommandFactoryProvider;

  private final Provider<? extends RecordIndexHolder> rzdAppliedSeatRepositoryProvider;

  private final Provider<? extends BookingEventStore> eventReceiverProvider;

  /**
   * The listeners come as one Set, taken in a single get() call and passed whole as the
   * twenty-sixth argument. BookingEventListener has no import, so it resolves to a type in this
   * package.
   */
  private final Provider<? extends Set<BookingEventListener>> bookingEventWatchersProvider;

  /**
   * The coroutine dispatcher from kotlinx.coroutines is the last argument and is passed to
   * BookingService like any other object.
   */
  private final Provider<? extends CoroutineDispatcher> computationDispatcherProvider;

  /**
   * The constructor only stores the 27 providers. None of them is called here, so no dependency is
   * built until get().
   */
  public BookingServiceFactory(Provider<? extends booking.BookingHandler> bookingCreateServiceProvider, Provider<? extends SbpBanksService> updateAvailableSbpBanksServiceProvider, Provider<? extends BookingTokenSource> bookingFareSearchServiceProvider, Provider<? extends app.booking.passenger2.BookingHandler> reservingSeatsServiceProvider, Provider<? extends ConfirmBookingUseCase> payForBookingServiceProvider, Provider<? extends CancelBookingUseCase> cancelPaymentForBookingServiceProvider, Provider<? extends PaymentStatusProvider> checkingServiceProvider, Provider<? extends BookingFetcher> bookingLoadServiceProvider, Provider<? extends PromocodeRepository> validatePromocodeServiceProvider, Provider<? extends ExtraServicesHolder> bookingRepoProvider, Provider<? extends BaggageHolder> itineraryRepoProvider, Provider<? extends TicketStateHolder> aviaFaresRepoProvider, Provider<? extends SeatMapHolder> contactDetailsRepoProvider, Provider<? extends PaymentRepository> paymentRepoProvider, Provider<? extends FareHolder> quoteDetailsRepoProvider, Provider<? extends InsuranceHolder> insurancesRepoProvider, Provider<? extends PassengerHolder> vipProductRepoProvider, Provider<? extends CurrencyHolder> passengersGroupRepoProvider, Provider<? extends PromocodeHolder> promocodeRepoProvider, Provider<? extends AppLogger> loggerProvider, Provider<? extends BookingRequestTracker> bookingRequestStateStoreProvider, Provider<? extends BookingEventStoreHandler> bookingEventSenderProvider, Provider<? extends BookingParamsResolver> loadBookingCommandFactoryProvider, Provider<? extends RecordIndexHolder> rzdAppliedSeatRepositoryProvider, Provider<? extends BookingEventStore> eventReceiverProvider, Provider<? extends Set<BookingEventListener>> bookingEventWatchersProvider, Provider<? extends CoroutineDispatcher> computationDispatcherProvider) {
    // The assignments keep the parameter order, which get() then follows when it reads the
    // providers.
    this.bookingCreateServiceProvider = bookingCreateServiceProvider;
    this.updateAvailableSbpBanksServiceProvider = updateAvailableSbpBanksServiceProvider;
    this.bookingFareSearchServiceProvider = bookingFareSearchServiceProvider;
    this.reservingSeatsServiceProvider = reservingSeatsServiceProvider;
    this.payForBookingServiceProvider = payForBookingServiceProvider;
    this.cancelPaymentForBookingServiceProvider = cancelPaymentForBookingServiceProvider;
    this.checkingServiceProvider = checkingServiceProvider;
    this.bookingLoadServiceProvider = bookingLoadServiceProvider;
    this.validatePromocodeServiceProvider = validatePromocodeServiceProvider;
    this.bookingRepoProvider = bookingRepoProvider;
    this.itineraryRepoProvider = itineraryRepoProvider;
    this.aviaFaresRepoProvider = aviaFaresRepoProvider;
    this.contactDetailsRepoProvider = contactDetailsRepoProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.quoteDetailsRepoProvider = quoteDetailsRepoProvider;
    this.insurancesRepoProvider = insurancesRepoProvider;
    this.vipProductRepoProvider = vipProductRepoProvider;
    this.passengersGroupRepoProvider = passengersGroupRepoProvider;
    this.promocodeRepoProvider = promocodeRepoProvider;
    this.loggerProvider = loggerProvider;
    this.bookingRequestStateStoreProvider = bookingRequestStateStoreProvider;
    this.bookingEventSenderProvider = bookingEventSenderProvider;
    this.loadBookingCommandFactoryProvider = loadBookingCommandFactoryProvider;
    this.rzdAppliedSeatRepositoryProvider = rzdAppliedSeatRepositoryProvider;
    this.eventReceiverProvider = eventReceiverProvider;
    this.bookingEventWatchersProvider = bookingEventWatchersProvider;
    this.computationDispatcherProvider = computationDispatcherProvider;
  }

  @Override
  public BookingService get() {
    // Java evaluates arguments left to right, so the providers are called in field order, from the
    // first BookingHandler to the dispatcher, each exactly once per get(). Nothing is cached, so
    // two calls build two services over whatever the providers return at the time.
    return newInstance(bookingCreateServiceProvider.get(), updateAvailableSbpBanksServiceProvider.get(), bookingFareSearchServiceProvider.get(), reservingSeatsServiceProvider.get(), payForBookingServiceProvider.get(), cancelPaymentForBookingServiceProvider.get(), checkingServiceProvider.get(), bookingLoadServiceProvider.get(), validatePromocodeServiceProvider.get(), bookingRepoProvider.get(), itineraryRepoProvider.get(), aviaFaresRepoProvider.get(), contactDetailsRepoProvider.get(), paymentRepoProvider.get(), quoteDetailsRepoProvider.get(), insurancesRepoProvider.get(), vipProductRepoProvider.get(), passengersGroupRepoProvider.get(), promocodeRepoProvider.get(), loggerProvider.get(), bookingRequestStateStoreProvider.get(), bookingEventSenderProvider.get(), loadBookingCommandFactoryProvider.get(), rzdAppliedSeatRepositoryProvider.get(), eventReceiverProvider.get(), bookingEventWatchersProvider.get(), computationDispatcherProvider.get());
  }

  /**
   * This is a static wrapper of the constructor and takes the providers in the same order.
   */
  public static BookingServiceFactory create(Provider<? extends booking.BookingHandler> bookingCreateServiceProvider, Provider<? extends SbpBanksService> updateAvailableSbpBanksServiceProvider, Provider<? extends BookingTokenSource> bookingFareSearchServiceProvider, Provider<? extends app.booking.passenger2.BookingHandler> reservingSeatsServiceProvider, Provider<? extends ConfirmBookingUseCase> payForBookingServiceProvider, Provider<? extends CancelBookingUseCase> cancelPaymentForBookingServiceProvider, Provider<? extends PaymentStatusProvider> checkingServiceProvider, Provider<? extends BookingFetcher> bookingLoadServiceProvider, Provider<? extends PromocodeRepository> validatePromocodeServiceProvider, Provider<? extends ExtraServicesHolder> bookingRepoProvider, Provider<? extends BaggageHolder> itineraryRepoProvider, Provider<? extends TicketStateHolder> aviaFaresRepoProvider, Provider<? extends SeatMapHolder> contactDetailsRepoProvider, Provider<? extends PaymentRepository> paymentRepoProvider, Provider<? extends FareHolder> quoteDetailsRepoProvider, Provider<? extends InsuranceHolder> insurancesRepoProvider, Provider<? extends PassengerHolder> vipProductRepoProvider, Provider<? extends CurrencyHolder> passengersGroupRepoProvider, Provider<? extends PromocodeHolder> promocodeRepoProvider, Provider<? extends AppLogger> loggerProvider, Provider<? extends BookingRequestTracker> bookingRequestStateStoreProvider, Provider<? extends BookingEventStoreHandler> bookingEventSenderProvider, Provider<? extends BookingParamsResolver> loadBookingCommandFactoryProvider, Provider<? extends RecordIndexHolder> rzdAppliedSeatRepositoryProvider, Provider<? extends BookingEventStore> eventReceiverProvider, Provider<? extends Set<BookingEventListener>> bookingEventWatchersProvider, Provider<? extends CoroutineDispatcher> computationDispatcherProvider) {
    return new BookingServiceFactory(bookingCreateServiceProvider, updateAvailableSbpBanksServiceProvider, bookingFareSearchServiceProvider, reservingSeatsServiceProvider, payForBookingServiceProvider, cancelPaymentForBookingServiceProvider, checkingServiceProvider, bookingLoadServiceProvider, validatePromocodeServiceProvider, bookingRepoProvider, itineraryRepoProvider, aviaFaresRepoProvider, contactDetailsRepoProvider, paymentRepoProvider, quoteDetailsRepoProvider, insurancesRepoProvider, vipProductRepoProvider, passengersGroupRepoProvider, promocodeRepoProvider, loggerProvider, bookingRequestStateStoreProvider, bookingEventSenderProvider, loadBookingCommandFactoryProvider, rzdAppliedSeatRepositoryProvider, eventReceiverProvider, bookingEventWatchersProvider, computationDispatcherProvider);
  }

  /**
   * The parameter order must match BookingService's constructor and the call in get(). A new
   * dependency has to be added at the same position in the fields, the constructor, get(), create
   * and newInstance.
   */
  public static BookingService newInstance(booking.BookingHandler bookingCreateService, SbpBanksService updateAvailableSbpBanksService, BookingTokenSource bookingFareSearchService, app.booking.passenger2.BookingHandler reservingSeatsService, ConfirmBookingUseCase payForBookingService, CancelBookingUseCase cancelPaymentForBookingService, PaymentStatusProvider checkingService, BookingFetcher bookingLoadService, PromocodeRepository validatePromocodeService, ExtraServicesHolder bookingRepo, BaggageHolder itineraryRepo, TicketStateHolder aviaFaresRepo, SeatMapHolder contactDetailsRepo, PaymentRepository paymentRepo, FareHolder quoteDetailsRepo, InsuranceHolder insurancesRepo, PassengerHolder vipProductRepo, CurrencyHolder passengersGroupRepo, PromocodeHolder promocodeRepo, AppLogger logger, BookingRequestTracker bookingRequestStateStore, BookingEventStoreHandler bookingEventSender, BookingParamsResolver loadBookingCommandFactory, RecordIndexHolder rzdAppliedSeatRepository, BookingEventStore eventReceiver, Set<BookingEventListener> bookingEventWatchers, CoroutineDispatcher computationDispatcher) {
    // Each value is passed on unchanged, in the order received, and nothing here checks or wraps
    // it.
    return new BookingService(bookingCreateService, updateAvailableSbpBanksService, bookingFareSearchService, reservingSeatsService, payForBookingService, cancelPaymentForBookingService, checkingService, bookingLoadService, validatePromocodeService, bookingRepo, itineraryRepo, aviaFaresRepo, contactDetailsRepo, paymentRepo, quoteDetailsRepo, insurancesRepo, vipProductRepo, passengersGroupRepo, promocodeRepo, logger, bookingRequestStateStore, bookingEventSender, loadBookingCommandFactory, rzdAppliedSeatRepository, eventReceiver, bookingEventWatchers, computationDispatcher);
  }
}
