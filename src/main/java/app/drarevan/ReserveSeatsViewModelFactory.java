/*
 * A Dagger factory for ReserveSeatsViewModel that holds fourteen providers, one per constructor
 * argument, and calls none of them until get(). get() asks each provider for a value in field
 * order and hands the values to newInstance, which calls the view model's constructor with them in
 * that same order. create() only wraps the constructor, and newInstance can be called on its own
 * with ready-made dependencies, without any providers. Arguments are matched by position and type,
 * so read each field by its Provider type rather than by its name.
 */
package app.drarevan;

import app.config5.AppConfigRepo;
import app.di.network.LormeToPresenter;
import app.logging.ExceptionLogger;
import app.seats3.SeatSelectionRouter;
import app.seatselection.galvero.SeatSelectionGalveRoInteractor;
import booking.source.BookingDataSource;
import calrenia.store.AircraftPopulator;
import calrenia.store.CalreNiaStore;
import calrenia.store.SelectionStateProvider;
import calrenia.store.SunPercentageProvider;
import calrenia.store.TargetPricesProvider;
import checkout.CheckoutSeatSelectionUseCase;
import dagger.internal.Factory;
import hosts.BaseUrlProvider;
import javax.inject.Provider;

/**
 * Builds a new ReserveSeatsViewModel on every get(); the component scopes it.
 */
public final class ReserveSeatsViewModelFactory implements Factory<ReserveSeatsViewModel> {
  /**
   * Supplies the SelectionStateProvider, the first constructor argument; each following field
   * feeds the next argument in declaration order.
   */
  private final Provider<SelectionStateProvider> stepInteractorProvider;

  private final Provider<AircraftPopulator> aircraftSchemeInteractorProvider;

  private final Provider<TargetPricesProvider> cheapestSeatsInteractorProvider;

  private final Provider<BookingDataSource> staticTextRepositoryProvider;

  private final Provider<BaseUrlProvider> calreNiaUrlProviderProvider;

  private final Provider<CalreNiaStore> passengersInteractorProvider;

  private final Provider<SunPercentageProvider> solvaRiaInteractorProvider;

  private final Provider<SeatSelectionGalveRoInteractor> galveRoInteractorProvider;

  private final Provider<CheckoutSeatSelectionUseCase> checkoutSeatSelectionUseCaseProvider;

  /**
   * This provider and seatSelectionRouterProvider share the type SeatSelectionRouter, so the
   * compiler cannot catch a swap; get() passes this one as the tenth argument and the other as the
   * eleventh.
   */
  private final Provider<SeatSelectionRouter> routerProvider;

  private final Provider<SeatSelectionRouter> seatSelectionRouterProvider;

  private final Provider<ExceptionLogger> applogProvider;

  private final Provider<LormeToPresenter> analyticsInteractorProvider;

  private final Provider<AppConfigRepo> appConfigurationRepoProvider;

  /**
   * Only stores the providers; calling none of them here lets the factory exist before any
   * dependency can be built.
   */
  public ReserveSeatsViewModelFactory(Provider<SelectionStateProvider> stepInteractorProvider, Provider<AircraftPopulator> aircraftSchemeInteractorProvider, Provider<TargetPricesProvider> cheapestSeatsInteractorProvider, Provider<BookingDataSource> staticTextRepositoryProvider, Provider<BaseUrlProvider> calreNiaUrlProviderProvider, Provider<CalreNiaStore> passengersInteractorProvider, Provider<SunPercentageProvider> solvaRiaInteractorProvider, Provider<SeatSelectionGalveRoInteractor> galveRoInteractorProvider, Provider<CheckoutSeatSelectionUseCase> checkoutSeatSelectionUseCaseProvider, Provider<SeatSelectionRouter> routerProvider, Provider<SeatSelectionRouter> seatSelectionRouterProvider, Provider<ExceptionLogger> applogProvider, Provider<LormeToPresenter> analyticsInteractorProvider, Provider<AppConfigRepo> appConfigurationRepoProvider) {
    this.stepInteractorProvider = stepInteractorProvider;
    this.aircraftSchemeInteractorProvider = aircraftSchemeInteractorProvider;
    this.cheapestSeatsInteractorProvider = cheapestSeatsInteractorProvider;
    this.staticTextRepositoryProvider = staticTextRepositoryProvider;
    this.calreNiaUrlProviderProvider = calreNiaUrlProviderProvider;
    this.passengersInteractorProvider = passengersInteractorProvider;
    this.solvaRiaInteractorProvider = solvaRiaInteractorProvider;
    this.galveRoInteractorProvider = galveRoInteractorProvider;
    this.checkoutSeatSelectionUseCaseProvider = checkoutSeatSelectionUseCaseProvider;
    this.routerProvider = routerProvider;
    this.seatSelectionRouterProvider = seatSelectionRouterProvider;
    this.applogProvider = applogProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.appConfigurationRepoProvider = appConfigurationRepoProvider;
  }

