/*
 * Assembles the refund and seat-cancellation object graph from one SeatSelectionDependencies
 * instance. create() returns a builder whose createComponent builds ComponentImpl, and
 * ComponentImpl wires every provider once in its constructor. Small nested providers read a value
 * from the dependencies on each get() and fail on null. DoubleCheck caches the two API clients,
 * the refund repository, the booking repository implementation and the cancel-seats source, so
 * each is built once per component. Accessors either return one of these cached objects or build a
 * new use case on each call around the cached BookingApi and the dependencies' booking repository.
 */
package app.di.component2;

import account.AccountView;
import network.RetrofitFactory;
import app.bind.BindingFactory;
import app.bind.HelpcenterApi;
import app.bind.HelpcenterRepository;
import app.bind.PairFactory;
import app.bind.RefundApi;
import app.bind.RefundRepository;
import app.booking.refund.CancelSeatsSource;
import app.booking.refund.CancelSeatsSourceImpl;
import app.booking.refund.CompelledRefundUseCase;
import app.booking.refund.ProviderFactory;
import app.booking.refund.RefundDataUseCase;
import app.booking.refund.RefundListLoggedUseCase;
import app.booking.refund.RefundListUseCase;
import app.booking.refund.RefundableBooking;
import app.booking.refund.SubmitRefundUseCase;
import app.logging.ExceptionLogger;
import app.refund.repository.RefundRepositoryImpl;
import app.refund.repository.RefundRepositoryImplFactory;
import booking.impl.BookingRepositoryImpl;
import booking.impl.BookingRepositoryImplFactory;
import booking4.BookingApi;
import app.order.domain.BookingRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import hosts.BaseUrlProvider;
import refund.mapper.AvailableActionsMapper;
import refund.mapper.AvailableActionsMapperFactory;
import refund.mapper.ExchangeRequestFactory;
import refund.mapper.ExchangeRequestFactoryProvider;
import refund.mapper.RefundRequestFactory;
import refund.mapper.RefundRequestFactoryProvider;
import refund.mapper.TicketsResponseMapper;
import refund.mapper.TicketsResponseMapperFactory;
import seatselection.di.SeatSelectionDependencies;

public final class ComponentFactory {
  /**
   * The builder holds no state, so a new one per call costs nothing and all builders behave the
   * same.
   */
  public static FeatureComponent.FeatureComponentFactory create() {
    return new BuilderImpl();
  }

  private static final class BuilderImpl implements FeatureComponent.FeatureComponentFactory {
    @Override
    public FeatureComponent createComponent(SeatSelectionDependencies dependencies) {
      // A null dependencies object fails here with a NullPointerException, not later at the first
      // get() of some nested provider.
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(dependencies);
    }
  }

  private static final class ComponentImpl implements FeatureComponent {
    /**
     * Kept for the use case accessors, which read getBookingRepo and getErrorLogger directly
     * instead of going through the nested providers.
     */
    private final SeatSelectionDependencies module;

    private final ComponentImpl self = this;

    private Provider<AccountView> accountProvider;

    private Provider<RetrofitFactory> profileProvider;

    private Provider<BaseUrlProvider> settingsProvider;

    private Provider<RefundApi> repositoryProvider;

    private Provider<RefundRepository> gatewayProvider;

    private Provider<HelpcenterApi> storeProvider;

    private Provider<HelpcenterRepository> reporterProvider;

    private Provider<ExceptionLogger> scopeProvider;

    private Provider<TicketsResponseMapper> controllerProvider;

    private Provider<AvailableActionsMapper> handlerProvider;

    private Provider<BookingRepository> clientProvider;

    private Provider<RefundRequestFactory> processorProvider;

    private Provider<ExchangeRequestFactory> mapperProvider;

    private Provider<RefundRepositoryImpl> adapterProvider;

    private Provider<BookingApi> serviceProvider;

    private Provider<BookingRepositoryImpl> factoryProvider;

    private Provider<RefundableBooking> resultProvider;

    private Provider<CancelSeatsSourceImpl> bridgeProvider;

    private Provider<CancelSeatsSource> facadeProvider;

    private ComponentImpl(SeatSelectionDependencies module) {
      this.module = module;
      // Running initialize in the constructor means every provider field is set before any
      // accessor can be called.
      initialize(module);

    }

