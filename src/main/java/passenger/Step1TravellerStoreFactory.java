/*
 * Assembles the passenger step's travellers store from fifteen collaborators held as providers.
 * The constructor and create only store those providers. get() resolves each one once and hands
 * the values to newInstance. newInstance wraps the localization setting supplier in a
 * LocaleSettingSupplier adapter and then delegates the build to
 * PassengerStep1Factory.createStep1Presenter. That adapter is the factory's only logic of its own:
 * every read of the localization goes back to the supplier and blocks on its stream, so no
 * localization value is fixed when the store is built.
 */
package passenger;

import account.AccountView;
import accountlink.di.AccountLinkDependencies;
import api.version.ApiVersionProvider;
import app.booking.passenger.PassengerStep1Factory;
import app.checkout.BaggageHolder;
import app.checkout.ExtraServicesHolder;
import app.filters.SearchController;
import app.locale.LocaleSettingSupplier;
import app.locale.LocalizationSettingSupplier;
import app.logging.AppLogger;
import app.passengers.analytics.TravellersAnalytics;
import app.passengers.form.PassengerErrorsStore;
import app.passengers.form.Step1TravellerStore;
import app.submit.errors.PassengerStepEventSender;
import app.travel3.TravelApi;
import app.travellers.router.TravellerRouter;
import citizenshipdata.GetPriorityCitizenshipsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import localization.LocalizationState;
import step1.Step1Router;

/**
 * Builds the first step's travellers store (PassengerStep1Factory.createStep1Presenter) on every
 * get(), from the values its providers give at that call; the component scopes it. The store reads
 * the localization as it is when asked, the latest value of the localization setting.
 */
public final class Step1TravellerStoreFactory implements Factory<Step1TravellerStore> {
  /**
   * The fields mirror newInstance's parameters one for one and in the same order. A new dependency
   * needs a field, a constructor parameter, a create parameter, a newInstance parameter and a
   * get() argument, all at the same position.
   */
  private final Provider<Step1Router> step1RouterProvider;

  private final Provider<BaggageHolder> itineraryRepositoryProvider;

  private final Provider<ExtraServicesHolder> bookingRepositoryProvider;

  private final Provider<AccountView> accountProvider;

  private final Provider<TravelApi> passengersSessionComponentProvider;

  private final Provider<AccountLinkDependencies> railwayComponentProvider;

  private final Provider<GetPriorityCitizenshipsUseCase> getPriorityCitizenshipsUseCaseProvider;

  /**
   * Held as the supplier rather than as a resolved localization. newInstance turns it into a
   * LocaleSettingSupplier, so each store captures the supplier, not a snapshot.
   */
  private final Provider<LocalizationSettingSupplier> getLocalizationStateUseCaseProvider;

  private final Provider<SearchController> searchSessionProvider;

  private final Provider<TravellerRouter> travellerRouterProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<PassengerStepEventSender> step1AnalyticsProvider;

  private final Provider<TravellersAnalytics> step1TravellersAnalyticsProvider;

  private final Provider<PassengerErrorsStore> passengerValidationErrorsStoreProvider;

  private final Provider<ApiVersionProvider> passengerConfigProvider;