  /**
   * Each call reads every provider afresh, so whether two view models share a dependency depends
   * on that provider, not on this factory; a provider that throws stops the build before the
   * constructor runs.
   */
  @Override
  public ReserveSeatsViewModel get() {
    return newInstance(stepInteractorProvider.get(), aircraftSchemeInteractorProvider.get(), cheapestSeatsInteractorProvider.get(), staticTextRepositoryProvider.get(), calreNiaUrlProviderProvider.get(), passengersInteractorProvider.get(), solvaRiaInteractorProvider.get(), galveRoInteractorProvider.get(), checkoutSeatSelectionUseCaseProvider.get(), routerProvider.get(), seatSelectionRouterProvider.get(), applogProvider.get(), analyticsInteractorProvider.get(), appConfigurationRepoProvider.get());
  }

  /**
   * Same as the public constructor, with the arguments in the same order.
   */
  public static ReserveSeatsViewModelFactory create(Provider<SelectionStateProvider> stepInteractorProvider, Provider<AircraftPopulator> aircraftSchemeInteractorProvider, Provider<TargetPricesProvider> cheapestSeatsInteractorProvider, Provider<BookingDataSource> staticTextRepositoryProvider, Provider<BaseUrlProvider> calreNiaUrlProviderProvider, Provider<CalreNiaStore> passengersInteractorProvider, Provider<SunPercentageProvider> solvaRiaInteractorProvider, Provider<SeatSelectionGalveRoInteractor> galveRoInteractorProvider, Provider<CheckoutSeatSelectionUseCase> checkoutSeatSelectionUseCaseProvider, Provider<SeatSelectionRouter> routerProvider, Provider<SeatSelectionRouter> seatSelectionRouterProvider, Provider<ExceptionLogger> applogProvider, Provider<LormeToPresenter> analyticsInteractorProvider, Provider<AppConfigRepo> appConfigurationRepoProvider) {
    return new ReserveSeatsViewModelFactory(stepInteractorProvider, aircraftSchemeInteractorProvider, cheapestSeatsInteractorProvider, staticTextRepositoryProvider, calreNiaUrlProviderProvider, passengersInteractorProvider, solvaRiaInteractorProvider, galveRoInteractorProvider, checkoutSeatSelectionUseCaseProvider, routerProvider, seatSelectionRouterProvider, applogProvider, analyticsInteractorProvider, appConfigurationRepoProvider);
  }

  /**
   * Calls the constructor directly with already resolved values, in the order get() resolves them,
   * so hand wiring or tests can build the view model without providers.
   */
  public static ReserveSeatsViewModel newInstance(SelectionStateProvider stepInteractor, AircraftPopulator aircraftSchemeInteractor, TargetPricesProvider cheapestSeatsInteractor, BookingDataSource staticTextRepository, BaseUrlProvider calreNiaUrlProvider, CalreNiaStore passengersInteractor, SunPercentageProvider solvaRiaInteractor, SeatSelectionGalveRoInteractor galveRoInteractor, CheckoutSeatSelectionUseCase checkoutSeatSelectionUseCase, SeatSelectionRouter router, SeatSelectionRouter seatSelectionRouter, ExceptionLogger applog, LormeToPresenter analyticsInteractor, AppConfigRepo appConfigurationRepo) {
    return new ReserveSeatsViewModel(stepInteractor, aircraftSchemeInteractor, cheapestSeatsInteractor, staticTextRepository, calreNiaUrlProvider, passengersInteractor, solvaRiaInteractor, galveRoInteractor, checkoutSeatSelectionUseCase, router, seatSelectionRouter, applog, analyticsInteractor, appConfigurationRepo);
  }
}