    // Implementations are exposed through their interfaces, hence the raw casts.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SeatSelectionDependencies module) {
      // Assignment order matters: each create call captures the current value of the fields passed
      // to it. If a provider were assigned after a line that passes it, that factory would hold
      // null and fail on its first get().
      this.accountProvider = new ComponentImpl.AccountProvider(module);
      this.profileProvider = new ComponentImpl.ProfileProvider(module);
      this.settingsProvider = new ComponentImpl.ConfigProvider(module);
      // Wrapped in DoubleCheck, so the RefundApi from ReporterFactory, built with the timeout
      // variant, is created once and shared by every later get().
      this.repositoryProvider = DoubleCheck.provider(ReporterFactory.create(profileProvider, settingsProvider));
      // Not wrapped in DoubleCheck here, so caching of the RefundRepository depends on
      // BindingFactory alone.
      this.gatewayProvider = BindingFactory.create(repositoryProvider, settingsProvider);
      // The HelpcenterApi is likewise built once per component and shared.
      this.storeProvider = DoubleCheck.provider(AnalyticsFactory.create(profileProvider, settingsProvider));
      this.reporterProvider = PairFactory.create(storeProvider, settingsProvider);
      this.scopeProvider = new ComponentImpl.ScopeProvider(module);
      // The ticket response mapper feeds the available-actions mapper on the next line, which in
      // turn goes into the refund repository.
      this.controllerProvider = TicketsResponseMapperFactory.create(scopeProvider);
      this.handlerProvider = AvailableActionsMapperFactory.create(controllerProvider);
      this.clientProvider = new ComponentImpl.ClientProvider(module);
      this.processorProvider = RefundRequestFactoryProvider.create(accountProvider, clientProvider);
      this.mapperProvider = ExchangeRequestFactoryProvider.create(accountProvider, clientProvider);
      // The refund repository needs all six providers above, which is why it is assigned only
      // after them.
      this.adapterProvider = RefundRepositoryImplFactory.create(accountProvider, gatewayProvider, reporterProvider, handlerProvider, processorProvider, mapperProvider);
      // Every consumer of the refund repository goes through this cached provider, so one
      // RefundRepositoryImpl exists per component and is handed out as a BookingApi. Getting it
      // from adapterProvider directly would build a new, separate instance.
      this.serviceProvider = DoubleCheck.provider((Provider) adapterProvider);
      // Receives the cached serviceProvider, so the booking repository implementation shares the
      // same BookingApi instance the use case accessors get.
      this.factoryProvider = BookingRepositoryImplFactory.create(serviceProvider, clientProvider, accountProvider);
      // Caches the BookingRepositoryImpl and exposes it as a RefundableBooking.
      this.resultProvider = DoubleCheck.provider((Provider) factoryProvider);
      this.bridgeProvider = ProviderFactory.create(clientProvider);
      // The cancel-seats source depends only on the booking repository and is built once per
      // component.
      this.facadeProvider = DoubleCheck.provider((Provider) bridgeProvider);
    }

    @Override
    public RefundableBooking getCalreNiaConfig() {
      // Returns the same cached instance on every call.
      return resultProvider.get();
    }

    @Override
    public CompelledRefundUseCase getSegmentRepository() {
      // Builds a new use case on each call. The booking repository is read from the dependencies
      // and null-checked each time, while the BookingApi is the shared cached instance.
      return new CompelledRefundUseCase(Preconditions.checkNotNullFromComponent(module.getBookingRepo()), serviceProvider.get());
    }

    @Override
    public RefundDataUseCase getItineraryRepository() {
      return new RefundDataUseCase(Preconditions.checkNotNullFromComponent(module.getBookingRepo()), serviceProvider.get());
    }

    @Override
    public RefundListUseCase getTicketRepository() {
      // The constructor takes the BookingApi first and the booking repository second, the reverse
      // of the neighbouring use cases.
      return new RefundListUseCase(serviceProvider.get(), Preconditions.checkNotNullFromComponent(module.getBookingRepo()));
    }

    @Override
    public SubmitRefundUseCase getPassengerRepository() {
      return new SubmitRefundUseCase(Preconditions.checkNotNullFromComponent(module.getBookingRepo()), serviceProvider.get());
    }

    @Override
    public RefundListLoggedUseCase getPricingRepository() {
      // Both the booking repository and the error logger are null-checked on each call, so a null
      // from either getter throws before the use case is built.
      return new RefundListLoggedUseCase(serviceProvider.get(), Preconditions.checkNotNullFromComponent(module.getBookingRepo()), Preconditions.checkNotNullFromComponent(module.getErrorLogger()));
    }

    @Override
    public CancelSeatsSource getSeatMapRepository() {
      return facadeProvider.get();
    }

    /**
     * Each nested provider reads its value from the dependencies on every get() without caching
     * and throws a NullPointerException if the getter returns null.
     */
    private static final class AccountProvider implements Provider<AccountView> {
      private final SeatSelectionDependencies source;

      AccountProvider(SeatSelectionDependencies source) {
        this.source = source;
      }

      @Override
      public AccountView get() {
        return Preconditions.checkNotNullFromComponent(source.getAccount());
      }
    }

    /**
     * Supplies the RetrofitFactory that both API factories build their clients from.
     */
    private static final class ProfileProvider implements Provider<RetrofitFactory> {
      private final SeatSelectionDependencies source;

      ProfileProvider(SeatSelectionDependencies source) {
        this.source = source;
      }

      @Override
      public RetrofitFactory get() {
        return Preconditions.checkNotNullFromComponent(source.getRetrofit());
      }
    }

    /**
     * The base URL provider goes to the two API factories, BindingFactory and PairFactory.
     */
    private static final class ConfigProvider implements Provider<BaseUrlProvider> {
      private final SeatSelectionDependencies source;

      ConfigProvider(SeatSelectionDependencies source) {
        this.source = source;
      }

      @Override
      public BaseUrlProvider get() {
        return Preconditions.checkNotNullFromComponent(source.getBaseUrlProvider());
      }
    }

    /**
     * The error logger reaches the graph only through the ticket response mapper. The logged
     * refund list accessor reads it from the dependencies itself.
     */
    private static final class ScopeProvider implements Provider<ExceptionLogger> {
      private final SeatSelectionDependencies source;

      ScopeProvider(SeatSelectionDependencies source) {
        this.source = source;
      }

      @Override
      public ExceptionLogger get() {
        return Preconditions.checkNotNullFromComponent(source.getErrorLogger());
      }
    }

    /**
     * The booking repository feeds both request factories, the booking repository implementation
     * and the cancel-seats provider.
     */
    private static final class ClientProvider implements Provider<BookingRepository> {
      private final SeatSelectionDependencies source;

      ClientProvider(SeatSelectionDependencies source) {
        this.source = source;
      }

      @Override
      public BookingRepository get() {
        return Preconditions.checkNotNullFromComponent(source.getBookingRepo());
      }
    }
  }
}