  /**
   * Stores the providers without calling them, so building the factory does no work and resolves
   * no dependency until get().
   */
  public Step1TravellerStoreFactory(Provider<Step1Router> step1RouterProvider, Provider<BaggageHolder> itineraryRepositoryProvider, Provider<ExtraServicesHolder> bookingRepositoryProvider, Provider<AccountView> accountProvider, Provider<TravelApi> passengersSessionComponentProvider, Provider<AccountLinkDependencies> railwayComponentProvider, Provider<GetPriorityCitizenshipsUseCase> getPriorityCitizenshipsUseCaseProvider, Provider<LocalizationSettingSupplier> getLocalizationStateUseCaseProvider, Provider<SearchController> searchSessionProvider, Provider<TravellerRouter> travellerRouterProvider, Provider<AppLogger> loggerProvider, Provider<PassengerStepEventSender> step1AnalyticsProvider, Provider<TravellersAnalytics> step1TravellersAnalyticsProvider, Provider<PassengerErrorsStore> passengerValidationErrorsStoreProvider, Provider<ApiVersionProvider> passengerConfigProvider) {
    this.step1RouterProvider = step1RouterProvider;
    this.itineraryRepositoryProvider = itineraryRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.accountProvider = accountProvider;
    this.passengersSessionComponentProvider = passengersSessionComponentProvider;
    this.railwayComponentProvider = railwayComponentProvider;
    this.getPriorityCitizenshipsUseCaseProvider = getPriorityCitizenshipsUseCaseProvider;
    this.getLocalizationStateUseCaseProvider = getLocalizationStateUseCaseProvider;
    this.searchSessionProvider = searchSessionProvider;
    this.travellerRouterProvider = travellerRouterProvider;
    this.loggerProvider = loggerProvider;
    this.step1AnalyticsProvider = step1AnalyticsProvider;
    this.step1TravellersAnalyticsProvider = step1TravellersAnalyticsProvider;
    this.passengerValidationErrorsStoreProvider = passengerValidationErrorsStoreProvider;
    this.passengerConfigProvider = passengerConfigProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same fifteen providers in the same order.
   */
  public static Step1TravellerStoreFactory create(Provider<Step1Router> step1RouterProvider, Provider<BaggageHolder> itineraryRepositoryProvider, Provider<ExtraServicesHolder> bookingRepositoryProvider, Provider<AccountView> accountProvider, Provider<TravelApi> passengersSessionComponentProvider, Provider<AccountLinkDependencies> railwayComponentProvider, Provider<GetPriorityCitizenshipsUseCase> getPriorityCitizenshipsUseCaseProvider, Provider<LocalizationSettingSupplier> getLocalizationStateUseCaseProvider, Provider<SearchController> searchSessionProvider, Provider<TravellerRouter> travellerRouterProvider, Provider<AppLogger> loggerProvider, Provider<PassengerStepEventSender> step1AnalyticsProvider, Provider<TravellersAnalytics> step1TravellersAnalyticsProvider, Provider<PassengerErrorsStore> passengerValidationErrorsStoreProvider, Provider<ApiVersionProvider> passengerConfigProvider) {
    return new Step1TravellerStoreFactory(step1RouterProvider, itineraryRepositoryProvider, bookingRepositoryProvider, accountProvider, passengersSessionComponentProvider, railwayComponentProvider, getPriorityCitizenshipsUseCaseProvider, getLocalizationStateUseCaseProvider, searchSessionProvider, travellerRouterProvider, loggerProvider, step1AnalyticsProvider, step1TravellersAnalyticsProvider, passengerValidationErrorsStoreProvider, passengerConfigProvider);
  }

  /**
   * Can be called directly with already resolved values, skipping the providers; it returns
   * whatever createStep1Presenter builds.
   */
  public static Step1TravellerStore newInstance(Step1Router step1Router, BaggageHolder itineraryRepository, ExtraServicesHolder bookingRepository, AccountView account, TravelApi passengersSessionComponent, AccountLinkDependencies railwayComponent, GetPriorityCitizenshipsUseCase getPriorityCitizenshipsUseCase, LocalizationSettingSupplier getLocalizationStateUseCase, SearchController searchSession, TravellerRouter travellerRouter, AppLogger logger, PassengerStepEventSender step1Analytics, TravellersAnalytics step1TravellersAnalytics, PassengerErrorsStore passengerValidationErrorsStore, ApiVersionProvider passengerConfigProvider) {
    // Creates a fresh adapter per store. It captures getLocalizationStateUseCase and keeps no
    // value of its own, so two stores built from the same supplier read the same source.
    LocaleSettingSupplier currentLocalization = new LocaleSettingSupplier() {
      @Override
      public LocalizationState invoke() {
        // The supplier's invoke() is called anew on each read, and blockingFirst makes the calling
        // thread wait for the stream's first item. A stream that completes without an item throws
        // NoSuchElementException, and a stream error is rethrown to the reader.
        return getLocalizationStateUseCase.invoke().blockingFirst();
      }
    };
    // Arguments are positional and must keep createStep1Presenter's order. currentLocalization
    // takes the slot where newInstance received the localization setting supplier, which itself is
    // not passed on.
    return PassengerStep1Factory.INSTANCE.createStep1Presenter(step1Router, itineraryRepository, bookingRepository, account, passengersSessionComponent, railwayComponent, getPriorityCitizenshipsUseCase, currentLocalization, searchSession, travellerRouter, logger, step1Analytics, step1TravellersAnalytics, passengerValidationErrorsStore, passengerConfigProvider);
  }

  @Override
  public Step1TravellerStore get() {
    // Resolves every provider once per call, in field order, so providers with side effects run in
    // that sequence. A provider that throws aborts the build before newInstance runs.
    return newInstance(step1RouterProvider.get(), itineraryRepositoryProvider.get(), bookingRepositoryProvider.get(), accountProvider.get(), passengersSessionComponentProvider.get(), railwayComponentProvider.get(), getPriorityCitizenshipsUseCaseProvider.get(), getLocalizationStateUseCaseProvider.get(), searchSessionProvider.get(), travellerRouterProvider.get(), loggerProvider.get(), step1AnalyticsProvider.get(), step1TravellersAnalyticsProvider.get(), passengerValidationErrorsStoreProvider.get(), passengerConfigProvider.get());
  }
}
