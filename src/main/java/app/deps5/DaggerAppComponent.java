/*
 * Wires the application's object graph in one pass when factory().create is called:
 * AppComponentImpl.initialize assigns several hundred provider fields, most of them DoubleCheck
 * wrappers that build their object on first get() and keep it. Construction flows from the four
 * create inputs through the environment, the configuration chain, the network stack with its
 * per-host base URLs, and on to the features' repositories and trackers. AppComponentImpl answers
 * the features' dependency interfaces itself, often returning one object under several getter
 * names, and three nested holders give the booking flow, the order screen and other components
 * narrower views.
 */
package app.deps5;

import android.content.Context;
import app.main.ApplicationInfo2;
import app.main.BaseApplication;
import app.resources2.IconResources;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;

/**
 * The application graph: every member of MainDeps, each from the factory, module function or
 * constructor that the tree gives for its type (fast-init style: one SwitchingProvider for the
 * module functions and constructors). Scoped to the graph: each type is built once.
 * <p>Activity-level types, which an application graph cannot hold (their providers stay unset):
 * androidx.activity.ComponentActivity (for care.service.ExternalNavigator and
 * OrderDependencies.activityResultRegistry) and payment.DialogHost (OrderDependencies.dialogHost):
 * the activity that shows the order screen hands them in (the booking flow's graph, still pending);
 * android.app.Activity (for push.deeplink.DeepLinkHandler): ActivityComponent builds the
 * DeepLinkHandler with its activity (provideMainNavigator), and nothing reads
 * AppComponent.deepLinkHandler().
 */
public final class DaggerAppComponent {
  /**
   * Only factory() is offered; no instance of this outer class is ever made and it holds no state.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new stateless Factory. The graph itself is made by create, so two create
   * calls give two separate graphs, each with its own scoped objects, and objects of different
   * graphs are never shared.
   */
  public static MainDeps.Factory factory() {
    return new Factory();
  }

  /**
   * The builder behind MainDeps.Factory; create is the only way to obtain an AppComponentImpl,
   * because that class's constructor is private.
   */
  private static final class Factory implements MainDeps.Factory {
    @Override
    public MainDeps create(Context context, BaseApplication application, ApplicationInfo2 applicationInfo,
        IconResources brandResourcesProvider) {
      // The four inputs are checked before anything is wired: a null context, application,
      // application info or icon set throws NullPointerException here, so no half-built graph can
      // exist.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(application);
      Preconditions.checkNotNull(applicationInfo);
      Preconditions.checkNotNull(brandResourcesProvider);
      // The constructor runs initialize at once; when create returns, the provider fields are in
      // place, but most objects are built only when some getter or provider first asks for them.
      return new AppComponentImpl(context, application, applicationInfo, brandResourcesProvider);
    }
  }

  /**
   * One object is the application graph and also each dependency interface it implements; the
   * getters further down answer those interfaces from its providers. Many return the same scoped
   * object under different names: six getters return AppConfigRepo and eight return
   * analytics.Analytics, and all of them give one instance each.
   */
  private static final class AppComponentImpl implements MainDeps {
    /**
     * A reference to this graph, kept as a field so that the nested holders and each
     * SwitchingProvider can be handed it and reach the graph's provider fields from their code.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The provider fields are assigned once, in initialize, and stay null until then. A factory
     * handed one of them keeps the value the field had at that moment, whereas lambdas and
     * SwitchingProvider read the field only when get() runs. So a field passed to a factory must
     * be assigned on an earlier line of initialize, while one read inside a lambda or a switch
     * case may be assigned later; moving lines breaks only the first kind.
     */
    private dagger.internal.Provider<app.booking.orderdetails.OrderDependencies> orderDependenciesProvider;

    /**
     * The booking flow's ActivityDeps, a single ActivityDepsImpl made in initialize. The other
     * ActivityDeps interface, in app.activity, is answered by this graph itself through
     * activityDepsProvider.
     */
    private dagger.internal.Provider<app.mainflow.component.ActivityDeps> bookingActivityDepsProvider;

    private dagger.internal.Provider<android.content.Context> contextProvider;

    private dagger.internal.Provider<app.locale2.Preferences> preferencesProvider;

    private dagger.internal.Provider<app.main.ApplicationInfo2> applicationInfo2Provider;

    private dagger.internal.Provider<app.logging.FirebaseAppLogger> firebaseAppLoggerProvider;

    private dagger.internal.Provider<app.logging.AppLogger> appLoggerProvider;

    private dagger.internal.Provider<app.device.AdvertisingIdSource> advertisingIdSourceProvider;

    /**
     * The environment repository is read almost everywhere: each host provider, the OkHttp
     * interceptor and client, the analytics objects, most trackers and many switch cases take it,
     * so it is among the first objects a fresh graph builds.
     */
    private dagger.internal.Provider<environment.AppEnvironmentRepository> appEnvironmentRepositoryProvider;

    private dagger.internal.Provider<ru.zenvinex.api_impl.tools.interceptor.ZenvinexInterceptor> zenvinexInterceptorProvider;

    /**
     * The debug settings, made from the context and the environment; the host keeper, the config
     * state store, the debug panel's ServiceLocator and DebugPanelApi read them.
     */
    private dagger.internal.Provider<app.settings2.DebugConfigRepository> debugConfigRepositoryProvider;

    private dagger.internal.Provider<baseurl.BaseUrlConfigProvider> baseUrlConfigProviderProvider;

    /**
     * The BaseUrlConfig derived from the application; the host keeper, each per-host
     * BaseUrlProvider, baseUrlProvider, the cart's external dependencies, the trip reporter and
     * the referral link builder read it.
     */
    private dagger.internal.Provider<baseurl.BaseUrlConfig> baseUrlConfigProvider;

    /**
     * The host keeper joins the debug settings, the environment and the base URL config; the
     * OkHttp client, each host provider and the debug panel's ServiceLocator take it.
     */
    private dagger.internal.Provider<hosts.HostKeeper> hostKeeperProvider;

    private dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    /**
     * One Gson instance, shared by the Retrofit factory, the account edit view, the notification
     * component, the chain handler and the search dependencies.
     */
    private dagger.internal.Provider<com.google.gson.Gson> gsonProvider;

    /**
     * The Retrofit-built APIs of this graph get their services from this one factory, which pairs
     * the shared OkHttp client with the shared Gson, so they all share the client's interceptor
     * and host keeper.
     */
    private dagger.internal.Provider<network.RetrofitFactory> retrofitFactoryProvider;

    /**
     * The new search host's provider. The search API's URL string, the search feature's graphs
     * (appDependencies through withSearchHost, SearchDependenciesImpl, SearchComponent), the
     * ancillary REST API, the rate-app component, the account-link dependencies and the booking
     * flow's web base URL read it.
     */
    private dagger.internal.Provider<hosts.BaseUrlProvider> baseUrlProviderProvider;
    /**
     * One BaseUrlProvider per backend host, each made from the same three inputs; the field tells
     * which API reads it. For example, fileAttachmentsHostProvider feeds the attachments API and
     * the order screen's getLinkHandler, and cyroviaHostProvider only the ancillary repository.
     */
    private dagger.internal.Provider<hosts.BaseUrlProvider> bookingPushesHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> bookingAndPaymentHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> accountHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> authHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> fileAttachmentsHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> cyroviaHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> braraRiaHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> pdfLoadingHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> landingHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> geoHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> ipHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> analyticsHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> socialNetworksHostProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> staticTextHostProvider;

    /**
     * The chat's host: only the assistant's chat component (switch case 180) reads it, to replace
     * the assistant host in the base URL configuration it is given.
     */
    private dagger.internal.Provider<hosts.BaseUrlProvider> assistantHostProvider;

    /**
     * The railway seat map's host; only the booking flow's base URL configuration reads it, in
     * ActivityDepsImpl.getBaseConfigUrlProvider.
     */
    private dagger.internal.Provider<hosts.BaseUrlProvider> railwaySeatsMapHostProvider;
    /**
     * Read only by SearchDepsImpl, switch case 113.
     */
    private dagger.internal.Provider<hosts.BaseUrlProvider> lpcHostProvider;

    private dagger.internal.Provider<account.api.PushTokenApi> pushTokenApiProvider;

    /**
     * The remote configuration has two sources, merged by configStoreProvider:
     * remoteConfigSourceProvider, from the context and the environment, and a second source built
     * through Retrofit on the config host with two response mappers.
     */
    private dagger.internal.Provider<app.settings2.RemoteConfigSource> remoteConfigSourceProvider;
    private dagger.internal.Provider<hosts.BaseUrlProvider> configHostProvider;
    private dagger.internal.Provider<app.settings2.RemoteConfigSource> zenvinexConfigSourceProvider;

    private dagger.internal.Provider<app.settings2.ConfigStore> configStoreProvider;

    private dagger.internal.Provider<app.settings2.ConfigStateStore> configStateStoreProvider;

    private dagger.internal.Provider<android.app.Application> applicationProvider;

    /**
     * The app configuration most features read; it is handed out under six getter names, injected
     * twice into MainNavigator and passed to dozens of constructors, and all of them receive this
     * one object.
     */
    private dagger.internal.Provider<app.config5.AppConfigRepo> appConfigRepoProvider;

    private dagger.internal.Provider<notification.push.PushTokenSource> pushTokenSourceProvider;

    /**
     * The notification feature's component; its notificationRepository() feeds the three
     * subscription statuses, the push token registrar, the message trigger, the message action
     * handler, the sync action and the trip reporter.
     */
    private dagger.internal.Provider<mindboxapi.FeatureComponent> featureComponentProvider3;

    private dagger.internal.Provider<repository.NotificationRepository> notificationRepositoryProvider;

    private dagger.internal.Provider<app.galvenor.PushSubscriptionStatus> pushSubscriptionStatusProvider;

    private dagger.internal.Provider<app.galvenor.PushSubscriptionSource> pushSubscriptionSourceProvider;

    private dagger.internal.Provider<app.galvenor.MarketingSubscriptionStatus> marketingSubscriptionStatusProvider;

    private dagger.internal.Provider<app.galvenor.MarketingSubscriptionSource> marketingSubscriptionSourceProvider;

    private dagger.internal.Provider<app.galvenor.EmailSubscriptionStatus> emailSubscriptionStatusProvider;

    private dagger.internal.Provider<app.galvenor.SubscriptionStatusSource> subscriptionStatusSourceProvider;

    /**
     * ExceptionLogger is the AppLogger adapted by CoreModule.asAppLog (switch case 5), one
     * instance for the graph; the localization context, the notification component, the chat
     * component and the search dependencies take it.
     */
    private dagger.internal.Provider<app.logging.ExceptionLogger> exceptionLoggerProvider;

    /**
     * The localization context: most localization objects, including both setting suppliers, the
     * country and currency checks, the locale update action, the priority citizenships use case
     * and the language and currency sources, are derived from it.
     */
    private dagger.internal.Provider<app.localization.context.ContextProvider> contextProviderProvider;

    private dagger.internal.Provider<app.locale.LocalizationSettingSupplier> localizationSettingSupplierProvider;

    private dagger.internal.Provider<app.locale.LocaleSettingSupplier> localeSettingSupplierProvider;

    private dagger.internal.Provider<account.AccountEditView> accountEditViewProvider;

    private dagger.internal.Provider<app.auth3.AuthTokenProvider> authTokenProviderProvider;

    private dagger.internal.Provider<app.countries2.CountryEnabledCheck> countryEnabledCheckProvider;

    private dagger.internal.Provider<app.countries2.IsCurrencyAvailableUseCase> isCurrencyAvailableUseCaseProvider;

    private dagger.internal.Provider<app.locale.LocaleUpdateAction> localeUpdateActionProvider;

    private dagger.internal.Provider<localization.LocalizationSettingComponent> localizationSettingComponentProvider;

    /**
     * The message source of offer lists, taken from the localization setting component;
     * onboarding's dependencies, the account and the price subscription interactor read it.
     */
    private dagger.internal.Provider<app.messaging.MessageSource<app.booking.cart.OfferList>> messageSourceProvider;

    private dagger.internal.Provider<onboarding.di.FeatureDependenciesImpl> featureDependenciesImplProvider;

    private dagger.internal.Provider<onboarding.di.FeatureComponent> featureComponentProvider;

    private dagger.internal.Provider<app.vallanex.NotificationsInteractor> notificationsInteractorProvider;

    /**
     * Suggestion dependencies from the context and the app info; the cities, local countries,
     * airlines, suggest remote source and country distinguisher start from them.
     */
    private dagger.internal.Provider<suggests.SuggestsDependencies> suggestsDependenciesProvider;

    private dagger.internal.Provider<suggestion.CitiesRepo> citiesRepoProvider;

    private dagger.internal.Provider<suggestion.CityByNameFunction> cityByNameFunctionProvider;

    private dagger.internal.Provider<account.auth.CityLookup> cityLookupProvider;

    private dagger.internal.Provider<account.CityRepository> cityRepositoryProvider;

    private dagger.internal.Provider<accountlinks.AccountLinksComponent> accountLinksComponentProvider;

    private dagger.internal.Provider<auth.social.SocialLoginProviderFactory> socialLoginProviderFactoryProvider;

    private dagger.internal.Provider<app.social.SocialProfileApi> socialProfileApiProvider;

    private dagger.internal.Provider<citizenshipdata.GetPriorityCitizenshipsUseCase> getPriorityCitizenshipsUseCaseProvider;

    private dagger.internal.Provider<app.travel3.TravelApi> travelApiProvider;

    private dagger.internal.Provider<account.auth.ClearPassengersSession> clearPassengersSessionProvider;

    private dagger.internal.Provider<account.NoArgAction> noArgActionProvider;

    private dagger.internal.Provider<account.CredentialValidator> credentialValidatorProvider;

    private dagger.internal.Provider<account.api.AnalyticsApi2> analyticsApi2Provider;

    private dagger.internal.Provider<ru.zenvinex.analytics.data.AnalyticsStorage> analyticsStorageProvider;


    private dagger.internal.Provider<utm.UtmParamsManager> utmParamsManagerProvider;

    private dagger.internal.Provider<app.locale2.Connectivity> connectivityProvider;

    private dagger.internal.Provider<analytics.AnalyticsAggregator> analyticsAggregatorProvider;

    private dagger.internal.Provider<app.analytics2.EventTracker> eventTrackerProvider;

    private dagger.internal.Provider<app.deeplink.ConfigStringSource> configStringSourceProvider;

    private dagger.internal.Provider<analytics3.AnalyticsFacade> analyticsFacadeProvider;

    private dagger.internal.Provider<analytics.logging.AnalyticsEventLogger> analyticsEventLoggerProvider;

    private dagger.internal.Provider<app.config4.SettingsProvider> settingsProviderProvider;

    private dagger.internal.Provider<analytics.tracking.GeoSearchAnalytics> geoSearchAnalyticsProvider;

    private dagger.internal.Provider<analytics2.SessionAnalytics> sessionAnalyticsProvider;

    private dagger.internal.Provider<analyticsapi.UserPropertiesStore> userPropertiesStoreProvider;

    private dagger.internal.Provider<analyticsapi.UserPropertiesAnalytics> userPropertiesAnalyticsProvider;

    private dagger.internal.Provider<countries.LocalCountryRepository> localCountryRepositoryProvider;

    private dagger.internal.Provider<app.presenters.CitizenshipApi> citizenshipApiProvider;

    private dagger.internal.Provider<app.presenters.CitizenshipRepository> citizenshipRepositoryProvider;

    private dagger.internal.Provider<app.countries.CountryRepository> countryRepositoryProvider2;

    private dagger.internal.Provider<countries.CachedCountrySearchRepository> cachedCountrySearchRepositoryProvider;

    private dagger.internal.Provider<countries.CountrySearchRepository> countrySearchRepositoryProvider;

    private dagger.internal.Provider<suggestion.CountryRepository> countryRepositoryProvider;

    /**
     * One EventBus with no inputs, shared by the analytics manager, the search feature's
     * appDependencies, the search event tracker, the search callback and the booking flow's
     * getCurrencyRepo.
     */
    private dagger.internal.Provider<app.analytics.events2.EventBus> eventBusProvider;

    private dagger.internal.Provider<analytics3.AnalyticsManager> analyticsManagerProvider;

    private dagger.internal.Provider<analytics.Analytics> analyticsProvider;

    private dagger.internal.Provider<account.api.AccountApi2> accountApi2Provider;

    /**
     * A single BaseUrl derived from the base URL config rather than from a per-host provider; the
     * booking and payment API, the PDF API, the auth API and the cart's REST API are built on it.
     */
    private dagger.internal.Provider<baseurl.BaseUrl> baseUrlProvider;

    private dagger.internal.Provider<app.bookingpayment.remote.BookingAndPaymentApi> bookingAndPaymentApiProvider;

    private dagger.internal.Provider<app.bookingpayment.remote.RemoteBookingAndPaymentDataSource> remoteBookingAndPaymentDataSourceProvider;

    private dagger.internal.Provider<booking.payment.BookingAndPaymentDataSource> bookingAndPaymentDataSourceProvider;

    /**
     * The one Room database of the graph (switch case 21); the trip DAO and, through
     * roomDatabaseProvider, OrderDaoImpl are made over it.
     */
    private dagger.internal.Provider<ru.zenvinex.data.room.ZenvinexRoomDatabase> zenvinexRoomDatabaseProvider;

    private dagger.internal.Provider<app.data.order.TripDao> tripDaoProvider;

    private dagger.internal.Provider<androidx.room.RoomDatabase> roomDatabaseProvider;

    private dagger.internal.Provider<app.data.order.OrderDaoImpl> orderDaoImplProvider;

    private dagger.internal.Provider<app.data.order.OrderDao> orderDaoProvider;

    private dagger.internal.Provider<app.order2.OrderRepository> orderRepositoryProvider2;

    private dagger.internal.Provider<app.booking4.DefaultLoader> defaultLoaderProvider;

    private dagger.internal.Provider<booking.pdf.PdfFileFactory> pdfFileFactoryProvider;

    private dagger.internal.Provider<app.mainflow.InsuranceMapper> insuranceMapperProvider;

    private dagger.internal.Provider<booking.pdf.PdfTypeTool> pdfTypeToolProvider;

    private dagger.internal.Provider<ru.zenvinex.api_impl.pdf.PdfApi> pdfApiProvider;

    private dagger.internal.Provider<ru.zenvinex.api_impl.pdf.PdfDataSourceImpl> pdfDataSourceImplProvider;

    private dagger.internal.Provider<account.api.PdfDataSource> pdfDataSourceProvider;

    private dagger.internal.Provider<account.api.FileAttachmentApi> fileAttachmentApiProvider;

    /**
     * A scheduler from executorScheduler(), built once; only the booking PDF repository (switch
     * case 26) receives it.
     */
    private dagger.internal.Provider<io.reactivex.rxjava3.core.Scheduler> schedulerProvider;

    private dagger.internal.Provider<booking.pdf.BookingPdfRepository> bookingPdfRepositoryProvider;

    private dagger.internal.Provider<booking.pdf.PdfRepository> pdfRepositoryProvider;

    private dagger.internal.Provider<orders3.OrderRepository> orderRepositoryProvider;

    private dagger.internal.Provider<app.locale2.ErrorReporter> errorReporterProvider;

    private dagger.internal.Provider<account.api.AuthApi> authApiProvider;

    private dagger.internal.Provider<mindboxapi.AccountProvider> accountProviderProvider;

    /**
     * The account object most switch cases and getters hand around; getAccount, getSessionManager
     * and the rate-app settings reach it under other types.
     */
    private dagger.internal.Provider<account.AccountView> accountViewProvider;

    private dagger.internal.Provider<ancillary.mapper.CyroviaApi> cyroviaApiProvider;

    private dagger.internal.Provider<ancillary.mapper.Defaults> defaultsProvider;

    private dagger.internal.Provider<ancillary.mapper.AncProductMapper> ancProductMapperProvider;

    private dagger.internal.Provider<ancillary.mapper.OrderItemMapper> orderItemMapperProvider;

    private dagger.internal.Provider<ancillary.mapper.AncillaryOrderMapper> ancillaryOrderMapperProvider;

    private dagger.internal.Provider<ancillary.mapper.AncillaryRepositoryImpl> ancillaryRepositoryImplProvider;

    private dagger.internal.Provider<app.ancillary2.AncillaryApi> ancillaryApiProvider;

    private dagger.internal.Provider<cyrovia.flow.AncillaryRepository> ancillaryRepositoryProvider;

    private dagger.internal.Provider<cyrovia.flow.CyroviaLoader> cyroviaLoaderProvider;

    private dagger.internal.Provider<androidx.activity.ComponentActivity> componentActivityProvider; // no provider in the tree

    private dagger.internal.Provider<app.navigation.TabsProvider> tabsProviderProvider;

    private dagger.internal.Provider<app.navigation6.TabNavigatorCache> tabNavigatorCacheProvider;

    private dagger.internal.Provider<app.navigation.AppNavigator> appNavigatorProvider;

    private dagger.internal.Provider<order.params.Callbacks> callbacksProvider;

    private dagger.internal.Provider<ru.zenvinex.mainflow.common.view.MainFlowRouter> mainFlowRouterProvider;

    private dagger.internal.Provider<care.service.ExternalNavigator> externalNavigatorProvider;

    private dagger.internal.Provider<suggestion.CityFetcher> cityFetcherProvider;

    private dagger.internal.Provider<usecase.GetSearchFormUseCase> getSearchFormUseCaseProvider;

    /**
     * The search feature's dependency object, built with a BaseUrlConfig whose search host is
     * swapped for the new search host's; DateUpdater, FeatureFlagSource, SearchController and
     * RouteFactory come from it.
     */
    private dagger.internal.Provider<app.deps4.AppDependencies> appDependenciesProvider;

    private dagger.internal.Provider<app.filters.DateUpdater> dateUpdaterProvider;

    private dagger.internal.Provider<searchform.SearchFormComponentDependenciesImpl> searchFormComponentDependenciesImplProvider;

    private dagger.internal.Provider<searchform.SearchFormComponentDependencies> searchFormComponentDependenciesProvider;

    private dagger.internal.Provider<searchform.SearchFormComponent> searchFormComponentProvider;

    private dagger.internal.Provider<app.search.form2.SearchFormStore> searchFormStoreProvider;

    private dagger.internal.Provider<app.hotel.link.CountryDistinguisher> countryDistinguisherProvider;

    private dagger.internal.Provider<app.hotel.link.LinkFactory> linkFactoryProvider;

    private dagger.internal.Provider<app.hotel.link.DestinationResolver> destinationResolverProvider;



    private dagger.internal.Provider<cyrovia.di.CyroviaApi> cyroviaApiProvider2;

    private dagger.internal.Provider<cyrovia.di.AncOrderTokenStore> ancOrderTokenStoreProvider;

    private dagger.internal.Provider<booking.core.OrderTokenProvider> orderTokenProviderProvider;

    private dagger.internal.Provider<cyrovia.di.PassengersStore> passengersStoreProvider;

    private dagger.internal.Provider<booking.core.PassengerSource> passengerSourceProvider;

    private dagger.internal.Provider<app.cart3.OfferMapper> offerMapperProvider;

    private dagger.internal.Provider<cyrovia.di.DefaultExternalDependencies> defaultExternalDependenciesProvider;

    private dagger.internal.Provider<cyrovia.di.CyroviaSource> cyroviaSourceProvider;

    private dagger.internal.Provider<app.tools.FilterConfig> filterConfigProvider;

    private dagger.internal.Provider<app.tools.ProductFilter> productFilterProvider;

    private dagger.internal.Provider<app.cart3.CartProductsRepository> cartProductsRepositoryProvider;

    private dagger.internal.Provider<booking.core.ProductCategoryRepository> productCategoryRepositoryProvider;

    /**
     * The cart of the ancillary feature's graph, read through CyroviaDependencies at each get();
     * the account-link dependencies take it.
     */
    private dagger.internal.Provider<booking.core.CartRepository> cartRepositoryProvider;

    private dagger.internal.Provider<accountlink.di.AccountLinkDependencies> accountLinkDependenciesProvider;

    private dagger.internal.Provider<railway.tariff.RailwayTariffResolver> railwayTariffResolverProvider;

    private dagger.internal.Provider<resources.ContextResourceProvider> contextResourceProviderProvider;

    private dagger.internal.Provider<resources.ResourceProvider> resourceProviderProvider;

    /**
     * A plain lambda with no scoping, so each get() gives a new ErrorTracker.
     */
    private dagger.internal.Provider<errors.ErrorTracker> errorTrackerProvider;

    private dagger.internal.Provider<dependencies.FeatureDependencies> featureDependenciesProvider;

    private dagger.internal.Provider<analytics.tracking.ProfileSettingsAnalytics> profileSettingsAnalyticsProvider;

    private dagger.internal.Provider<analytics2.HotelSearchListener> hotelSearchListenerProvider;

    private dagger.internal.Provider<order.analytics.OrderAnalyticsTracker> orderAnalyticsTrackerProvider;

    private dagger.internal.Provider<app.tickets.callbacks.TicketOrderListener> ticketOrderListenerProvider;

    private dagger.internal.Provider<orders.OrderRepository> orderRepositoryProvider22;

    private dagger.internal.Provider<app.order.state.PaymentStore> paymentStoreProvider;

    private dagger.internal.Provider<app.order.domain.OrderPaymentDetailsStore> orderPaymentDetailsStoreProvider;

    private dagger.internal.Provider<app.order.state.OrderStore> orderStoreProvider;

    private dagger.internal.Provider<app.order.domain.BookingRepository> bookingRepositoryProvider2;

    /**
     * Holds the very same provider as bookingRepositoryProvider2, so both names give the
     * OrderStore.
     */
    private dagger.internal.Provider<app.order.domain.BookingRepository> bookingRepositoryProvider22;

    private dagger.internal.Provider<ralvenex.RalveNexStore> ralveNexStoreProvider;

    private dagger.internal.Provider<ralvenex.RalveNexViewModel> ralveNexViewModelProvider;

    private dagger.internal.Provider<app.currency.IsNeedCentUseCase> isNeedCentUseCaseProvider;

    private dagger.internal.Provider<app.currency.GetCurrencySignByCodeUseCase> getCurrencySignByCodeUseCaseProvider;

    /**
     * The price formatter; the dialog factory, the order screen and four getters read it.
     */
    private dagger.internal.Provider<currency.CurrencyTool> currencyToolProvider;

    private dagger.internal.Provider<seatselection.di.SeatSelectionComponent> seatSelectionComponentProvider;

    private dagger.internal.Provider<app.booking.refund.RefundableBooking> refundableBookingProvider;

    private dagger.internal.Provider<ralvenex.BookingSessionStore> bookingSessionStoreProvider;

    private dagger.internal.Provider<ralvenex.RalveNexObserver> ralveNexObserverProvider;

    private dagger.internal.Provider<online.selvevia.OnlineRegistrationsSource> onlineRegistrationsSourceProvider;

    private dagger.internal.Provider<online.selvevia.OnlineRegistrationsListener> onlineRegistrationsListenerProvider;

    private dagger.internal.Provider<ancillary3.BaggageAssembler> baggageAssemblerProvider;

    private dagger.internal.Provider<ancillary3.RegistrationStateBuilder> registrationStateBuilderProvider;

    private dagger.internal.Provider<ancillary3.InsuranceAssembler> insuranceAssemblerProvider;

    private dagger.internal.Provider<cyrovia.flow.AncillaryMapping> ancillaryMappingProvider;

    private dagger.internal.Provider<cyrovia.flow.BookingInteractor> bookingInteractorProvider;

    private dagger.internal.Provider<cyrovia.flow.PurchaseInteractor> purchaseInteractorProvider;

    private dagger.internal.Provider<app.vallanex.PushNotificationSettingsInteractor> pushNotificationSettingsInteractorProvider;

    private dagger.internal.Provider<app.mainflow.PaymentDetailsProvider> paymentDetailsProviderProvider;

    private dagger.internal.Provider<app.refund.navigation.RefundScreenController> refundScreenControllerProvider;

    private dagger.internal.Provider<payment.DialogHost> dialogHostProvider; // no provider in the tree

    private dagger.internal.Provider<inappreview.analytics.InAppReviewShownAnalytics> inAppReviewShownAnalyticsProvider;

    private dagger.internal.Provider<app.whats_new.callbacks.OnCompleteListener> onCompleteListenerProvider;

    private dagger.internal.Provider<rateapp.RateAppAccountProvider> rateAppSettingsProvider;

    private dagger.internal.Provider<ratings.di.RateAppComponent> rateAppComponentProvider;

    private dagger.internal.Provider<ru.zenvinex.rateapp.domain.InAppReviewService> inAppReviewServiceProvider;

    private dagger.internal.Provider<push.settings.PushSettingsPresenter> pushSettingsPresenterProvider;

    private dagger.internal.Provider<app.refund.presenter.RefundFlowPresenter> refundFlowPresenterProvider;

    private dagger.internal.Provider<refund.analytics.RefundAnalytics> refundAnalyticsProvider;

    /**
     * Constant providers over this graph or a nested holder: each get() gives back that same
     * object, so PushDeps, DebugDeps and most of these types are this AppComponentImpl, while
     * injection.ComponentDeps is the separate ComponentDepsImpl.
     */
    private dagger.internal.Provider<injection.ComponentDeps> componentDepsProvider;

    private dagger.internal.Provider<app.activity.ActivityDeps> activityDepsProvider;

    private dagger.internal.Provider<app.booking.orderdetails.OrderDependencies.OrderDependenciesProvider> orderDependenciesProviderProvider;

    private dagger.internal.Provider<app.component5.FragmentDependencies> fragmentDependenciesProvider;

    private dagger.internal.Provider<app.context2.AccountContext> accountContextProvider;

    private dagger.internal.Provider<app.deps5.MainDeps> mainDepsProvider;

    private dagger.internal.Provider<app.di.activity.AppComponent> appComponentProvider;

    private dagger.internal.Provider<app.di.component.Dependencies> dependenciesProvider;

    private dagger.internal.Provider<app.di.component3.ComponentDependencies> componentDependenciesProvider;

    private dagger.internal.Provider<app.di.core.DependencyHolder> dependencyHolderProvider;

    private dagger.internal.Provider<app.di14.AppDependencies> appDependenciesProvider2;

    private dagger.internal.Provider<app.di8.PromoDependencies> promoDependenciesProvider;

    private dagger.internal.Provider<app.inject.SearchScreenDependencies> searchScreenDependenciesProvider;

    private dagger.internal.Provider<app.login.di.LoginComponentDeps> loginComponentDepsProvider;

    private dagger.internal.Provider<app.login.di.LoginComponentDeps.Source> sourceProvider;

    private dagger.internal.Provider<app.order.di.AppDependencies> appDependenciesProvider22;

    private dagger.internal.Provider<app.resource.ids.ParentComponent> parentComponentProvider;

    private dagger.internal.Provider<di.components.ComponentDeps> componentDepsProvider2;

    private dagger.internal.Provider<di.components.FullDeps> fullDepsProvider;

    private dagger.internal.Provider<injection.ComponentDeps.Provider> providerProvider;

    private dagger.internal.Provider<push.PushDeps> pushDepsProvider;

    private dagger.internal.Provider<ru.zenvinex.activities.NavHostDependencies> navHostDependenciesProvider;

    private dagger.internal.Provider<ru.zenvinex.debug_panel.ui.screen.DebugDeps> debugDepsProvider;

    private dagger.internal.Provider<ru.zenvinex.tools.browser.BrowserDependencies> browserDependenciesProvider;

    private dagger.internal.Provider<session.SessionHolder> sessionHolderProvider;

    private dagger.internal.Provider<storage.StorageDeps> storageDepsProvider;

    private dagger.internal.Provider<velnoNor.VelnoNorDependencies> velnoNorDependenciesProvider;

    private dagger.internal.Provider<specialservice.view.SpecialServiceView> specialServiceViewProvider;

    private dagger.internal.Provider<app.account.analytics.CompositeAccountAnalytics> compositeAccountAnalyticsProvider;

    private dagger.internal.Provider<altevo.AuthTracker> authTrackerProvider;

    private dagger.internal.Provider<app.dialog.DialogFactory.Factory> factoryProvider;

    private dagger.internal.Provider<account.json.ReferralLinkBuilder> referralLinkBuilderProvider;

    private dagger.internal.Provider<app.dialog.BottomSheetFactory.Factory> factoryProvider2;

    private dagger.internal.Provider<app.galvenor.GalvenorPushTokenRegistrar> galvenorPushTokenRegistrarProvider;

    private dagger.internal.Provider<app.galvenor.PushTokenRegistrar> pushTokenRegistrarProvider;

    private dagger.internal.Provider<app.galvenor.GalvenorMessageTrigger> galvenorMessageTriggerProvider;

    private dagger.internal.Provider<app.galvenor.MessageTrigger> messageTriggerProvider;

    /**
     * The icon resources passed to create, as a constant; only the notification display and
     * getIconResources read them.
     */
    private dagger.internal.Provider<app.resources2.IconResources> iconResourcesProvider;

    private dagger.internal.Provider<notifications.NotificationDisplay> notificationDisplayProvider;

    private dagger.internal.Provider<app.chain.ChainHandler> chainHandlerProvider;

    private dagger.internal.Provider<app.push2.PushNotificationHandler> pushNotificationHandlerProvider;

    private dagger.internal.Provider<app.push.PushMessageListener> pushMessageListenerProvider;

    private dagger.internal.Provider<airline.api.AirlinesRepo> airlinesRepoProvider;

    private dagger.internal.Provider<ru.zenvinex.api_impl.price_subscription.BraraRiaDataSourceImpl> braraRiaDataSourceImplProvider;

    private dagger.internal.Provider<account.api.BraraRiaApi2> braraRiaApi2Provider;

    private dagger.internal.Provider<subscriptions.api.SubscriptionRepository> subscriptionRepositoryProvider;

    private dagger.internal.Provider<widget.WidgetRefresher> widgetRefresherProvider;

    private dagger.internal.Provider<subscriptions.api.FavouriteSearch> favouriteSearchProvider;

    private dagger.internal.Provider<app.search3.SearchQueryUpdater> searchQueryUpdaterProvider;

    private dagger.internal.Provider<app.filters.SearchSessionRepository> searchSessionRepositoryProvider;

    private dagger.internal.Provider<app.search.pricesubs.BraraRiaInteractor> braraRiaInteractorProvider;

    private dagger.internal.Provider<app.di.RouteFactory> routeFactoryProvider;

    private dagger.internal.Provider<orders.OrdersCache> ordersCacheProvider;

    private dagger.internal.Provider<search.SearchHistoryStore> searchHistoryStoreProvider;

    private dagger.internal.Provider<chat.ChatInteractor> chatInteractorProvider;

    private dagger.internal.Provider<support.SupportRepository> supportRepositoryProvider;

    private dagger.internal.Provider<tickets.TicketsInteractor> ticketsInteractorProvider;

    private dagger.internal.Provider<promo.PromoRepository> promoRepositoryProvider;

    private dagger.internal.Provider<onboarding.PrefsOnboardingRepository> prefsOnboardingRepositoryProvider;

    private dagger.internal.Provider<onboarding.OnboardingRepository> onboardingRepositoryProvider;

    private dagger.internal.Provider<settings.SettingsRepository> settingsRepositoryProvider;

    private dagger.internal.Provider<stories.StoriesRepository> storiesRepositoryProvider;

    private dagger.internal.Provider<favorites.FavoritesRepository> favoritesRepositoryProvider;

    private dagger.internal.Provider<android.app.Activity> activityProvider; // no provider in the tree

    private dagger.internal.Provider<app.filters.SearchController> searchControllerProvider;

    private dagger.internal.Provider<subscriptions.analytics.SubscriptionAnalytics> subscriptionAnalyticsProvider;

    private dagger.internal.Provider<app.galvenor.GalvenorMessageActionHandler> galvenorMessageActionHandlerProvider;

    private dagger.internal.Provider<app.galvenor.MessageActionHandler> messageActionHandlerProvider;

    private dagger.internal.Provider<analytics.tracking.NotificationAnalytics> notificationAnalyticsProvider;

    private dagger.internal.Provider<analytics.tracking.HomeAnalytics> homeAnalyticsProvider;

    private dagger.internal.Provider<home.tracking.MainScreenAnalytics> mainScreenAnalyticsProvider;

    private dagger.internal.Provider<push.deeplink.PushNotificationHandler> pushNotificationHandlerProvider2;

    private dagger.internal.Provider<app.search2.SearchInteractor> searchInteractorProvider;

    private dagger.internal.Provider<push.deeplink.SbpBookingTokenStorage> sbpBookingTokenStorageProvider;

    private dagger.internal.Provider<app.di14.AuthRepositoryModule> authRepositoryModuleProvider;

    private dagger.internal.Provider<auth.api.AuthApi> authApiProvider2;

    /**
     * Two String bindings kept apart by field: stringProvider is read by the search API factory,
     * stringProvider2 by the auth repository factory; swapping them would hand the search API the
     * preferences name.
     */
    private dagger.internal.Provider<java.lang.String> stringProvider;

    private dagger.internal.Provider<java.lang.String> stringProvider2;

    private dagger.internal.Provider<auth2.AuthRepositoryImpl> authRepositoryImplProvider;

    private dagger.internal.Provider<auth2.EmailConfirmer> emailConfirmerProvider;

    private dagger.internal.Provider<push.deeplink.DeepLinkHandler> deepLinkHandlerProvider;

    private dagger.internal.Provider<passengers.PassengersInteractor> passengersInteractorProvider;

    private dagger.internal.Provider<app.booking.passenger2.PassengerValidator> passengerValidatorProvider;

    private dagger.internal.Provider<airports.AirportsSearch> airportsSearchProvider;

    private dagger.internal.Provider<orders.OrdersRepository> ordersRepositoryProvider;

    private dagger.internal.Provider<bonuses.BonusesRepository> bonusesRepositoryProvider;

    private dagger.internal.Provider<account.AccountInteractor> accountInteractorProvider;

    private dagger.internal.Provider<profile.ProfileRepository> profileRepositoryProvider;

    private dagger.internal.Provider<calendar.CalendarRepository> calendarRepositoryProvider;

    private dagger.internal.Provider<searchform.SearchFormRouter> searchFormRouterProvider;

    private dagger.internal.Provider<passengers.PassengersRepository> passengersRepositoryProvider;

    private dagger.internal.Provider<storage.StorageRepository> storageRepositoryProvider;

    private dagger.internal.Provider<insurance.InsuranceRepository> insuranceRepositoryProvider;

    private dagger.internal.Provider<documents.DocumentsCache> documentsCacheProvider;

    private dagger.internal.Provider<results.ResultsRepository> resultsRepositoryProvider;

    private dagger.internal.Provider<citizenshipdata.CitizenshipsRepository> citizenshipsRepositoryProvider;

    private dagger.internal.Provider<refunds.RefundsRepository> refundsRepositoryProvider;

    private dagger.internal.Provider<app.account.analytics.EmailAnalytics> emailAnalyticsProvider;

    private dagger.internal.Provider<altevo.LoginCallbacks> loginCallbacksProvider;

    private dagger.internal.Provider<documents.DocumentsInteractor> documentsInteractorProvider;

    private dagger.internal.Provider<tickets.TicketsRepository> ticketsRepositoryProvider;

    private dagger.internal.Provider<geolocation.GeolocationSource> geolocationSourceProvider;

    private dagger.internal.Provider<payment.PaymentCardGateway> paymentCardGatewayProvider;

    private dagger.internal.Provider<app.deps.SearchDepsImpl> searchDepsImplProvider;

    private dagger.internal.Provider<app.deps.SearchFeatureProvider> searchFeatureProviderProvider;

    private dagger.internal.Provider<webview.WebViewLauncher> webViewLauncherProvider;

    private dagger.internal.Provider<news.NewsRepository> newsRepositoryProvider;

    private dagger.internal.Provider<feedback.FeedbackRepository> feedbackRepositoryProvider;

    private dagger.internal.Provider<payment.PaymentOptions> paymentOptionsProvider;

    private dagger.internal.Provider<booking.state.BookingStateStore> bookingStateStoreProvider;

    private dagger.internal.Provider<location.LocationSource> locationSourceProvider;

    private dagger.internal.Provider<location.LocationProvider> locationProviderProvider;

    private dagger.internal.Provider<cache.CacheManager> cacheManagerProvider;

    private dagger.internal.Provider<baggage.BaggageRepository> baggageRepositoryProvider;

    private dagger.internal.Provider<permissions.PermissionsChecker> permissionsCheckerProvider;

    private dagger.internal.Provider<airlines.AirlinesCache> airlinesCacheProvider;

    private dagger.internal.Provider<seats.SeatsRepository> seatsRepositoryProvider;

    private dagger.internal.Provider<notifications.NotificationsRepository> notificationsRepositoryProvider;

    private dagger.internal.Provider<orders.OrdersInteractor> ordersInteractorProvider;

    private dagger.internal.Provider<baggage.BaggageInteractor> baggageInteractorProvider;

    private dagger.internal.Provider<documents.DocumentsRepository> documentsRepositoryProvider;

    private dagger.internal.Provider<search.api.SearchApi> searchApiProvider;

    private dagger.internal.Provider<app.search.impl.SearchConfigProvider> searchConfigProviderProvider;

    private dagger.internal.Provider<app.filters.FiltersHolder> filtersHolderProvider;

    private dagger.internal.Provider<app.search.impl.UtmParamProvider> utmParamProviderProvider;

    private dagger.internal.Provider<booking.core.providers.ResultProvider> resultProviderProvider;

    private dagger.internal.Provider<app.search.mapping.SearchRequestMapper> searchRequestMapperProvider;

    private dagger.internal.Provider<app.search.impl.SearchSessionIdHolder> searchSessionIdHolderProvider;

    private dagger.internal.Provider<app.search.impl.SearchEventTracker> searchEventTrackerProvider;

    private dagger.internal.Provider<search.events.SearchCallback> searchCallbackProvider;

    private dagger.internal.Provider<app.search.mapping.SearchResponseMapper2.Factory> factoryProvider22;

    private dagger.internal.Provider<search.repository.SearchRepository> searchRepositoryProvider;

    private dagger.internal.Provider<reviews.ReviewsRepository> reviewsRepositoryProvider;

    private dagger.internal.Provider<routes.RouteResolver> routeResolverProvider;

    private dagger.internal.Provider<receipts.ReceiptsRepository> receiptsRepositoryProvider;

    private dagger.internal.Provider<logging.EventLogger> eventLoggerProvider;

    private dagger.internal.Provider<mainanalytics.MainScreenAnalytics> mainScreenAnalyticsProvider2;

    private dagger.internal.Provider<hotels.HotelsRepository> hotelsRepositoryProvider;

    private dagger.internal.Provider<altevo.SimpleListener> simpleListenerProvider;

    private dagger.internal.Provider<airports.AirportsRepository> airportsRepositoryProvider;

    private dagger.internal.Provider<pricealerts.PriceAlertsRepository> priceAlertsRepositoryProvider;

    private dagger.internal.Provider<airlines.AirlineLogoLoader> airlineLogoLoaderProvider;

    private dagger.internal.Provider<analytics.ConfigRepository> configRepositoryProvider;

    private dagger.internal.Provider<appsettings.LocalizationSettingsGateway> localizationSettingsGatewayProvider;

    private dagger.internal.Provider<prices.PricesRepository> pricesRepositoryProvider;

    private dagger.internal.Provider<cashback.CashbackRepository> cashbackRepositoryProvider;

    private dagger.internal.Provider<credentials.CredentialsManager> credentialsManagerProvider;

    private dagger.internal.Provider<account.AccountRepository> accountRepositoryProvider;

    private dagger.internal.Provider<passengers.PassengerFormatter> passengerFormatterProvider;

    private dagger.internal.Provider<chat.ChatRepository> chatRepositoryProvider;

    private dagger.internal.Provider<appsettings.LocalizationSettingsRepository> localizationSettingsRepositoryProvider;

    private dagger.internal.Provider<results.ResultsFilter> resultsFilterProvider;

    private dagger.internal.Provider<search.SearchParamsStore> searchParamsStoreProvider;

    private dagger.internal.Provider<insurance.InsuranceInteractor> insuranceInteractorProvider;

    private dagger.internal.Provider<mainflow.MainFlowState> mainFlowStateProvider;

    private dagger.internal.Provider<trips.TripsRepository> tripsRepositoryProvider;

    private dagger.internal.Provider<bookingflow.BookingPriceCalculator> bookingPriceCalculatorProvider;

    private dagger.internal.Provider<trips.TripsInteractor> tripsInteractorProvider;

    private dagger.internal.Provider<fares.FaresRepository> faresRepositoryProvider;

    private dagger.internal.Provider<airlines.AirlinesRepository> airlinesRepositoryProvider;

    private dagger.internal.Provider<schedule.ScheduleRepository> scheduleRepositoryProvider;

    private dagger.internal.Provider<app.countries2.CountryListProvider> countryListProviderProvider;

    private dagger.internal.Provider<recentsearches.RecentSearchesRepository> recentSearchesRepositoryProvider;

    private dagger.internal.Provider<app.dialog2.PriceFormatter> priceFormatterProvider;

    private dagger.internal.Provider<tariffs.TariffsRepository> tariffsRepositoryProvider;

    private dagger.internal.Provider<citizenshipdata.CitizenshipsCache> citizenshipsCacheProvider;

    private dagger.internal.Provider<search.listener.SearchCallback> searchCallbackProvider2;

    private dagger.internal.Provider<app.account.analytics.AuthAnalytics> authAnalyticsProvider;

    private dagger.internal.Provider<altevo.AuthListener> authListenerProvider;

    private dagger.internal.Provider<hotels.HotelsInteractor> hotelsInteractorProvider;

    private dagger.internal.Provider<ru.zenvinex.tools.browser.BrowserNavigator> browserNavigatorProvider;

    private dagger.internal.Provider<app.common.text.UrlLauncher> urlLauncherProvider;

    private dagger.internal.Provider<orders.OrdersUpdater> ordersUpdaterProvider;

    private dagger.internal.Provider<appconfig.AppConfigRepository> appConfigRepositoryProvider;

    private dagger.internal.Provider<pushes.PushTokenRepository> pushTokenRepositoryProvider;

    private dagger.internal.Provider<hotels.HotelsHistory> hotelsHistoryProvider;

    private dagger.internal.Provider<services.AdditionalServicesRepository> additionalServicesRepositoryProvider;

    private dagger.internal.Provider<appsettings.LocalizationSettingsStore> localizationSettingsStoreProvider;

    private dagger.internal.Provider<ratings.RatingsRepository> ratingsRepositoryProvider;

    private dagger.internal.Provider<device.DeviceInfoProvider> deviceInfoProviderProvider;

    private dagger.internal.Provider<connectivity.ConnectivityMonitor> connectivityMonitorProvider;

    private dagger.internal.Provider<app.document.validation.DocumentsValidator> documentsValidatorProvider;

    private dagger.internal.Provider<passengers.PassengersCache> passengersCacheProvider;

    private dagger.internal.Provider<contacts.ContactsRepository> contactsRepositoryProvider;

    private dagger.internal.Provider<hotels.HotelsSearch> hotelsSearchProvider;

    private dagger.internal.Provider<app.roaming.RoamingOrdersRefresher> roamingOrdersRefresherProvider;

    private dagger.internal.Provider<entityresolver.EntityResolver> entityResolverProvider;

    private dagger.internal.Provider<app.vallanex.AnalyticsTracker> analyticsTrackerProvider;

    private dagger.internal.Provider<chat.ChatHistory> chatHistoryProvider;

    private dagger.internal.Provider<chat.ChatSettings> chatSettingsProvider;

    private dagger.internal.Provider<geolocation.GeoLocationRepository> geoLocationRepositoryProvider;

    private dagger.internal.Provider<assistant2.ChatComponent> chatComponentProvider;

    private dagger.internal.Provider<app.chat2.ChatSource> chatSourceProvider;

    private dagger.internal.Provider<citizenship.data.CitizenshipProvider> citizenshipProviderProvider;

    private dagger.internal.Provider<feature.FeatureComponent> featureComponentProvider2;

    private dagger.internal.Provider<location.SearchLastKnownCountryUseCase> searchLastKnownCountryUseCaseProvider;

    private dagger.internal.Provider<app.countries2.CountryValueResolver> countryValueResolverProvider;

    private dagger.internal.Provider<app.system.GetSystemLocaleUseCase> getSystemLocaleUseCaseProvider;

    private dagger.internal.Provider<localizationinit.LocalizationInitComponent> localizationInitComponentProvider;

    private dagger.internal.Provider<geolocation.localization.ClearGeolocationAction> clearGeolocationActionProvider;

    private dagger.internal.Provider<assistant.chat.CloseChatUseCase> closeChatUseCaseProvider;

    private dagger.internal.Provider<airline.api.GetAirlinesByCodes> getAirlinesByCodesProvider;

    private dagger.internal.Provider<search2.CodesSearchFunction> codesSearchFunctionProvider;

    private dagger.internal.Provider<airline.api.GetAirlineCodes> getAirlineCodesProvider;

    private dagger.internal.Provider<search2.CodesSupplier> codesSupplierProvider;

    private dagger.internal.Provider<suggests.remote.SuggestRemoteSource> suggestRemoteSourceProvider;

    private dagger.internal.Provider<suggest.GeoSuggests> geoSuggestsProvider;

    private dagger.internal.Provider<search.deps.SearchDependenciesImpl> searchDependenciesImplProvider;

    private dagger.internal.Provider<pricemap.di.ComponentProvider> componentProviderProvider;

    private dagger.internal.Provider<suggestion.CountriesSearch> countriesSearchProvider;

    private dagger.internal.Provider<auth.smartlock.SmartLockApi> smartLockApiProvider;

    private dagger.internal.Provider<app.di4.AppStartup> appStartupProvider;

    private dagger.internal.Provider<app.di4.Initializable> initializableProvider;

    private dagger.internal.Provider<app.startup2.StartupViewModel> startupViewModelProvider;

    private dagger.internal.Provider<app.localization.LocalizationDelegate> localizationDelegateProvider;

    private dagger.internal.Provider<app.booking.di.EmailConfirmationViewModel> emailConfirmationViewModelProvider;

    private dagger.internal.Provider<flags.FeatureFlagSource> featureFlagSourceProvider;

    private dagger.internal.Provider<ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase> searchHistoryDatabaseProvider;

    private dagger.internal.Provider<search.history.SearchHistory> searchHistoryProvider;

    private dagger.internal.Provider<app.screens.AnalyticsScreen> analyticsScreenProvider;

    private dagger.internal.Provider<app.lifecycle.LifecycleCallback> lifecycleCallbackProvider;

    private dagger.internal.Provider<links.LinkBuilder> linkBuilderProvider;

    private dagger.internal.Provider<mainscreen.MainScreenAnalytics> mainScreenAnalyticsProvider22;

    private dagger.internal.Provider<app.vallanex.NavigationHost> navigationHostProvider;

    private dagger.internal.Provider<assistant.chat.OpenChatUseCase> openChatUseCaseProvider;

    private dagger.internal.Provider<ordermodel.OrderMapper> orderMapperProvider;

    private dagger.internal.Provider<orders2.OrderCategoryStore> orderCategoryStoreProvider;

    private dagger.internal.Provider<analytics.tracking.ProfileAnalytics> profileAnalyticsProvider;

    private dagger.internal.Provider<analytics2.ParamActionListener> paramActionListenerProvider;

    private dagger.internal.Provider<pdf.viewer.PdfViewer> pdfViewerProvider;

    private dagger.internal.Provider<app.search5.SearchComponent> searchComponentProvider;

    private dagger.internal.Provider<pricemap.data.PriceMapDataSource> priceMapDataSourceProvider;

    private dagger.internal.Provider<promo.PromoStore> promoStoreProvider;

    /**
     * A predicate over search queries, taken from getEconomySingleTicketValidator();
     * BraraRiaAvailability (switch case 200) receives it.
     */
    private dagger.internal.Provider<kotlin.jvm.functions.Function1<app.search.query.SearchQuery, Boolean>> function1Provider;

    private dagger.internal.Provider<app.search.pricesubs.BraraRiaAvailability> braraRiaAvailabilityProvider;

    private dagger.internal.Provider<app.search.pricesubs.PriceSubsStateInteractor> priceSubsStateInteractorProvider;

    private dagger.internal.Provider<app.search.pricesubs.QueryAvailabilityFunction> queryAvailabilityFunctionProvider;

    private dagger.internal.Provider<airline.api.GetAirlineByCode> getAirlineByCodeProvider;

    private dagger.internal.Provider<search2.QuerySearchFunction> querySearchFunctionProvider;

    private dagger.internal.Provider<app.di.factories.RateAppAction> rateAppActionProvider;

    private dagger.internal.Provider<app.di.factories.RateAppWithTextAction> rateAppWithTextActionProvider;

    private dagger.internal.Provider<assistant.chat.ReconnectChatUseCase> reconnectChatUseCaseProvider;

    private dagger.internal.Provider<retry.RetryPolicy> retryPolicyProvider;


    private dagger.internal.Provider<app.factory.SearchAnalyticsDispatcher> searchAnalyticsDispatcherProvider;

    private dagger.internal.Provider<search.callbacks.SearchDatesListener> searchDatesListenerProvider;

    private dagger.internal.Provider<app.search3.SearchFormStateProvider> searchFormStateProviderProvider;

    private dagger.internal.Provider<analytics.tracking.SearchResultsAnalyticsTracker> searchResultsAnalyticsTrackerProvider;

    private dagger.internal.Provider<app.search.pricesubs.SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider;

    private dagger.internal.Provider<app.search.pricesubs.SearchSubscriptionStateSource> searchSubscriptionStateSourceProvider;

    private dagger.internal.Provider<assistant.chat.SendMessageUseCase> sendMessageUseCaseProvider;

    private dagger.internal.Provider<auth2.AuthService> authServiceProvider;

    private dagger.internal.Provider<app.auth.flow.SignInUseCase> signInUseCaseProvider;

    private dagger.internal.Provider<app.filters.DateFormatter> dateFormatterProvider;

    private dagger.internal.Provider<app.search.pricesubs.SearchWithSubscriptions> searchWithSubscriptionsProvider;

    private dagger.internal.Provider<app.search.pricesubs.SubscriptionQueryFunction> subscriptionQueryFunctionProvider;

    private dagger.internal.Provider<app.navigation.core.Navigator> navigatorProvider;

    private dagger.internal.Provider<analytics.tracking.ExternalNavigationTracker> externalNavigationTrackerProvider;

    private dagger.internal.Provider<support.events.SupportEventTracker> supportEventTrackerProvider;

    private dagger.internal.Provider<app.galvenor.GalvenorSyncAction> galvenorSyncActionProvider;

    private dagger.internal.Provider<app.galvenor.SyncAction> syncActionProvider;

    private dagger.internal.Provider<search.state.SearchActions> searchActionsProvider;

    private dagger.internal.Provider<app.galvenor.SearchTripsReporterImpl> searchTripsReporterImplProvider;

    private dagger.internal.Provider<app.galvenor.SearchTripsReporter> searchTripsReporterProvider;

    private dagger.internal.Provider<app.search.impl.SearchAnalyticsTracker> searchAnalyticsTrackerProvider;

    private dagger.internal.Provider<search.query.QueryResultFactory> queryResultFactoryProvider;

    private dagger.internal.Provider<search.query.SourcedQueryResultFactory> sourcedQueryResultFactoryProvider;

    private dagger.internal.Provider<search.callbacks.TripSelectionListener> tripSelectionListenerProvider;

    private dagger.internal.Provider<app.vallanex.UserSession> userSessionProvider;

    private dagger.internal.Provider<analytics.tracking.ProfileChangeAnalyticsTracker> profileChangeAnalyticsTrackerProvider;

    private dagger.internal.Provider<analytics2.UserSettingsAnalytics> userSettingsAnalyticsProvider;

    private dagger.internal.Provider<vallatec.VallaTec> vallaTecProvider;

    private dagger.internal.Provider<inappreview.analytics.InAppReviewAnalyticsTracker> inAppReviewAnalyticsTrackerProvider;

    private dagger.internal.Provider<app.whats_new.callbacks.WhatsNewSourceTracker> whatsNewSourceTrackerProvider;

    private dagger.internal.Provider<airline.api.SearchAirlines> searchAirlinesProvider;

    private dagger.internal.Provider<search2.ZenveLin> zenveLinProvider;

    private dagger.internal.Provider<activitydi.ActivityConfiguration> activityConfigurationProvider;

    private dagger.internal.Provider<app.account.analytics.CheckboxAnalytics> checkboxAnalyticsProvider;

    private dagger.internal.Provider<account.passenger.PassengerAccountListener> passengerAccountListenerProvider;

    private dagger.internal.Provider<app.deeplink.AppsFlyerManager> appsFlyerManagerProvider;

    private dagger.internal.Provider<analytics3.ActivityTracking> activityTrackingProvider;

    private dagger.internal.Provider<app.logging.LoggingSetup> loggingSetupProvider;

    private dagger.internal.Provider<app.settings2.ThemeRepository> themeRepositoryProvider;

    private dagger.internal.Provider<app.config5.AppThemeStore> appThemeStoreProvider;

    private dagger.internal.Provider<app.messaging.AppMessages> appMessagesProvider;

    private dagger.internal.Provider<app.analytics.AnalyticsScreenTracker> analyticsScreenTrackerProvider;

    private dagger.internal.Provider<app.analytics.ScreenTracker> screenTrackerProvider;

    private dagger.internal.Provider<app.main.AppSessionTracker> appSessionTrackerProvider;

    private dagger.internal.Provider<widget.WidgetService> widgetServiceProvider;

    private dagger.internal.Provider<analytics.tracking.SupportAnalytics> supportAnalyticsProvider;

    private dagger.internal.Provider<support.events.SupportNavigator> supportNavigatorProvider;

    private dagger.internal.Provider<booking.source.BookingDataSource> bookingDataSourceProvider;

    private dagger.internal.Provider<app.html.StringConverter> stringConverterProvider;

    private dagger.internal.Provider<app.agreement.AgreementDecorator> agreementDecoratorProvider;

    private dagger.internal.Provider<app.di6.ServiceLocator> serviceLocatorProvider;

    /**
     * Gives the same ServiceLocator as serviceLocatorProvider: its lambda calls that provider's
     * get(), and both are scoped.
     */
    private dagger.internal.Provider<app.di6.ServiceLocator> debugPanelComponentProvider;

    private dagger.internal.Provider<searchform.SearchFormNavigatorImpl> searchFormNavigatorImplProvider;

    private dagger.internal.Provider<search3.SearchRepository> searchRepositoryProvider2;

    private dagger.internal.Provider<account.auth.AuthServiceImpl> authServiceImplProvider;

    private dagger.internal.Provider<account.auth.AuthService> authServiceProvider2;

    private dagger.internal.Provider<app.search.subscription.BraraRiaPresenter2> braraRiaPresenter2Provider;

    private dagger.internal.Provider<app.inject.ContentSupplier> contentSupplierProvider;

    private dagger.internal.Provider<router.DialogRouterImpl> dialogRouterImplProvider;

    private dagger.internal.Provider<app.inject.SearchActions> searchActionsProvider2;

    private dagger.internal.Provider<search.events.SearchEventListener> searchEventListenerProvider;

    private dagger.internal.Provider<router.AppRouterStarter> appRouterStarterProvider;

    private dagger.internal.Provider<search.ui.SchedulerProvider> schedulerProviderProvider;

    /**
     * Built from the debug settings, the ServiceLocator and the environment; getFlightSearch
     * returns it.
     */
    private dagger.internal.Provider<debugpanel.DebugPanelApi> debugPanelApiProvider;

    private dagger.internal.Provider<restart.SearchRestarter> searchRestarterProvider;

    private dagger.internal.Provider<app.search.impl.SearchRestartOnLocaleChange> searchRestartOnLocaleChangeProvider;

    private dagger.internal.Provider<app.logging.MessageLogger> messageLoggerProvider;

    private dagger.internal.Provider<galvenor.GalvenorPlatform> galvenorPlatformProvider;

    /**
     * The cart feature's dependency component; cartRepositoryProvider's lambda reads it at each
     * get(), and getSettingsStore hands out this provider itself.
     */
    private dagger.internal.Provider<cyrovia.di.CyroviaDependencies> cyroviaDependenciesProvider;

    // The search tab's main screen (mainscreen.di.MainScreenDependencies, through search.SearchComponent).
    private dagger.internal.Provider<analytics.RoutesAnalytics> routesAnalyticsProvider;

    /**
     * The routes search component on the landing host; its store, the trending routes loader and
     * the main screen getters build on it.
     */
    private dagger.internal.Provider<routes.di.RoutesSearchComponent> routesSearchComponentProvider;

    private dagger.internal.Provider<routes.search.RoutesSearchStore> routesSearchStoreProvider;

    private dagger.internal.Provider<app.search2.TrendingRoutesLoader> trendingRoutesLoaderProvider;

    private dagger.internal.Provider<app.search2.SearchHistoryItemsLoader> searchHistoryItemsLoaderProvider;

    private dagger.internal.Provider<navigation.MainScreenRouter> mainScreenRouterProvider;

    private dagger.internal.Provider<whatsnewanalytics.WhatsNewAnalytics> whatsNewAnalyticsProvider;

    private dagger.internal.Provider<app.contract.Countable> countableProvider;

    private dagger.internal.Provider<appopen.AppOpenedRepository> appOpenedRepositoryProvider;

    private dagger.internal.Provider<app.notifications.PushAccessPolicy> pushAccessPolicyProvider;

    private dagger.internal.Provider<notifications.NeedToShowNotificationBannerUseCase> needToShowNotificationBannerUseCaseProvider;

    private dagger.internal.Provider<mainscreenusecase.IsMainScreenAnimationEnabledUseCase> isMainScreenAnimationEnabledUseCaseProvider;

    private dagger.internal.Provider<mainscreenusecase.IsUseOnlyAviaTextsUseCase> isUseOnlyAviaTextsUseCaseProvider;

    private dagger.internal.Provider<mainscreenusecase.IsShowStaticSloganUseCase> isShowStaticSloganUseCaseProvider;

    /**
     * Besides the three nested dependency holders, a RailwayModule and an AuthRepositoryModule,
     * initialize builds nothing right away; every other object waits for its first get().
     */
    private AppComponentImpl(Context context, BaseApplication application, ApplicationInfo2 applicationInfo,
        IconResources brandResourcesProvider) {
      initialize(context, application, applicationInfo, brandResourcesProvider);
    }

    /**
     * Assigns the provider fields in one pass. Raw casts between implementation and interface
     * providers are why unchecked warnings are suppressed; each cast alias gets
     * DoubleCheck.provider of an already scoped provider, which DoubleCheck returns unchanged, so
     * the alias and its source give one object.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final Context context, final BaseApplication application,
        final ApplicationInfo2 applicationInfo, final IconResources brandResourcesProvider) {
      // Both holders are made here, once per graph, and wrapped as constant providers; they keep a
      // reference to this graph and read its provider fields on each getter call, so they also see
      // objects wired further down.
      this.orderDependenciesProvider = InstanceFactory.create((app.booking.orderdetails.OrderDependencies) new OrderDependenciesImpl(appComponentImpl));
      this.bookingActivityDepsProvider = InstanceFactory.create((app.mainflow.component.ActivityDeps) new ActivityDepsImpl(appComponentImpl));
      this.contextProvider = InstanceFactory.create(context);
      // The search API's base URL: the new search host's, as its host provider gives it (with the debug panel's URL overrides).
      this.stringProvider = (dagger.internal.Provider<java.lang.String>) () -> baseUrlProviderProvider.get().provideBaseUrl().url();
      // The auth store's preferences name, as the auth feature's graph is given it (AuthModule.createAuthComponent).
      this.stringProvider2 = InstanceFactory.create("AuthPrefs");
      // Built on first get() from the localization context's configuration and the locale
      // supplier; the lambda reads contextProviderProvider and localeSettingSupplierProvider at
      // that time, which is why it may name them before they are assigned.
      this.getSearchFormUseCaseProvider = DoubleCheck.provider((dagger.internal.Provider<usecase.GetSearchFormUseCase>) () -> new usecase.GetSearchFormUseCaseImpl(contextProviderProvider.get().localizationConfig(), localeSettingSupplierProvider.get()));
      // The cart of the ancillary feature's graph, as the booking flow's graph reads it (CyroviaDependencies.searchState).
      this.cartRepositoryProvider = (dagger.internal.Provider<booking.core.CartRepository>) () -> cyroviaDependenciesProvider.get().getSearchState();
      // Not wrapped in DoubleCheck: each get() builds a new ErrorTracker around the graph's one
      // AppLogger, so OrderDependenciesImpl.getErrorTracker hands out a new tracker on every call.
      this.errorTrackerProvider = (dagger.internal.Provider<errors.ErrorTracker>) () -> new errors.ErrorTracker(appLoggerProvider.get());
      // Preferences from the context; the account, theme repository, push open counter,
      // onboarding, attribution storage, favourite search and several more read this one object.
      this.preferencesProvider = DoubleCheck.provider(app.di.PreferencesFactory.create(contextProvider));
      this.applicationInfo2Provider = InstanceFactory.create(applicationInfo);
      // The Firebase logger needs the context and the app info; AppLogger, MessageLogger and,
      // through CoreModule.asAppLog, ExceptionLogger are all built on it.
      this.firebaseAppLoggerProvider = DoubleCheck.provider(app.di.FirebaseAppLoggerFactory.create(contextProvider, applicationInfo2Provider));
      // A cast alias: AppLogger and FirebaseAppLogger are the same object; messageLoggerProvider
      // does the same further down.
      this.appLoggerProvider = DoubleCheck.provider((dagger.internal.Provider) firebaseAppLoggerProvider);
      this.advertisingIdSourceProvider = DoubleCheck.provider(app.di.SettingsStoreFactory3.create(contextProvider));
      // The environment depends on the context, the logger, the advertising id source and the app
      // info, so those are assigned first; the interceptor, debug settings, host keeper and each
      // host provider after it take the environment by value.
      this.appEnvironmentRepositoryProvider = DoubleCheck.provider(app.di.ApiClientFactory2.create(contextProvider, appLoggerProvider, advertisingIdSourceProvider, applicationInfo2Provider));
      // The API interceptor (switch case 0) is made from the environment alone and goes into the
      // OkHttp client of switch case 1.
      this.zenvinexInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ru.zenvinex.api_impl.tools.interceptor.ZenvinexInterceptor>(appComponentImpl, 0));
      this.debugConfigRepositoryProvider = DoubleCheck.provider(app.di.ContextRepositoryFactory.create(contextProvider, appEnvironmentRepositoryProvider));
      // The application passed to create is itself the BaseUrlConfigProvider: the lambda hands
      // back that BaseApplication, so all base URLs start from what the application reports.
      this.baseUrlConfigProviderProvider = DoubleCheck.provider((dagger.internal.Provider<baseurl.BaseUrlConfigProvider>) () -> application);
      // RouterFactory derives the BaseUrlConfig from the application's provider; the host keeper
      // and each host provider on the following lines are handed this field by value.
      this.baseUrlConfigProvider = DoubleCheck.provider(app.di.RouterFactory.create(baseUrlConfigProviderProvider));
      // The host keeper joins the debug settings, the environment and the base URL config; the
      // OkHttp client and each host provider take it.
      this.hostKeeperProvider = DoubleCheck.provider(app.di.CacheUseCaseFactory.create(debugConfigRepositoryProvider, appEnvironmentRepositoryProvider, baseUrlConfigProvider));
      // The OkHttp client (switch case 1) combines the context, the interceptor, the host keeper
      // and the environment; the Retrofit factory wraps it, and the assistant's chat component
      // also takes it directly.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<okhttp3.OkHttpClient>(appComponentImpl, 1));
      this.gsonProvider = DoubleCheck.provider(app.di.GsonFactory.create());
      // The Retrofit factory pairs that one client with the one Gson; each Retrofit API in the
      // graph is created through it.
      this.retrofitFactoryProvider = DoubleCheck.provider(app.di.GsonClientFactory.create(okHttpClientProvider, gsonProvider));
      // Each API reaches its own host: one BaseUrlProvider per host (the new search's is baseUrlProviderProvider).
      this.baseUrlProviderProvider = DoubleCheck.provider(app.di.SearchUseCaseFactory3.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      // Each of these lines gives one host its own BaseUrlProvider from the same three inputs:
      // base URL config, host keeper and environment. For example bookingPushesHostProvider feeds
      // only the push token API, and accountHostProvider the account API, the localization setting
      // component and the seat selection component.
      this.bookingPushesHostProvider = DoubleCheck.provider(app.di.FlightRepositoryGammaFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.bookingAndPaymentHostProvider = DoubleCheck.provider(app.di.FlightRepositoryBetaFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.accountHostProvider = DoubleCheck.provider(app.di.ApiClientFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.authHostProvider = DoubleCheck.provider(app.di.FlightRepositoryAltFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.fileAttachmentsHostProvider = DoubleCheck.provider(app.di.CheckoutFactory2.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.cyroviaHostProvider = DoubleCheck.provider(app.di.FlightRepositoryFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.braraRiaHostProvider = DoubleCheck.provider(app.di.SearchUseCaseFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.pdfLoadingHostProvider = DoubleCheck.provider(app.di.ChartUseCaseFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.landingHostProvider = DoubleCheck.provider(app.di.RepositorySecondFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.geoHostProvider = DoubleCheck.provider(app.di.PricingFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.ipHostProvider = DoubleCheck.provider(app.di.RepositoryFirstFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      // These four host providers call HostProviders' functions with the current objects of the
      // same three inputs inside a lambda; being scoped, each is still built only once, like the
      // factory-made ones above.
      this.analyticsHostProvider = DoubleCheck.provider((dagger.internal.Provider<hosts.BaseUrlProvider>) () -> app.di.HostProviders.createAnalyticsHostProvider(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get()));
      this.socialNetworksHostProvider = DoubleCheck.provider((dagger.internal.Provider<hosts.BaseUrlProvider>) () -> app.di.HostProviders.createSocialNetworksHostProvider(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get()));
      this.staticTextHostProvider = DoubleCheck.provider((dagger.internal.Provider<hosts.BaseUrlProvider>) () -> app.di.HostProviders.createStaticTextHostProvider(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get()));
      this.assistantHostProvider = DoubleCheck.provider((dagger.internal.Provider<hosts.BaseUrlProvider>) () -> app.di.HostProviders.createAssistantHostProvider(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get()));
      this.railwaySeatsMapHostProvider = DoubleCheck.provider(app.di.SearchUseCaseFactory2.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.lpcHostProvider = DoubleCheck.provider(app.di.RepositoryThirdFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      // The push token API uses the booking pushes host and the environment; only onboarding's
      // FeatureDependenciesImpl (switch case 8) receives it.
      this.pushTokenApiProvider = DoubleCheck.provider(app.di.PriceFormatterFactory.create(retrofitFactoryProvider, bookingPushesHostProvider, appEnvironmentRepositoryProvider));
      // The first configuration source needs only the context and the environment.
      this.remoteConfigSourceProvider = DoubleCheck.provider(app.di.UploadFactory.create(contextProvider, appEnvironmentRepositoryProvider));
      // The remote configuration: the cloud's (Firebase Remote Config) and the app's own backend's (host "Config").
      this.configHostProvider = DoubleCheck.provider((dagger.internal.Provider<hosts.BaseUrlProvider>) () -> app.di.HostProviders.createConfigHostProvider(baseUrlConfigProvider.get(), hostKeeperProvider.get(), appEnvironmentRepositoryProvider.get()));
      // The second configuration source: Retrofit on the config host, with two response mappers
      // supplied as method references to NetworkModule. Each reference calls its provide function
      // on get(), but the source that takes them is built once, so each mapper is asked for when
      // that happens.
      this.zenvinexConfigSourceProvider = DoubleCheck.provider(app.di.ConfigFactory3.create(retrofitFactoryProvider, configHostProvider, (dagger.internal.Provider<ru.zenvinex.api_impl.config.mappers.ConfigResponseToRequestMapper>) app.di.NetworkModule::provideRequestMapper, (dagger.internal.Provider<ru.zenvinex.api_impl.config.mappers.ConfigResponseToParamsMapMapper>) app.di.NetworkModule::provideParamsMapMapper));
      // ConfigStore is made from the two sources; nothing on this line chooses between them.
      this.configStoreProvider = DoubleCheck.provider(app.di.ConfigResolverFactory.create(remoteConfigSourceProvider, zenvinexConfigSourceProvider));
      // The config state store adds the debug settings on top of the config store; AppConfigRepo,
      // the app startup and the debug panel's ServiceLocator read it.
      this.configStateStoreProvider = DoubleCheck.provider(app.di.LoggerFactory.create(configStoreProvider, debugConfigRepositoryProvider));
      this.applicationProvider = InstanceFactory.create(application);
      // AppConfigRepo joins preferences, the config state store, the application and the
      // environment; the chain is config sources, then ConfigStore, then ConfigStateStore, then
      // this.
      this.appConfigRepoProvider = DoubleCheck.provider(app.di.ConfigFactory2.create(preferencesProvider, configStateStoreProvider, applicationProvider, appEnvironmentRepositoryProvider));
      // The push token source comes from the context alone; onboarding's dependencies and the
      // special service view read it.
      this.pushTokenSourceProvider = DoubleCheck.provider(app.di.CacheProviderFactory.create(contextProvider));
      // The notification feature's component, built on first get() from eight inputs. One input is
      // a host provider that RepositoryFourthFactory makes on the spot and reads once, outside any
      // DoubleCheck, so it lives only inside this component. The lambda also reads
      // accountProviderProvider and exceptionLoggerProvider, which are assigned further down.
      this.featureComponentProvider3 = DoubleCheck.provider((dagger.internal.Provider<mindboxapi.FeatureComponent>) () -> di.GalvenorModule.INSTANCE.createComponent(accountProviderProvider.get(), appEnvironmentRepositoryProvider.get(), retrofitFactoryProvider.get(), app.di.RepositoryFourthFactory.create(baseUrlConfigProvider, hostKeeperProvider, appEnvironmentRepositoryProvider).get(), gsonProvider.get(), contextProvider.get(), baseUrlConfigProvider.get(), exceptionLoggerProvider.get()));
      // The notification repository is taken from that component on first get() and then shared by
      // each status, registrar and handler built on it.
      this.notificationRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<repository.NotificationRepository>) () -> featureComponentProvider3.get().notificationRepository());
      // Each subscription status (push, marketing, email) is built in the switch over the
      // notification repository and also bound under a source interface through a cast alias of
      // the same provider, so a status and its source are one object; onboarding's dependencies
      // take the three sources.
      this.pushSubscriptionStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.galvenor.PushSubscriptionStatus>(appComponentImpl, 2));
      this.pushSubscriptionSourceProvider = DoubleCheck.provider((dagger.internal.Provider) pushSubscriptionStatusProvider);
      this.marketingSubscriptionStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.galvenor.MarketingSubscriptionStatus>(appComponentImpl, 3));
      this.marketingSubscriptionSourceProvider = DoubleCheck.provider((dagger.internal.Provider) marketingSubscriptionStatusProvider);
      this.emailSubscriptionStatusProvider = DoubleCheck.provider(new SwitchingProvider<app.galvenor.EmailSubscriptionStatus>(appComponentImpl, 4));
      this.subscriptionStatusSourceProvider = DoubleCheck.provider((dagger.internal.Provider) emailSubscriptionStatusProvider);
      // ExceptionLogger (switch case 5) adapts AppLogger; it is assigned before the localization
      // context on the next line, which takes it as a factory argument and so needs the field
      // already set.
      this.exceptionLoggerProvider = DoubleCheck.provider(new SwitchingProvider<app.logging.ExceptionLogger>(appComponentImpl, 5));
      // The localization context is built from the context, the exception logger and the
      // environment; the localization suppliers, checks and sources below come out of it.
      this.contextProviderProvider = DoubleCheck.provider(app.di.HttpClientFactory.create(contextProvider, exceptionLoggerProvider, appEnvironmentRepositoryProvider));
      // Both localization suppliers come from that context: LocalizationSettingSupplier here and
      // LocaleSettingSupplier on the next line. Features take one or the other, so a change to
      // either does not reach the readers of the other through this wiring.
      this.localizationSettingSupplierProvider = DoubleCheck.provider(app.di.MenuFactory.create(contextProviderProvider));
      this.localeSettingSupplierProvider = DoubleCheck.provider(app.di.ProfileFactory.create(contextProviderProvider));
      // AccountEditView (switch case 6) needs the context, preferences passed twice, Gson and the
      // locale supplier; the auth token provider (switch case 7) is built over it and feeds the
      // localization setting and localization init components.
      this.accountEditViewProvider = DoubleCheck.provider(new SwitchingProvider<account.AccountEditView>(appComponentImpl, 6));
      this.authTokenProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.auth3.AuthTokenProvider>(appComponentImpl, 7));
      // Three small localization objects from the same context: the country check, the currency
      // check and the locale update action; the localization setting component on the next lines
      // takes all three by value.
      this.countryEnabledCheckProvider = DoubleCheck.provider(app.di.LoggerFactory2.create(contextProviderProvider));
      this.isCurrencyAvailableUseCaseProvider = DoubleCheck.provider(app.di.GatewayClientFactory.create(contextProviderProvider));
      this.localeUpdateActionProvider = DoubleCheck.provider(app.di.AnalyticsFactory.create(contextProviderProvider));
      // The localization setting component: Retrofit on the account host, the auth token provider,
      // the locale supplier and the three checks. The message source, the localization settings
      // gateway (switch case 143), repository and store all come out of it.
      this.localizationSettingComponentProvider = DoubleCheck.provider(app.di.ServiceFactory.create(retrofitFactoryProvider, accountHostProvider, authTokenProviderProvider, localeSettingSupplierProvider, countryEnabledCheckProvider, isCurrencyAvailableUseCaseProvider, localeUpdateActionProvider));
      // The message source of offer lists, taken from that component once.
      this.messageSourceProvider = DoubleCheck.provider(app.di.ListenerSetFactory.create(localizationSettingComponentProvider));
      // Onboarding's FeatureDependenciesImpl (switch case 8) takes ten inputs, among them the push
      // token API, three subscription sources and the message source; the onboarding
      // FeatureComponent is built from it.
      this.featureDependenciesImplProvider = DoubleCheck.provider(new SwitchingProvider<onboarding.di.FeatureDependenciesImpl>(appComponentImpl, 8));
      this.featureComponentProvider = DoubleCheck.provider(app.di.ThemeFactory.create(featureDependenciesImplProvider));
      // The notifications interactor comes from the onboarding FeatureComponent, as do the push
      // notification settings interactor, the analytics tracker, the navigation host and the user
      // session further down.
      this.notificationsInteractorProvider = DoubleCheck.provider(app.di.StorageModuleFactory.create(featureComponentProvider));
      this.suggestsDependenciesProvider = DoubleCheck.provider(app.di.NotificationFactory.create(contextProvider, applicationInfo2Provider));
      // City chain: the cities repository from the suggestion dependencies, a city-by-name
      // function over it, and CityLookup over that function.
      this.citiesRepoProvider = DoubleCheck.provider(app.di.FilterFactory2.create(suggestsDependenciesProvider));
      this.cityByNameFunctionProvider = DoubleCheck.provider(app.di.VxLinkFactory.create(citiesRepoProvider));
      this.cityLookupProvider = DoubleCheck.provider(account.auth.SingleProviderFactory.create(cityByNameFunctionProvider));
      // CityRepository is the CityLookup under another type, a cast alias of the same scoped
      // provider; the account receives it.
      this.cityRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) cityLookupProvider);
      // The social login provider factory from the context; the social profile API and the booking
      // flow read it.
      this.socialLoginProviderFactoryProvider = DoubleCheck.provider(app.di.ContextStorageFactory.create(contextProvider));
      // Account links: context, Retrofit on the social networks host, environment, config and
      // locale supplier; the social profile API on the next line wraps it with the social login
      // provider factory.
      this.accountLinksComponentProvider = DoubleCheck.provider(app.di.ClientFactory.create(contextProvider, retrofitFactoryProvider, socialNetworksHostProvider, appEnvironmentRepositoryProvider, appConfigRepoProvider, localeSettingSupplierProvider));
      this.socialProfileApiProvider = DoubleCheck.provider(app.di.ChatClientFactory.create(contextProvider, accountLinksComponentProvider, socialLoginProviderFactoryProvider));
      // The priority citizenships use case from the localization context; the travel API (switch
      // case 9), the booking flow and getPreferences read it.
      this.getPriorityCitizenshipsUseCaseProvider = DoubleCheck.provider(app.di.PaymentMethodFactory.create(contextProviderProvider));
      // TravelApi (switch case 9) is made from the environment and the priority citizenships use
      // case; ClearPassengersSession is built over it, and its cast alias NoArgAction is what the
      // account takes.
      this.travelApiProvider = DoubleCheck.provider(new SwitchingProvider<app.travel3.TravelApi>(appComponentImpl, 9));
      this.clearPassengersSessionProvider = DoubleCheck.provider(account.auth.TravelProviderFactory.create(travelApiProvider));
      this.noArgActionProvider = DoubleCheck.provider((dagger.internal.Provider) clearPassengersSessionProvider);
      // CredentialValidator (switch case 10) has no inputs; the account, the booking flow,
      // getCredentialValidator and getSessionStorage hand out this one object.
      this.credentialValidatorProvider = DoubleCheck.provider(new SwitchingProvider<account.CredentialValidator>(appComponentImpl, 10));
      // The analytics API on the analytics host; the analytics aggregator receives it.
      this.analyticsApi2Provider = DoubleCheck.provider(app.di.TripFactory.create(retrofitFactoryProvider, analyticsHostProvider));
      this.analyticsStorageProvider = DoubleCheck.provider(app.di.AnalyticsStorageFactory.create(contextProvider));
      // The UTM params manager is an AttributionStorage over preferences (switch case 11); the
      // aggregator, the facade, the manager, geo search analytics, the attribution manager of
      // switch case 219 and two getters take it.
      this.utmParamsManagerProvider = DoubleCheck.provider(new SwitchingProvider<utm.UtmParamsManager>(appComponentImpl, 11));
      this.connectivityProvider = DoubleCheck.provider(app.di.NetworkFactory.create(contextProvider));
      // The aggregator collects nine inputs: context, analytics API, storage, environment,
      // preferences, UTM manager, connectivity, config and locale supplier; the facade, the
      // manager and the app startup receive it.
      this.analyticsAggregatorProvider = DoubleCheck.provider(app.di.AnalyticsTrackerFactory.create(contextProvider, analyticsApi2Provider, analyticsStorageProvider, appEnvironmentRepositoryProvider, preferencesProvider, utmParamsManagerProvider, connectivityProvider, appConfigRepoProvider, localeSettingSupplierProvider));
      // EventTracker (switch case 12) is a Kotlin object, so the switch returns its single
      // INSTANCE.
      this.eventTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.analytics2.EventTracker>(appComponentImpl, 12));
      // ConfigStringSource (switch case 13) wraps AppConfigRepo and is passed to the analytics
      // facade.
      this.configStringSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.deeplink.ConfigStringSource>(appComponentImpl, 13));
      // AnalyticsFacade (switch case 14) is also bound as AnalyticsEventLogger through the alias
      // below, and that logger is what most trackers in the switch are built on.
      this.analyticsFacadeProvider = DoubleCheck.provider(new SwitchingProvider<analytics3.AnalyticsFacade>(appComponentImpl, 14));
      this.analyticsEventLoggerProvider = DoubleCheck.provider((dagger.internal.Provider) analyticsFacadeProvider);
      // SettingsProvider on the geo and IP hosts; geo search analytics (switch case 15), the
      // geolocation repository and the app startup read it.
      this.settingsProviderProvider = DoubleCheck.provider(app.di.SearchResultsFactory.create(retrofitFactoryProvider, geoHostProvider, ipHostProvider));
      // GeoSearchAnalytics (switch case 15) also serves as SessionAnalytics, the type the
      // analytics manager, the orders3 repository, the push handler, the app startup and the email
      // confirmation view model receive.
      this.geoSearchAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<analytics.tracking.GeoSearchAnalytics>(appComponentImpl, 15));
      this.sessionAnalyticsProvider = DoubleCheck.provider((dagger.internal.Provider) geoSearchAnalyticsProvider);
      // UserPropertiesStore (switch case 16) has no inputs and doubles as UserPropertiesAnalytics
      // for the analytics manager and getUserProperties.
      this.userPropertiesStoreProvider = DoubleCheck.provider(new SwitchingProvider<analyticsapi.UserPropertiesStore>(appComponentImpl, 16));
      this.userPropertiesAnalyticsProvider = DoubleCheck.provider((dagger.internal.Provider) userPropertiesStoreProvider);
      // The local country repository from the suggestion dependencies;
      // suggestion.CountryRepository joins it with the cached country search a few lines down.
      this.localCountryRepositoryProvider = DoubleCheck.provider(app.di.RepositoryFactory2.create(suggestsDependenciesProvider));
      // Citizenship chain: CitizenshipApi (switch case 17) on the booking and payment host, then
      // CitizenshipRepository with that host again, also bound as app.countries.CountryRepository,
      // then CachedCountrySearchRepository (switch case 18) over it, also bound as
      // CountrySearchRepository; each alias is the same scoped object.
      this.citizenshipApiProvider = DoubleCheck.provider(new SwitchingProvider<app.presenters.CitizenshipApi>(appComponentImpl, 17));
      this.citizenshipRepositoryProvider = DoubleCheck.provider(app.presenters.DetailsPresenterFactory.create(citizenshipApiProvider, bookingAndPaymentHostProvider));
      this.countryRepositoryProvider2 = DoubleCheck.provider((dagger.internal.Provider) citizenshipRepositoryProvider);
      this.cachedCountrySearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<countries.CachedCountrySearchRepository>(appComponentImpl, 18));
      this.countrySearchRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) cachedCountrySearchRepositoryProvider);
      // suggestion.CountryRepository joins local and searched countries; the analytics manager,
      // the booking flow and getNavigator read it.
      this.countryRepositoryProvider = DoubleCheck.provider(app.di.RouterFactory2.create(localCountryRepositoryProvider, countrySearchRepositoryProvider));
      this.eventBusProvider = DoubleCheck.provider(app.di.EventBusFactory.create());
      // AnalyticsManager (switch case 19) takes thirteen inputs, and its alias analytics.Analytics
      // is the type behind getEventBus, analytics(), getApiClient and the other analytics getters.
      this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<analytics3.AnalyticsManager>(appComponentImpl, 19));
      this.analyticsProvider = DoubleCheck.provider((dagger.internal.Provider) analyticsManagerProvider);
      // AccountApi2 on the account host; the account, getErrorReporter, getAccountApi, the booking
      // flow and ComponentDepsImpl read it.
      this.accountApi2Provider = DoubleCheck.provider(app.di.BookingFactory2.create(retrofitFactoryProvider, accountHostProvider));
      // baseUrlProvider is built from the base URL config here, before the service lambdas below
      // read it.
      this.baseUrlProvider = DoubleCheck.provider(api.config.ConverterFactory.create(baseUrlConfigProvider));
      // The booking and payment Retrofit service: the lambda asks the Retrofit factory for a
      // Retrofit on baseUrlProvider and creates the service interface from it, once.
      this.bookingAndPaymentApiProvider = DoubleCheck.provider((dagger.internal.Provider<app.bookingpayment.remote.BookingAndPaymentApi>) () -> retrofitFactoryProvider.get().create(baseUrlProvider.get()).create(app.bookingpayment.remote.BookingAndPaymentApi.class));
      // The remote data source (switch case 20) pairs that service with the booking and payment
      // host provider and the localization supplier; its alias BookingAndPaymentDataSource goes to
      // both remote order repositories.
      this.remoteBookingAndPaymentDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.bookingpayment.remote.RemoteBookingAndPaymentDataSource>(appComponentImpl, 20));
      this.bookingAndPaymentDataSourceProvider = DoubleCheck.provider((dagger.internal.Provider) remoteBookingAndPaymentDataSourceProvider);
      // The Room database (switch case 21) is built from the context; the trip DAO comes from it,
      // and roomDatabaseProvider is the same database typed as RoomDatabase for OrderDaoImpl
      // (switch case 22), whose alias OrderDao follows.
      this.zenvinexRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ru.zenvinex.data.room.ZenvinexRoomDatabase>(appComponentImpl, 21));
      this.tripDaoProvider = DoubleCheck.provider(app.di.RoomDatabaseDaoFactory.create(zenvinexRoomDatabaseProvider));
      this.roomDatabaseProvider = DoubleCheck.provider((dagger.internal.Provider) zenvinexRoomDatabaseProvider);
      this.orderDaoImplProvider = DoubleCheck.provider(new SwitchingProvider<app.data.order.OrderDaoImpl>(appComponentImpl, 22));
      this.orderDaoProvider = DoubleCheck.provider((dagger.internal.Provider) orderDaoImplProvider);
      // The local order repository (switch case 23) joins the trip DAO and the order DAO; both
      // remote order repositories read it.
      this.orderRepositoryProvider2 = DoubleCheck.provider(new SwitchingProvider<app.order2.OrderRepository>(appComponentImpl, 23));
      // DefaultLoader (switch case 24, no inputs) is the PDF file factory; with the insurance
      // mapper it forms the PDF type tool.
      this.defaultLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.booking4.DefaultLoader>(appComponentImpl, 24));
      this.pdfFileFactoryProvider = DoubleCheck.provider((dagger.internal.Provider) defaultLoaderProvider);
      this.insuranceMapperProvider = DoubleCheck.provider(app.di.StaticSingletonFactory.create());
      this.pdfTypeToolProvider = DoubleCheck.provider(app.di.SessionStoreFactory.create(pdfFileFactoryProvider, insuranceMapperProvider));
      // The PDF Retrofit service on baseUrlProvider; PdfDataSourceImpl (switch case 25) pairs it
      // with the PDF loading host, and its alias PdfDataSource goes to the booking PDF repository.
      this.pdfApiProvider = DoubleCheck.provider((dagger.internal.Provider<ru.zenvinex.api_impl.pdf.PdfApi>) () -> retrofitFactoryProvider.get().create(baseUrlProvider.get()).create(ru.zenvinex.api_impl.pdf.PdfApi.class));
      this.pdfDataSourceImplProvider = DoubleCheck.provider(new SwitchingProvider<ru.zenvinex.api_impl.pdf.PdfDataSourceImpl>(appComponentImpl, 25));
      this.pdfDataSourceProvider = DoubleCheck.provider((dagger.internal.Provider) pdfDataSourceImplProvider);
      // The file attachments API on its own host; the booking PDF repository takes it.
      this.fileAttachmentApiProvider = DoubleCheck.provider(app.di.ResultMapperFactory.create(retrofitFactoryProvider, fileAttachmentsHostProvider));
      this.schedulerProvider = DoubleCheck.provider((dagger.internal.Provider<io.reactivex.rxjava3.core.Scheduler>) () -> ru.zenvinex.core.main.utils.RxRetryUtilKt.executorScheduler());
      // BookingPdfRepository (switch case 26) takes the type tool, the data source, the
      // attachments API, analytics, context and scheduler; its alias PdfRepository is read by both
      // remote order repositories and the booking session store.
      this.bookingPdfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<booking.pdf.BookingPdfRepository>(appComponentImpl, 26));
      this.pdfRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) bookingPdfRepositoryProvider);
      // orders3.OrderRepository, made by OrchestratorFactory from nine inputs including config,
      // account API, booking data source, local orders, PDF repository and session analytics; the
      // account (switch case 28) and the order category store read it.
      this.orderRepositoryProvider = DoubleCheck.provider(app.di.OrchestratorFactory.create(appConfigRepoProvider, accountApi2Provider, bookingAndPaymentDataSourceProvider, orderRepositoryProvider2, pdfRepositoryProvider, preferencesProvider, connectivityProvider, appLoggerProvider, sessionAnalyticsProvider));
      // ErrorReporter has no inputs; only the account receives it.
      this.errorReporterProvider = DoubleCheck.provider(app.di.DefaultSchedulerFactory.create());
      // The account auth API on the auth host, with the locale supplier; the account, the account
      // auth service and getAuthApi read it.
      this.authApiProvider = DoubleCheck.provider(app.di.ItineraryFactory.create(retrofitFactoryProvider, authHostProvider, localeSettingSupplierProvider));
      // AccountProvider (switch case 27) has no inputs; the notification component and the account
      // take it.
      this.accountProviderProvider = DoubleCheck.provider(new SwitchingProvider<mindboxapi.AccountProvider>(appComponentImpl, 27));
      // AccountView (switch case 28) takes fifteen inputs, among them preferences, the
      // notifications interactor, the city repository, the social profile API, the orders3
      // repository, the auth API and the message source; building it on first use builds all of
      // those too.
      this.accountViewProvider = DoubleCheck.provider(new SwitchingProvider<account.AccountView>(appComponentImpl, 28));
      // The ancillary REST API (switch case 29) is on the new search host; the mapper chain below
      // leads from constant defaults through product and item mappers to the ancillary order
      // mapper.
      this.cyroviaApiProvider = DoubleCheck.provider(new SwitchingProvider<ancillary.mapper.CyroviaApi>(appComponentImpl, 29));
      this.defaultsProvider = DoubleCheck.provider(ancillary.mapper.SingletonFactory.getInstance());
      this.ancProductMapperProvider = DoubleCheck.provider(ancillary.mapper.ConfigFactory.create(defaultsProvider));
      this.orderItemMapperProvider = DoubleCheck.provider(ancillary.mapper.WrapperFactory.create(ancProductMapperProvider));
      this.ancillaryOrderMapperProvider = DoubleCheck.provider(ancillary.mapper.ServiceFactory.create(orderItemMapperProvider));
      // AncillaryRepositoryImpl uses the ancillary REST API on cyroviaHostProvider's host with the
      // three mappers; its alias AncillaryApi feeds AncillaryRepository (switch case 30), and from
      // that the loader (switch case 31).
      this.ancillaryRepositoryImplProvider = DoubleCheck.provider(ancillary.mapper.CompositeFactory.create(cyroviaApiProvider, cyroviaHostProvider, ancillaryOrderMapperProvider, ancProductMapperProvider, orderItemMapperProvider));
      this.ancillaryApiProvider = DoubleCheck.provider((dagger.internal.Provider) ancillaryRepositoryImplProvider);
      this.ancillaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.flow.AncillaryRepository>(appComponentImpl, 30));
      this.cyroviaLoaderProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.flow.CyroviaLoader>(appComponentImpl, 31));
      // TabsProvider needs the account and config; the tab navigator cache adds analytics,
      // AppNavigator (switch case 32) is built from that cache, and Callbacks from AppNavigator.
      this.tabsProviderProvider = DoubleCheck.provider(app.di.ZoneRepositoryFactory.create(accountViewProvider, appConfigRepoProvider));
      this.tabNavigatorCacheProvider = DoubleCheck.provider(app.di.ProfileRepositoryFactory.create(tabsProviderProvider, analyticsProvider));
      this.appNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<app.navigation.AppNavigator>(appComponentImpl, 32));
      this.callbacksProvider = DoubleCheck.provider(app.di.ValidatorFactory3.create(appNavigatorProvider));
      // MainFlowRouter (switch case 33) takes account, config, analytics and the callbacks; the
      // push settings presenter and the refund screen controller are built on it.
      this.mainFlowRouterProvider = DoubleCheck.provider(new SwitchingProvider<ru.zenvinex.mainflow.common.view.MainFlowRouter>(appComponentImpl, 33));
      this.externalNavigatorProvider = DoubleCheck.provider(app.order.di.ExternalNavigatorFactory.create(componentActivityProvider, mainFlowRouterProvider));
      // City fetcher from the cities repository; the country distinguisher and link factory
      // (switch cases 37 and 38) read it.
      this.cityFetcherProvider = DoubleCheck.provider(app.di.SessionFactory2.create(citiesRepoProvider));
      // The search feature's graph reads the search host from the hosts it is given: the new search host's, as its host provider gives it.
      this.appDependenciesProvider = DoubleCheck.provider(app.di.SessionServiceFactory.create(appConfigRepoProvider, retrofitFactoryProvider, appLoggerProvider, (dagger.internal.Provider<baseurl.BaseUrlConfig>) () -> baseUrlConfigProvider.get().withSearchHost(baseUrlProviderProvider.get().provideBaseUrl()), appEnvironmentRepositoryProvider, eventBusProvider));
      // The search feature's appDependencies gives the DateUpdater (switch case 34), the
      // FeatureFlagSource (switch case 190) and the SearchController; RouteFactory (switch case
      // 76) keeps the provider itself, not its object.
      this.dateUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<app.filters.DateUpdater>(appComponentImpl, 34));
      // Search form chain: the component dependencies (switch case 35) take the search form use
      // case, preferences and the date updater; the SearchFormComponent (switch case 36) is built
      // over their alias, and the search form store and query updater (switch case 74) come from
      // it.
      this.searchFormComponentDependenciesImplProvider = DoubleCheck.provider(new SwitchingProvider<searchform.SearchFormComponentDependenciesImpl>(appComponentImpl, 35));
      this.searchFormComponentDependenciesProvider = DoubleCheck.provider((dagger.internal.Provider) searchFormComponentDependenciesImplProvider);
      this.searchFormComponentProvider = DoubleCheck.provider(new SwitchingProvider<searchform.SearchFormComponent>(appComponentImpl, 36));
      this.searchFormStoreProvider = DoubleCheck.provider(app.di.SearchSessionFactory.create(searchFormComponentProvider));
      // Hotel link chain: CountryDistinguisher (switch case 37) from the city fetcher and
      // suggestion dependencies, then LinkFactory (switch case 38) and DestinationResolver (switch
      // case 39), both using the search form store and the distinguisher.
      this.countryDistinguisherProvider = DoubleCheck.provider(new SwitchingProvider<app.hotel.link.CountryDistinguisher>(appComponentImpl, 37));
      this.linkFactoryProvider = DoubleCheck.provider(new SwitchingProvider<app.hotel.link.LinkFactory>(appComponentImpl, 38));
      this.destinationResolverProvider = DoubleCheck.provider(new SwitchingProvider<app.hotel.link.DestinationResolver>(appComponentImpl, 39));
      // Cart chain: the cart REST API (switch case 40) on baseUrlProvider, the order token store
      // (switch case 41) also bound as OrderTokenProvider, and the passengers store (switch case
      // 42) also bound as PassengerSource, which the offer mapper takes.
      this.cyroviaApiProvider2 = DoubleCheck.provider(new SwitchingProvider<cyrovia.di.CyroviaApi>(appComponentImpl, 40));
      this.ancOrderTokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.di.AncOrderTokenStore>(appComponentImpl, 41));
      this.orderTokenProviderProvider = DoubleCheck.provider((dagger.internal.Provider) ancOrderTokenStoreProvider);
      this.passengersStoreProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.di.PassengersStore>(appComponentImpl, 42));
      this.passengerSourceProvider = DoubleCheck.provider((dagger.internal.Provider) passengersStoreProvider);
      this.offerMapperProvider = DoubleCheck.provider(app.cart3.TwoDependencyFactory.create(appLoggerProvider, passengerSourceProvider));
      // DefaultExternalDependencies (switch case 43) yields the CyroviaSource once, on first
      // get(); the filter config and product filter are built on that source.
      this.defaultExternalDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.di.DefaultExternalDependencies>(appComponentImpl, 43));
      this.cyroviaSourceProvider = DoubleCheck.provider((dagger.internal.Provider<cyrovia.di.CyroviaSource>) () -> defaultExternalDependenciesProvider.get().getCyroviaSource());
      this.filterConfigProvider = DoubleCheck.provider(api.config.ApiClientFactory.create(cyroviaSourceProvider));
      this.productFilterProvider = DoubleCheck.provider(app.tools.ComponentFactory.create(filterConfigProvider));
      // The cart products repository takes the logger, cart API, token provider, offer mapper and
      // product filter; its alias ProductCategoryRepository goes to the account-link dependencies.
      this.cartProductsRepositoryProvider = DoubleCheck.provider(app.cart3.CartProductsRepositoryFactory.create(appLoggerProvider, cyroviaApiProvider2, orderTokenProviderProvider, offerMapperProvider, productFilterProvider));
      this.productCategoryRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) cartProductsRepositoryProvider);
      // OrderStore (switch case 48) wraps orders.OrderRepository; its alias BookingRepository is
      // assigned here, before the account-link dependencies take it by value. Switch ids need not
      // follow line order: case 48 is wired before case 44.
      this.orderStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.order.state.OrderStore>(appComponentImpl, 48));
      this.bookingRepositoryProvider2 = DoubleCheck.provider((dagger.internal.Provider) orderStoreProvider);
      // The account-link dependencies get a RailwayModule built right here, not on first get(),
      // plus eight providers; the railway tariff resolver is taken from them.
      this.accountLinkDependenciesProvider = DoubleCheck.provider(app.order.di.AccountLinkDependenciesFactory.create(new app.order.di.RailwayModule(), appLoggerProvider, retrofitFactoryProvider, baseUrlProviderProvider, bookingRepositoryProvider2, travelApiProvider, appEnvironmentRepositoryProvider, productCategoryRepositoryProvider, cartRepositoryProvider));
      this.railwayTariffResolverProvider = DoubleCheck.provider(app.order.di.RailwayTariffResolverFactory.create(accountLinkDependenciesProvider));
      // ContextResourceProvider (switch case 44) over the context, also bound as ResourceProvider
      // for the airlines repository and the order screen.
      this.contextResourceProviderProvider = DoubleCheck.provider(new SwitchingProvider<resources.ContextResourceProvider>(appComponentImpl, 44));
      this.resourceProviderProvider = DoubleCheck.provider((dagger.internal.Provider) contextResourceProviderProvider);
      // Feature dependencies on the static texts host, with Retrofit, locale supplier and
      // environment; the BookingDataSource (switch case 227) is built from them, and several
      // getters return them directly.
      this.featureDependenciesProvider = DoubleCheck.provider(app.di.BillingFactory.create(retrofitFactoryProvider, localeSettingSupplierProvider, staticTextHostProvider, appEnvironmentRepositoryProvider));
      // Two analytics aliases: ProfileSettingsAnalytics (switch case 45) serves as
      // HotelSearchListener, and OrderAnalyticsTracker (switch case 46) as TicketOrderListener;
      // each alias is the same object as its source.
      this.profileSettingsAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<analytics.tracking.ProfileSettingsAnalytics>(appComponentImpl, 45));
      this.hotelSearchListenerProvider = DoubleCheck.provider((dagger.internal.Provider) profileSettingsAnalyticsProvider);
      this.orderAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<order.analytics.OrderAnalyticsTracker>(appComponentImpl, 46));
      this.ticketOrderListenerProvider = DoubleCheck.provider((dagger.internal.Provider) orderAnalyticsTrackerProvider);
      // orders.OrderRepository joins the account, booking data source, connectivity, PDF
      // repository and local order repository; OrderStore and the order screen read it.
      this.orderRepositoryProvider22 = DoubleCheck.provider(app.di.OrderRepositoryFactory.create(accountViewProvider, bookingAndPaymentDataSourceProvider, connectivityProvider, pdfRepositoryProvider, orderRepositoryProvider2));
      // PaymentStore (switch case 47, no inputs) is also OrderPaymentDetailsStore, read by the
      // refund flow presenter and the order screen.
      this.paymentStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.order.state.PaymentStore>(appComponentImpl, 47));
      this.orderPaymentDetailsStoreProvider = DoubleCheck.provider((dagger.internal.Provider) paymentStoreProvider);
      // Not a new provider: bookingRepositoryProvider22 gets the same field value as
      // bookingRepositoryProvider2, so both give the OrderStore.
      this.bookingRepositoryProvider22 = bookingRepositoryProvider2;
      // Postsale chain from PostsaleModule: RalveNexStore (switch case 49) with no inputs, then
      // RalveNexViewModel (switch case 50) over the booking repository, analytics and that store.
      this.ralveNexStoreProvider = DoubleCheck.provider(new SwitchingProvider<ralvenex.RalveNexStore>(appComponentImpl, 49));
      this.ralveNexViewModelProvider = DoubleCheck.provider(new SwitchingProvider<ralvenex.RalveNexViewModel>(appComponentImpl, 50));
      // Currency: the minor-unit check (switch case 51) and the currency sign lookup (switch case
      // 52) have no inputs; CurrencyTool (switch case 53) is built from them with the locale
      // supplier.
      this.isNeedCentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.currency.IsNeedCentUseCase>(appComponentImpl, 51));
      this.getCurrencySignByCodeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.currency.GetCurrencySignByCodeUseCase>(appComponentImpl, 52));
      this.currencyToolProvider = DoubleCheck.provider(new SwitchingProvider<currency.CurrencyTool>(appComponentImpl, 53));
      // The seat selection component on the account host with Retrofit, account, booking
      // repository and exception logger; the refundable booking is taken from it.
      this.seatSelectionComponentProvider = DoubleCheck.provider(app.order.di.SeatSelectionComponentFactory.create(accountHostProvider, retrofitFactoryProvider, accountViewProvider, bookingRepositoryProvider2, exceptionLoggerProvider));
      this.refundableBookingProvider = DoubleCheck.provider(app.order.di.RefundableBookingFactory.create(seatSelectionComponentProvider));
      // Booking session store (switch case 54), RalveNex observer (switch case 55) and online
      // registrations (switch cases 56 and 57) feed, with the ancillary mapping over three
      // assemblers (switch case 61), the booking interactor of switch case 62.
      this.bookingSessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<ralvenex.BookingSessionStore>(appComponentImpl, 54));
      this.ralveNexObserverProvider = DoubleCheck.provider(new SwitchingProvider<ralvenex.RalveNexObserver>(appComponentImpl, 55));
      this.onlineRegistrationsSourceProvider = DoubleCheck.provider(new SwitchingProvider<online.selvevia.OnlineRegistrationsSource>(appComponentImpl, 56));
      this.onlineRegistrationsListenerProvider = DoubleCheck.provider(new SwitchingProvider<online.selvevia.OnlineRegistrationsListener>(appComponentImpl, 57));
      this.baggageAssemblerProvider = DoubleCheck.provider(new SwitchingProvider<ancillary3.BaggageAssembler>(appComponentImpl, 58));
      this.registrationStateBuilderProvider = DoubleCheck.provider(new SwitchingProvider<ancillary3.RegistrationStateBuilder>(appComponentImpl, 59));
      this.insuranceAssemblerProvider = DoubleCheck.provider(new SwitchingProvider<ancillary3.InsuranceAssembler>(appComponentImpl, 60));
      this.ancillaryMappingProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.flow.AncillaryMapping>(appComponentImpl, 61));
      this.bookingInteractorProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.flow.BookingInteractor>(appComponentImpl, 62));
      // The purchase interactor (switch case 63) needs only the ancillary repository and
      // analytics.
      this.purchaseInteractorProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.flow.PurchaseInteractor>(appComponentImpl, 63));
      // The push notification settings interactor comes from the onboarding FeatureComponent; the
      // push settings presenter, the push access policy and several getters read it.
      this.pushNotificationSettingsInteractorProvider = DoubleCheck.provider(app.di.ValidatorFactory2.create(featureComponentProvider));
      // Payment details provider from account, insurance mapper and config; only the order screen
      // reads it.
      this.paymentDetailsProviderProvider = DoubleCheck.provider(app.di.SearchStateFactory.create(accountViewProvider, insuranceMapperProvider, appConfigRepoProvider));
      this.refundScreenControllerProvider = DoubleCheck.provider(app.order.di.RefundScreenControllerFactory.create(mainFlowRouterProvider));
      // In-app review: the shown-analytics (switch case 64) serves as OnCompleteListener, and the
      // rate-app component takes it among eight inputs, with the account provider as its settings.
      this.inAppReviewShownAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<inappreview.analytics.InAppReviewShownAnalytics>(appComponentImpl, 64));
      this.onCompleteListenerProvider = DoubleCheck.provider((dagger.internal.Provider) inAppReviewShownAnalyticsProvider);
      // The account provider itself, cast to RateAppAccountProvider; no DoubleCheck is added
      // because the account's provider is already scoped.
      this.rateAppSettingsProvider = (dagger.internal.Provider) accountViewProvider;
      this.rateAppComponentProvider = DoubleCheck.provider(app.di.TrackingServiceFactory.create(applicationProvider, appConfigRepoProvider, onCompleteListenerProvider, baseUrlProviderProvider, rateAppSettingsProvider, appEnvironmentRepositoryProvider, retrofitFactoryProvider, localeSettingSupplierProvider));
      // The in-app review service is taken from the rate-app component; the order screen and two
      // getters hand it out.
      this.inAppReviewServiceProvider = DoubleCheck.provider(app.di.InAppReviewServiceFactory.create(rateAppComponentProvider));
      // Push settings presenter (switch case 65) and refund flow presenter (switch case 66), the
      // latter also bound as RefundAnalytics for the order screen.
      this.pushSettingsPresenterProvider = DoubleCheck.provider(new SwitchingProvider<push.settings.PushSettingsPresenter>(appComponentImpl, 65));
      this.refundFlowPresenterProvider = DoubleCheck.provider(new SwitchingProvider<app.refund.presenter.RefundFlowPresenter>(appComponentImpl, 66));
      this.refundAnalyticsProvider = DoubleCheck.provider((dagger.internal.Provider) refundFlowPresenterProvider);
      // ComponentDeps is a separate ComponentDepsImpl; the constant providers after it all hand
      // out this graph itself, so asking for PushDeps or DebugDeps gives back this
      // AppComponentImpl.
      this.componentDepsProvider = InstanceFactory.create((injection.ComponentDeps) new ComponentDepsImpl(appComponentImpl));
      this.activityDepsProvider = InstanceFactory.create((app.activity.ActivityDeps) this);
      this.orderDependenciesProviderProvider = InstanceFactory.create((app.booking.orderdetails.OrderDependencies.OrderDependenciesProvider) this);
      this.fragmentDependenciesProvider = InstanceFactory.create((app.component5.FragmentDependencies) this);
      this.accountContextProvider = InstanceFactory.create((app.context2.AccountContext) this);
      this.mainDepsProvider = InstanceFactory.create((app.deps5.MainDeps) this);
      this.appComponentProvider = InstanceFactory.create((app.di.activity.AppComponent) this);
      this.dependenciesProvider = InstanceFactory.create((app.di.component.Dependencies) this);
      this.componentDependenciesProvider = InstanceFactory.create((app.di.component3.ComponentDependencies) this);
      this.dependencyHolderProvider = InstanceFactory.create((app.di.core.DependencyHolder) this);
      this.appDependenciesProvider2 = InstanceFactory.create((app.di14.AppDependencies) this);
      this.promoDependenciesProvider = InstanceFactory.create((app.di8.PromoDependencies) this);
      this.searchScreenDependenciesProvider = InstanceFactory.create((app.inject.SearchScreenDependencies) this);
      this.loginComponentDepsProvider = InstanceFactory.create((app.login.di.LoginComponentDeps) this);
      this.sourceProvider = InstanceFactory.create((app.login.di.LoginComponentDeps.Source) this);
      this.appDependenciesProvider22 = InstanceFactory.create((app.order.di.AppDependencies) this);
      this.parentComponentProvider = InstanceFactory.create((app.resource.ids.ParentComponent) this);
      this.componentDepsProvider2 = InstanceFactory.create((di.components.ComponentDeps) this);
      this.fullDepsProvider = InstanceFactory.create((di.components.FullDeps) this);
      this.providerProvider = InstanceFactory.create((injection.ComponentDeps.Provider) this);
      this.pushDepsProvider = InstanceFactory.create((push.PushDeps) this);
      this.navHostDependenciesProvider = InstanceFactory.create((ru.zenvinex.activities.NavHostDependencies) this);
      this.debugDepsProvider = InstanceFactory.create((ru.zenvinex.debug_panel.ui.screen.DebugDeps) this);
      this.browserDependenciesProvider = InstanceFactory.create((ru.zenvinex.tools.browser.BrowserDependencies) this);
      this.sessionHolderProvider = InstanceFactory.create((session.SessionHolder) this);
      this.storageDepsProvider = InstanceFactory.create((storage.StorageDeps) this);
      this.velnoNorDependenciesProvider = InstanceFactory.create((velnoNor.VelnoNorDependencies) this);
      // SpecialServiceView takes context, account, both locale suppliers, push token source,
      // environment and app info; MainNavigator, push handling, the startup view model and the
      // booking flow read it.
      this.specialServiceViewProvider = DoubleCheck.provider(app.di.ContextServiceFactory.create(contextProvider, accountViewProvider, localeSettingSupplierProvider, localizationSettingSupplierProvider, pushTokenSourceProvider, appEnvironmentRepositoryProvider, applicationInfo2Provider));
      // CompositeAccountAnalytics (switch case 67) is bound twice: as AuthTracker here and as
      // SimpleListener further down, both the same object.
      this.compositeAccountAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<app.account.analytics.CompositeAccountAnalytics>(appComponentImpl, 67));
      this.authTrackerProvider = DoubleCheck.provider((dagger.internal.Provider) compositeAccountAnalyticsProvider);
      // The dialog factory: the lambda wraps the account, auth tracker and currency tool providers
      // in DialogFactoryFactory and takes the Factory from DialogFactoryProvider once;
      // MainNavigator receives it.
      this.factoryProvider = DoubleCheck.provider((dagger.internal.Provider<app.dialog.DialogFactory.Factory>) () -> app.dialog.DialogFactoryProvider.create(app.dialog.DialogFactoryFactory.create(accountViewProvider, authTrackerProvider, currencyToolProvider)).get());
      // ReferralLinkBuilder (switch case 68) is made from the base URL config; the bottom sheet
      // factory below takes it.
      this.referralLinkBuilderProvider = DoubleCheck.provider(new SwitchingProvider<account.json.ReferralLinkBuilder>(appComponentImpl, 68));
      // A Factory whose create builds a new BottomSheetFactory for each router it is given; the
      // account, analytics, connectivity, referral link builder, environment and locale supplier
      // are read from their scoped providers on each create, so only the router differs between
      // sheets.
      this.factoryProvider2 = DoubleCheck.provider((dagger.internal.Provider<app.dialog.BottomSheetFactory.Factory>) () -> (app.dialog.BottomSheetFactory.Factory) router -> new app.dialog.BottomSheetFactory(router, accountViewProvider.get(), analyticsProvider.get(), connectivityProvider.get(), referralLinkBuilderProvider.get(), appEnvironmentRepositoryProvider.get(), localeSettingSupplierProvider.get()));
      // Token registrar (switch case 69) and message trigger (switch case 70) are built on the
      // notification repository and bound under their plain interfaces by the aliases.
      this.galvenorPushTokenRegistrarProvider = DoubleCheck.provider(new SwitchingProvider<app.galvenor.GalvenorPushTokenRegistrar>(appComponentImpl, 69));
      this.pushTokenRegistrarProvider = DoubleCheck.provider((dagger.internal.Provider) galvenorPushTokenRegistrarProvider);
      this.galvenorMessageTriggerProvider = DoubleCheck.provider(new SwitchingProvider<app.galvenor.GalvenorMessageTrigger>(appComponentImpl, 70));
      this.messageTriggerProvider = DoubleCheck.provider((dagger.internal.Provider) galvenorMessageTriggerProvider);
      this.iconResourcesProvider = InstanceFactory.create(brandResourcesProvider);
      // Notification display (switch case 71) from context, message trigger, icons and logger; the
      // push notification handler (switch case 72) takes it with seven more inputs, and the push
      // message listener wraps that handler.
      this.notificationDisplayProvider = DoubleCheck.provider(new SwitchingProvider<notifications.NotificationDisplay>(appComponentImpl, 71));
      // Chain handler from context, account, config and Gson; only the push notification handler
      // takes it.
      this.chainHandlerProvider = DoubleCheck.provider(app.di.ImageLoaderFactory.create(contextProvider, accountViewProvider, appConfigRepoProvider, gsonProvider));
      this.pushNotificationHandlerProvider = DoubleCheck.provider(new SwitchingProvider<app.push2.PushNotificationHandler>(appComponentImpl, 72));
      this.pushMessageListenerProvider = DoubleCheck.provider(app.di.ResolverFactory.create(pushNotificationHandlerProvider));
      // AirlinesRepo from suggestion dependencies, locale supplier and resources; the four airline
      // lookups (switch cases 184, 185, 202, 216) are built on it.
      this.airlinesRepoProvider = DoubleCheck.provider(app.di.ProfileFactory2.create(suggestsDependenciesProvider, localeSettingSupplierProvider, resourceProviderProvider));
      // Price subscription data: the data source on its own host, also bound as BraraRiaApi2, then
      // the subscription repository over it.
      this.braraRiaDataSourceImplProvider = DoubleCheck.provider(app.di.BraraRiaFactory.create(retrofitFactoryProvider, braraRiaHostProvider));
      this.braraRiaApi2Provider = DoubleCheck.provider((dagger.internal.Provider) braraRiaDataSourceImplProvider);
      this.subscriptionRepositoryProvider = DoubleCheck.provider(app.di.NetworkClientFactory.create(braraRiaApi2Provider));
      // Widget refresher from the context; only the favourite search (switch case 73) takes it.
      this.widgetRefresherProvider = DoubleCheck.provider(app.di.LocationFactory.create(contextProvider));
      this.favouriteSearchProvider = DoubleCheck.provider(new SwitchingProvider<subscriptions.api.FavouriteSearch>(appComponentImpl, 73));
      this.searchQueryUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<app.search3.SearchQueryUpdater>(appComponentImpl, 74));
      // Search session repository from the query updater (switch case 74), analytics and config;
      // many search and price subscription objects read it.
      this.searchSessionRepositoryProvider = DoubleCheck.provider(app.di.StoreFactory.create(searchQueryUpdaterProvider, analyticsProvider, appConfigRepoProvider));
      // BraraRiaInteractor (switch case 75) takes config, subscription repository, favourite
      // search, search session repository, environment and message source.
      this.braraRiaInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.search.pricesubs.BraraRiaInteractor>(appComponentImpl, 75));
      this.routeFactoryProvider = DoubleCheck.provider(new SwitchingProvider<app.di.RouteFactory>(appComponentImpl, 76));
      this.ordersCacheProvider = DoubleCheck.provider(new SwitchingProvider<orders.OrdersCache>(appComponentImpl, 77));
      this.searchHistoryStoreProvider = DoubleCheck.provider(new SwitchingProvider<search.SearchHistoryStore>(appComponentImpl, 78));
      this.chatInteractorProvider = DoubleCheck.provider(new SwitchingProvider<chat.ChatInteractor>(appComponentImpl, 79));
      this.supportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<support.SupportRepository>(appComponentImpl, 80));
      this.ticketsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<tickets.TicketsInteractor>(appComponentImpl, 81));
      this.promoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<promo.PromoRepository>(appComponentImpl, 82));
      this.prefsOnboardingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<onboarding.PrefsOnboardingRepository>(appComponentImpl, 83));
      this.onboardingRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) prefsOnboardingRepositoryProvider);
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<settings.SettingsRepository>(appComponentImpl, 84));
      this.storiesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<stories.StoriesRepository>(appComponentImpl, 85));
      this.favoritesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<favorites.FavoritesRepository>(appComponentImpl, 86));
      // SearchController from the search feature's appDependencies; most search trackers and price
      // subscription objects in the switch take it.
      this.searchControllerProvider = DoubleCheck.provider(app.di.RouteFactory.create(appDependenciesProvider));
      this.subscriptionAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<subscriptions.analytics.SubscriptionAnalytics>(appComponentImpl, 87));
      this.galvenorMessageActionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<app.galvenor.GalvenorMessageActionHandler>(appComponentImpl, 88));
      this.messageActionHandlerProvider = DoubleCheck.provider((dagger.internal.Provider) galvenorMessageActionHandlerProvider);
      // Notification and home analytics on the analytics event logger; home analytics also serves,
      // through the alias, as the push handler's MainScreenAnalytics.
      this.notificationAnalyticsProvider = DoubleCheck.provider(analytics.tracking.NotificationAnalyticsFactory.create(analyticsEventLoggerProvider));
      this.homeAnalyticsProvider = DoubleCheck.provider(analytics.tracking.HomeAnalyticsFactory.create(analyticsEventLoggerProvider, appEnvironmentRepositoryProvider, appConfigRepoProvider));
      this.mainScreenAnalyticsProvider = DoubleCheck.provider((dagger.internal.Provider) homeAnalyticsProvider);
      // The deep-link push handler (switch case 89) takes nine inputs; the deep link handler of
      // switch case 91 receives it.
      this.pushNotificationHandlerProvider2 = DoubleCheck.provider(new SwitchingProvider<push.deeplink.PushNotificationHandler>(appComponentImpl, 89));
      // SearchInteractor (switch case 90) from search form store, controller, analytics, locale
      // supplier and date updater.
      this.searchInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.search2.SearchInteractor>(appComponentImpl, 90));
      // The Sbp booking token storage over preferences.
      this.sbpBookingTokenStorageProvider = DoubleCheck.provider(app.di.LocationProviderFactory.create(preferencesProvider));
      // AuthRepositoryModule has no inputs; the line after next calls its get() right away, so the
      // module is built during initialize rather than on first use.
      this.authRepositoryModuleProvider = DoubleCheck.provider((dagger.internal.Provider<app.di14.AuthRepositoryModule>) () -> new app.di14.AuthRepositoryModule());
      this.authApiProvider2 = DoubleCheck.provider(app.di14.AccountRepositoryFactory.create(baseUrlProvider, retrofitFactoryProvider));
      // AuthRepositoryImpl takes the module, the auth API on baseUrlProvider, the "AuthPrefs"
      // name, context, exception logger, locale supplier and environment; EmailConfirmer and
      // auth2.AuthService are its aliases, and SignInUseCase (switch case 208) builds on the
      // latter.
      this.authRepositoryImplProvider = DoubleCheck.provider(app.di14.PresenterFactory.create(authRepositoryModuleProvider.get(), authApiProvider2, stringProvider2, contextProvider, exceptionLoggerProvider, localeSettingSupplierProvider, appEnvironmentRepositoryProvider));
      this.emailConfirmerProvider = DoubleCheck.provider((dagger.internal.Provider) authRepositoryImplProvider);
      this.deepLinkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<push.deeplink.DeepLinkHandler>(appComponentImpl, 91));
      // From here many types are built by no-argument constructors or are Kotlin objects; the
      // switch calls new once, or returns INSTANCE, and the scoping keeps that object for the
      // graph.
      this.passengersInteractorProvider = DoubleCheck.provider(new SwitchingProvider<passengers.PassengersInteractor>(appComponentImpl, 92));
      this.passengerValidatorProvider = DoubleCheck.provider(new SwitchingProvider<app.booking.passenger2.PassengerValidator>(appComponentImpl, 93));
      this.airportsSearchProvider = DoubleCheck.provider(new SwitchingProvider<airports.AirportsSearch>(appComponentImpl, 94));
      this.ordersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<orders.OrdersRepository>(appComponentImpl, 95));
      this.bonusesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<bonuses.BonusesRepository>(appComponentImpl, 96));
      this.accountInteractorProvider = DoubleCheck.provider(new SwitchingProvider<account.AccountInteractor>(appComponentImpl, 97));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<profile.ProfileRepository>(appComponentImpl, 98));
      this.calendarRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<calendar.CalendarRepository>(appComponentImpl, 99));
      this.searchFormRouterProvider = DoubleCheck.provider(new SwitchingProvider<searchform.SearchFormRouter>(appComponentImpl, 100));
      this.passengersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<passengers.PassengersRepository>(appComponentImpl, 101));
      this.storageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<storage.StorageRepository>(appComponentImpl, 102));
      this.insuranceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<insurance.InsuranceRepository>(appComponentImpl, 103));
      this.documentsCacheProvider = DoubleCheck.provider(new SwitchingProvider<documents.DocumentsCache>(appComponentImpl, 104));
      this.resultsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<results.ResultsRepository>(appComponentImpl, 105));
      this.citizenshipsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<citizenshipdata.CitizenshipsRepository>(appComponentImpl, 106));
      this.refundsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<refunds.RefundsRepository>(appComponentImpl, 107));
      this.emailAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<app.account.analytics.EmailAnalytics>(appComponentImpl, 108));
      this.loginCallbacksProvider = DoubleCheck.provider((dagger.internal.Provider) emailAnalyticsProvider);
      this.documentsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<documents.DocumentsInteractor>(appComponentImpl, 109));
      this.ticketsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<tickets.TicketsRepository>(appComponentImpl, 110));
      this.geolocationSourceProvider = DoubleCheck.provider(new SwitchingProvider<geolocation.GeolocationSource>(appComponentImpl, 111));
      this.paymentCardGatewayProvider = DoubleCheck.provider(new SwitchingProvider<payment.PaymentCardGateway>(appComponentImpl, 112));
      this.searchDepsImplProvider = DoubleCheck.provider(new SwitchingProvider<app.deps.SearchDepsImpl>(appComponentImpl, 113));
      // SearchDepsImpl (switch case 113) on lpcHostProvider's host, with Retrofit, locale
      // supplier, config and exception logger; SearchFeatureProvider is built from it.
      this.searchFeatureProviderProvider = DoubleCheck.provider(app.di.SettingsStoreFactory2.create(searchDepsImplProvider));
      this.webViewLauncherProvider = DoubleCheck.provider(new SwitchingProvider<webview.WebViewLauncher>(appComponentImpl, 114));
      this.newsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<news.NewsRepository>(appComponentImpl, 115));
      this.feedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<feedback.FeedbackRepository>(appComponentImpl, 116));
      this.paymentOptionsProvider = DoubleCheck.provider(new SwitchingProvider<payment.PaymentOptions>(appComponentImpl, 117));
      // BookingStateStore is made by its constructor inside a lambda, once, on first get().
      this.bookingStateStoreProvider = DoubleCheck.provider((dagger.internal.Provider<booking.state.BookingStateStore>) () -> new booking.state.BookingStateStore());
      // LocationSource (switch case 118) from the application.
      this.locationSourceProvider = DoubleCheck.provider(new SwitchingProvider<location.LocationSource>(appComponentImpl, 118));
      // LocationProvider reads featureComponentProvider2 at get time, a field assigned only
      // further down, which a lambda allows.
      this.locationProviderProvider = DoubleCheck.provider((dagger.internal.Provider<location.LocationProvider>) () -> app.di.LocationModule.locationProvider(featureComponentProvider2.get()));
      this.cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<cache.CacheManager>(appComponentImpl, 119));
      this.baggageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<baggage.BaggageRepository>(appComponentImpl, 120));
      this.permissionsCheckerProvider = DoubleCheck.provider(new SwitchingProvider<permissions.PermissionsChecker>(appComponentImpl, 121));
      this.airlinesCacheProvider = DoubleCheck.provider(new SwitchingProvider<airlines.AirlinesCache>(appComponentImpl, 122));
      this.seatsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<seats.SeatsRepository>(appComponentImpl, 123));
      this.notificationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<notifications.NotificationsRepository>(appComponentImpl, 124));
      this.ordersInteractorProvider = DoubleCheck.provider(new SwitchingProvider<orders.OrdersInteractor>(appComponentImpl, 125));
      this.baggageInteractorProvider = DoubleCheck.provider(new SwitchingProvider<baggage.BaggageInteractor>(appComponentImpl, 126));
      this.documentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<documents.DocumentsRepository>(appComponentImpl, 127));
      // The search API is built from the search URL string and the Retrofit factory;
      // SearchRepository (switch case 132) takes it.
      this.searchApiProvider = DoubleCheck.provider(app.component3.SearchFactory.create(stringProvider, retrofitFactoryProvider));
      // SearchConfigProvider (switch case 128) over config is also FiltersHolder, which the
      // request mappers and the date formatter read.
      this.searchConfigProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.search.impl.SearchConfigProvider>(appComponentImpl, 128));
      this.filtersHolderProvider = DoubleCheck.provider((dagger.internal.Provider) searchConfigProviderProvider);
      // Unlike its neighbours, this Factory provider is kept exactly as
      // SearchResponseMapperModule.provideFactory returns it, with no DoubleCheck; the request
      // mapper it is given is made from the filters holder and the exception logger.
      this.factoryProvider22 = app.search.mapping.SearchResponseMapperModule.provideFactory(app.search.mapping.SearchRequestMapperFactory.create(filtersHolderProvider, exceptionLoggerProvider));
      // UtmParamProvider (switch case 129) over the environment, also bound as ResultProvider for
      // the request mapper of switch case 130.
      this.utmParamProviderProvider = DoubleCheck.provider(new SwitchingProvider<app.search.impl.UtmParamProvider>(appComponentImpl, 129));
      this.resultProviderProvider = DoubleCheck.provider((dagger.internal.Provider) utmParamProviderProvider);
      this.searchRequestMapperProvider = DoubleCheck.provider(new SwitchingProvider<app.search.mapping.SearchRequestMapper>(appComponentImpl, 130));
      // The search session id holder from ServiceFactory.instance(); the search event tracker
      // (switch case 131) takes it with config and event bus, and that tracker is also the
      // SearchCallback given to the search repository.
      this.searchSessionIdHolderProvider = DoubleCheck.provider(app.component3.ServiceFactory.instance());
      this.searchEventTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.search.impl.SearchEventTracker>(appComponentImpl, 131));
      this.searchCallbackProvider = DoubleCheck.provider((dagger.internal.Provider) searchEventTrackerProvider);
      // SearchRepository (switch case 132) joins the search API, request mapper, search callback
      // and response mapper factory.
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<search.repository.SearchRepository>(appComponentImpl, 132));
      this.reviewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<reviews.ReviewsRepository>(appComponentImpl, 133));
      this.routeResolverProvider = DoubleCheck.provider(new SwitchingProvider<routes.RouteResolver>(appComponentImpl, 134));
      this.receiptsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<receipts.ReceiptsRepository>(appComponentImpl, 135));
      this.eventLoggerProvider = DoubleCheck.provider(new SwitchingProvider<logging.EventLogger>(appComponentImpl, 136));
      this.mainScreenAnalyticsProvider2 = DoubleCheck.provider(new SwitchingProvider<mainanalytics.MainScreenAnalytics>(appComponentImpl, 137));
      this.hotelsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<hotels.HotelsRepository>(appComponentImpl, 138));
      // SimpleListener is the CompositeAccountAnalytics again, a cast alias of the same scoped
      // provider.
      this.simpleListenerProvider = DoubleCheck.provider((dagger.internal.Provider) compositeAccountAnalyticsProvider);
      this.airportsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<airports.AirportsRepository>(appComponentImpl, 139));
      this.priceAlertsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<pricealerts.PriceAlertsRepository>(appComponentImpl, 140));
      this.airlineLogoLoaderProvider = DoubleCheck.provider(new SwitchingProvider<airlines.AirlineLogoLoader>(appComponentImpl, 141));
      this.configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<analytics.ConfigRepository>(appComponentImpl, 142));
      this.localizationSettingsGatewayProvider = DoubleCheck.provider(new SwitchingProvider<appsettings.LocalizationSettingsGateway>(appComponentImpl, 143));
      this.pricesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<prices.PricesRepository>(appComponentImpl, 144));
      this.cashbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<cashback.CashbackRepository>(appComponentImpl, 145));
      this.credentialsManagerProvider = DoubleCheck.provider(new SwitchingProvider<credentials.CredentialsManager>(appComponentImpl, 146));
      // AccountRepository is the account object, cast on first get(); getAccount hands it out.
      this.accountRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<account.AccountRepository>) () -> (account.AccountRepository) accountViewProvider.get());
      this.passengerFormatterProvider = DoubleCheck.provider(new SwitchingProvider<passengers.PassengerFormatter>(appComponentImpl, 147));
      this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<chat.ChatRepository>(appComponentImpl, 148));
      // The localization settings repository and, further down, the store come from the
      // localization setting component, as the gateway does.
      this.localizationSettingsRepositoryProvider = DoubleCheck.provider(app.di.ModelFactory.create(localizationSettingComponentProvider));
      this.resultsFilterProvider = DoubleCheck.provider(new SwitchingProvider<results.ResultsFilter>(appComponentImpl, 149));
      this.searchParamsStoreProvider = DoubleCheck.provider(new SwitchingProvider<search.SearchParamsStore>(appComponentImpl, 150));
      this.insuranceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<insurance.InsuranceInteractor>(appComponentImpl, 151));
      this.mainFlowStateProvider = DoubleCheck.provider(new SwitchingProvider<mainflow.MainFlowState>(appComponentImpl, 152));
      this.tripsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<trips.TripsRepository>(appComponentImpl, 153));
      this.bookingPriceCalculatorProvider = DoubleCheck.provider(new SwitchingProvider<bookingflow.BookingPriceCalculator>(appComponentImpl, 154));
      this.tripsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<trips.TripsInteractor>(appComponentImpl, 155));
      this.faresRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<fares.FaresRepository>(appComponentImpl, 156));
      this.airlinesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<airlines.AirlinesRepository>(appComponentImpl, 157));
      this.scheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<schedule.ScheduleRepository>(appComponentImpl, 158));
      // Country list provider from the localization context.
      this.countryListProviderProvider = DoubleCheck.provider(app.di.CacheWrapperFactory.create(contextProviderProvider));
      this.recentSearchesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<recentsearches.RecentSearchesRepository>(appComponentImpl, 159));
      this.priceFormatterProvider = DoubleCheck.provider(new SwitchingProvider<app.dialog2.PriceFormatter>(appComponentImpl, 160));
      this.tariffsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<tariffs.TariffsRepository>(appComponentImpl, 161));
      this.citizenshipsCacheProvider = DoubleCheck.provider(new SwitchingProvider<citizenshipdata.CitizenshipsCache>(appComponentImpl, 162));
      // search.listener.SearchCallback from event bus and config; the SearchComponent (switch case
      // 197) and two getters read it.
      this.searchCallbackProvider2 = DoubleCheck.provider(app.di.LocalizationFactory.create(eventBusProvider, appConfigRepoProvider));
      this.authAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<app.account.analytics.AuthAnalytics>(appComponentImpl, 163));
      this.authListenerProvider = DoubleCheck.provider((dagger.internal.Provider) authAnalyticsProvider);
      this.hotelsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<hotels.HotelsInteractor>(appComponentImpl, 164));
      this.browserNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<ru.zenvinex.tools.browser.BrowserNavigator>(appComponentImpl, 165));
      this.urlLauncherProvider = DoubleCheck.provider((dagger.internal.Provider) browserNavigatorProvider);
      this.ordersUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<orders.OrdersUpdater>(appComponentImpl, 166));
      this.appConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<appconfig.AppConfigRepository>(appComponentImpl, 167));
      this.pushTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<pushes.PushTokenRepository>(appComponentImpl, 168));
      this.hotelsHistoryProvider = DoubleCheck.provider(new SwitchingProvider<hotels.HotelsHistory>(appComponentImpl, 169));
      this.additionalServicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<services.AdditionalServicesRepository>(appComponentImpl, 170));
      this.localizationSettingsStoreProvider = DoubleCheck.provider(app.di.ViewModelFactory.create(localizationSettingComponentProvider));
      this.ratingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ratings.RatingsRepository>(appComponentImpl, 171));
      this.deviceInfoProviderProvider = DoubleCheck.provider(new SwitchingProvider<device.DeviceInfoProvider>(appComponentImpl, 172));
      // ConnectivityMonitor is a separate object from Connectivity, made over the context.
      this.connectivityMonitorProvider = DoubleCheck.provider(app.di.ServiceSingletonFactory.create(contextProvider));
      this.documentsValidatorProvider = DoubleCheck.provider(new SwitchingProvider<app.document.validation.DocumentsValidator>(appComponentImpl, 173));
      this.passengersCacheProvider = DoubleCheck.provider(new SwitchingProvider<passengers.PassengersCache>(appComponentImpl, 174));
      this.contactsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<contacts.ContactsRepository>(appComponentImpl, 175));
      this.hotelsSearchProvider = DoubleCheck.provider(new SwitchingProvider<hotels.HotelsSearch>(appComponentImpl, 176));
      // Roaming orders refresher from config and preferences; EntityResolver (switch case 177) is
      // built from it and the context.
      this.roamingOrdersRefresherProvider = DoubleCheck.provider(app.di.ProviderBindingFactory.create(appConfigRepoProvider, preferencesProvider));
      this.entityResolverProvider = DoubleCheck.provider(new SwitchingProvider<entityresolver.EntityResolver>(appComponentImpl, 177));
      // The analytics tracker from the onboarding component; the booking flow and
      // getAnalyticsTracker hand it out.
      this.analyticsTrackerProvider = DoubleCheck.provider(app.di.ConfigStoreFactory.create(featureComponentProvider));
      this.chatHistoryProvider = DoubleCheck.provider(new SwitchingProvider<chat.ChatHistory>(appComponentImpl, 178));
      this.chatSettingsProvider = DoubleCheck.provider(new SwitchingProvider<chat.ChatSettings>(appComponentImpl, 179));
      // GeoLocationRepository from SettingsProvider; the chat component, localization init and the
      // booking flow read it.
      this.geoLocationRepositoryProvider = DoubleCheck.provider(app.di.SessionTokenFactory.create(settingsProviderProvider));
      // The chat component (switch case 180) takes nine inputs; ChatSource and the close, open,
      // reconnect and send use cases (switch cases 181, 183, 194, 203, 207) are taken from it.
      this.chatComponentProvider = DoubleCheck.provider(new SwitchingProvider<assistant2.ChatComponent>(appComponentImpl, 180));
      this.chatSourceProvider = DoubleCheck.provider(new SwitchingProvider<app.chat2.ChatSource>(appComponentImpl, 181));
      this.citizenshipProviderProvider = DoubleCheck.provider(new SwitchingProvider<citizenship.data.CitizenshipProvider>(appComponentImpl, 182));
      // The location FeatureComponent from the application; the last known country search and
      // LocationProvider are taken from it.
      this.featureComponentProvider2 = DoubleCheck.provider(app.di.ApplicationScopedFactory.create(applicationProvider));
      this.searchLastKnownCountryUseCaseProvider = DoubleCheck.provider(app.di.LocalStoreFactory.create(featureComponentProvider2));
      this.countryValueResolverProvider = DoubleCheck.provider(app.di.NavigationFactory.create(contextProviderProvider));
      this.getSystemLocaleUseCaseProvider = DoubleCheck.provider(app.di.PromoFactory.create(contextProviderProvider));
      // Localization init takes ten inputs, among them the geolocation repository, last known
      // country, country resolver, system locale, locale supplier and locale update action; the
      // clear-geolocation action comes from it, and two getters build their actions from it on
      // each call.
      this.localizationInitComponentProvider = DoubleCheck.provider(app.di.CheckoutFactory.create(contextProvider, appLoggerProvider, geoLocationRepositoryProvider, searchLastKnownCountryUseCaseProvider, countryValueResolverProvider, getSystemLocaleUseCaseProvider, localeSettingSupplierProvider, localeUpdateActionProvider, countryEnabledCheckProvider, authTokenProviderProvider));
      this.clearGeolocationActionProvider = DoubleCheck.provider(app.di.MapperFactory2.create(localizationInitComponentProvider));
      this.closeChatUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<assistant.chat.CloseChatUseCase>(appComponentImpl, 183));
      // Airline lookups are each bound twice: GetAirlinesByCodes as CodesSearchFunction,
      // GetAirlineCodes as CodesSupplier, and further down GetAirlineByCode as QuerySearchFunction
      // and SearchAirlines as ZenveLin.
      this.getAirlinesByCodesProvider = DoubleCheck.provider(new SwitchingProvider<airline.api.GetAirlinesByCodes>(appComponentImpl, 184));
      this.codesSearchFunctionProvider = DoubleCheck.provider((dagger.internal.Provider) getAirlinesByCodesProvider);
      this.getAirlineCodesProvider = DoubleCheck.provider(new SwitchingProvider<airline.api.GetAirlineCodes>(appComponentImpl, 185));
      this.codesSupplierProvider = DoubleCheck.provider((dagger.internal.Provider) getAirlineCodesProvider);
      // Geo suggests from the suggest remote source; the search form state, history items loader,
      // price subscriptions and search dependencies read it.
      this.suggestRemoteSourceProvider = DoubleCheck.provider(app.di.SettingsFactory.create(suggestsDependenciesProvider));
      this.geoSuggestsProvider = DoubleCheck.provider(app.di.StateFactory2.create(suggestRemoteSourceProvider));
      // SearchDependenciesImpl (switch case 186) on the new search host, with seven inputs; the
      // price map ComponentProvider is built from it.
      this.searchDependenciesImplProvider = DoubleCheck.provider(new SwitchingProvider<search.deps.SearchDependenciesImpl>(appComponentImpl, 186));
      this.componentProviderProvider = DoubleCheck.provider(app.di.CurrencyFactory.create(searchDependenciesImplProvider));
      this.countriesSearchProvider = DoubleCheck.provider(new SwitchingProvider<suggestion.CountriesSearch>(appComponentImpl, 187));
      this.smartLockApiProvider = DoubleCheck.provider(new SwitchingProvider<auth.smartlock.SmartLockApi>(appComponentImpl, 188));
      // AppStartup takes nine inputs and is also Initializable; the startup view model gets it
      // with the localization delegate, analytics, smart lock, special service view, onboarding
      // and connectivity.
      this.appStartupProvider = DoubleCheck.provider(app.di4.AppComponentFactory.create(sessionAnalyticsProvider, analyticsProvider, accountViewProvider, settingsProviderProvider, analyticsAggregatorProvider, appConfigRepoProvider, connectivityProvider, configStateStoreProvider, applicationProvider));
      this.initializableProvider = DoubleCheck.provider((dagger.internal.Provider) appStartupProvider);
      // The localization delegate is a StartupLocalizationDelegate over the locale supplier and
      // locale update action; three getters with different names return it.
      this.localizationDelegateProvider = DoubleCheck.provider((dagger.internal.Provider<app.localization.LocalizationDelegate>) () -> new app.localization.StartupLocalizationDelegate(localeSettingSupplierProvider.get(), localeUpdateActionProvider.get()));
      this.startupViewModelProvider = DoubleCheck.provider(app.startup2.StartupViewModelFactory.create(localizationDelegateProvider, analyticsProvider, smartLockApiProvider, specialServiceViewProvider, onboardingRepositoryProvider, initializableProvider, connectivityProvider));
      this.emailConfirmationViewModelProvider = DoubleCheck.provider(new SwitchingProvider<app.booking.di.EmailConfirmationViewModel>(appComponentImpl, 189));
      this.featureFlagSourceProvider = DoubleCheck.provider(new SwitchingProvider<flags.FeatureFlagSource>(appComponentImpl, 190));
      // The search history database from the context; SearchHistory, VallaTec and each
      // suggestionsProvider or suggestionSelector call use it.
      this.searchHistoryDatabaseProvider = DoubleCheck.provider(app.di.SearchHistoryDatabaseFactory.create(contextProvider));
      this.searchHistoryProvider = DoubleCheck.provider(app.di.SearchHistoryDaoFactory.create(searchHistoryDatabaseProvider));
      // AnalyticsScreen (switch case 191) is also the LifecycleCallback.
      this.analyticsScreenProvider = DoubleCheck.provider(new SwitchingProvider<app.screens.AnalyticsScreen>(appComponentImpl, 191));
      this.lifecycleCallbackProvider = DoubleCheck.provider((dagger.internal.Provider) analyticsScreenProvider);
      this.linkBuilderProvider = DoubleCheck.provider(new SwitchingProvider<links.LinkBuilder>(appComponentImpl, 192));
      this.mainScreenAnalyticsProvider22 = DoubleCheck.provider(new SwitchingProvider<mainscreen.MainScreenAnalytics>(appComponentImpl, 193));
      this.navigationHostProvider = DoubleCheck.provider(app.di.SettingsStoreFactory.create(featureComponentProvider));
      this.openChatUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<assistant.chat.OpenChatUseCase>(appComponentImpl, 194));
      this.orderMapperProvider = DoubleCheck.provider(new SwitchingProvider<ordermodel.OrderMapper>(appComponentImpl, 195));
      // The order category store joins account, orders3 repository, order mapper (switch case 195)
      // and analytics.
      this.orderCategoryStoreProvider = DoubleCheck.provider(app.di.ProcessorFactory.create(accountViewProvider, orderRepositoryProvider, orderMapperProvider, analyticsProvider));
      this.profileAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<analytics.tracking.ProfileAnalytics>(appComponentImpl, 196));
      this.paramActionListenerProvider = DoubleCheck.provider((dagger.internal.Provider) profileAnalyticsProvider);
      // The PDF viewer factory is constructed directly with the analytics provider, then scoped
      // like the others.
      this.pdfViewerProvider = DoubleCheck.provider(new app.di.PdfViewerFactory(analyticsProvider));
      // SearchComponent (switch case 197) from search form store, locale, environment, Retrofit,
      // new search host and search callback; the price map data source (switch case 198) and
      // getPriceMapStore read it.
      this.searchComponentProvider = DoubleCheck.provider(new SwitchingProvider<app.search5.SearchComponent>(appComponentImpl, 197));
      this.priceMapDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<pricemap.data.PriceMapDataSource>(appComponentImpl, 198));
      this.promoStoreProvider = DoubleCheck.provider(new SwitchingProvider<promo.PromoStore>(appComponentImpl, 199));
      this.function1Provider = DoubleCheck.provider((dagger.internal.Provider<kotlin.jvm.functions.Function1<app.search.query.SearchQuery, Boolean>>) () -> app.search.pricesubs.SubscriptionQueryValidatorsKt.getEconomySingleTicketValidator());
      // Price subscription state: availability (switch case 200) feeds PriceSubsStateInteractor
      // (switch case 201), which is also QueryAvailabilityFunction.
      this.braraRiaAvailabilityProvider = DoubleCheck.provider(new SwitchingProvider<app.search.pricesubs.BraraRiaAvailability>(appComponentImpl, 200));
      this.priceSubsStateInteractorProvider = DoubleCheck.provider(new SwitchingProvider<app.search.pricesubs.PriceSubsStateInteractor>(appComponentImpl, 201));
      this.queryAvailabilityFunctionProvider = DoubleCheck.provider((dagger.internal.Provider) priceSubsStateInteractorProvider);
      this.getAirlineByCodeProvider = DoubleCheck.provider(new SwitchingProvider<airline.api.GetAirlineByCode>(appComponentImpl, 202));
      this.querySearchFunctionProvider = DoubleCheck.provider((dagger.internal.Provider) getAirlineByCodeProvider);
      // Both rate-app actions come from the one rate-app component.
      this.rateAppActionProvider = DoubleCheck.provider(app.di.RouteFactory2.create(rateAppComponentProvider));
      this.rateAppWithTextActionProvider = DoubleCheck.provider(app.di.ReviewPromptFactory.create(rateAppComponentProvider));
      this.reconnectChatUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<assistant.chat.ReconnectChatUseCase>(appComponentImpl, 203));
      this.retryPolicyProvider = DoubleCheck.provider(new SwitchingProvider<retry.RetryPolicy>(appComponentImpl, 204));
      // The search analytics dispatcher is bound four times: as SearchDatesListener, SearchActions
      // and TripSelectionListener here, and returned by searchTrackingListener; all are one
      // object.
      this.searchAnalyticsDispatcherProvider = DoubleCheck.provider(app.factory.ReportFactory.create(analyticsEventLoggerProvider, appConfigRepoProvider, appEnvironmentRepositoryProvider, searchControllerProvider));
      this.searchDatesListenerProvider = DoubleCheck.provider((dagger.internal.Provider) searchAnalyticsDispatcherProvider);
      // Search form state from the search form store and geo suggests.
      this.searchFormStateProviderProvider = DoubleCheck.provider(app.search3.SearchFormStateProviderFactory.create(searchFormStoreProvider, geoSuggestsProvider));
      this.searchResultsAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<analytics.tracking.SearchResultsAnalyticsTracker>(appComponentImpl, 205));
      // SubscriptionStatusUseCase (switch case 206) is also SearchSubscriptionStateSource.
      this.subscriptionStatusUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.search.pricesubs.SubscriptionStatusUseCase>(appComponentImpl, 206));
      this.searchSubscriptionStateSourceProvider = DoubleCheck.provider((dagger.internal.Provider) subscriptionStatusUseCaseProvider);
      this.sendMessageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<assistant.chat.SendMessageUseCase>(appComponentImpl, 207));
      // auth2.AuthService is the AuthRepositoryImpl again; SignInUseCase (switch case 208) builds
      // on it through a new AuthFeatureModule.
      this.authServiceProvider = DoubleCheck.provider((dagger.internal.Provider) authRepositoryImplProvider);
      this.signInUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<app.auth.flow.SignInUseCase>(appComponentImpl, 208));
      // Date formatter from the filters holder; getStorage and getDateFormatter return it.
      this.dateFormatterProvider = DoubleCheck.provider(app.component3.SessionFactory.create(filtersHolderProvider));
      // SearchWithSubscriptions (switch case 209) is also SubscriptionQueryFunction.
      this.searchWithSubscriptionsProvider = DoubleCheck.provider(new SwitchingProvider<app.search.pricesubs.SearchWithSubscriptions>(appComponentImpl, 209));
      this.subscriptionQueryFunctionProvider = DoubleCheck.provider((dagger.internal.Provider) searchWithSubscriptionsProvider);
      // The core Navigator from the tab navigator cache; getSupportChat, getNavigatorHolder and
      // getNavHostDependency return it.
      this.navigatorProvider = DoubleCheck.provider(app.di.ProfileViewFactory.create(tabNavigatorCacheProvider));
      // ExternalNavigationTracker (switch case 210) doubles as SupportEventTracker.
      this.externalNavigationTrackerProvider = DoubleCheck.provider(new SwitchingProvider<analytics.tracking.ExternalNavigationTracker>(appComponentImpl, 210));
      this.supportEventTrackerProvider = DoubleCheck.provider((dagger.internal.Provider) externalNavigationTrackerProvider);
      // Sync action (switch case 211) and trip reporter (switch case 212) are built on the
      // notification repository.
      this.galvenorSyncActionProvider = DoubleCheck.provider(new SwitchingProvider<app.galvenor.GalvenorSyncAction>(appComponentImpl, 211));
      this.syncActionProvider = DoubleCheck.provider((dagger.internal.Provider) galvenorSyncActionProvider);
      this.searchActionsProvider = DoubleCheck.provider((dagger.internal.Provider) searchAnalyticsDispatcherProvider);
      this.searchTripsReporterImplProvider = DoubleCheck.provider(new SwitchingProvider<app.galvenor.SearchTripsReporterImpl>(appComponentImpl, 212));
      this.searchTripsReporterProvider = DoubleCheck.provider((dagger.internal.Provider) searchTripsReporterImplProvider);
      // SearchAnalyticsTracker (switch case 213) takes the dispatcher as SearchActions, the trip
      // reporter, the session repository and config; it is bound as both QueryResultFactory and
      // SourcedQueryResultFactory.
      this.searchAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.search.impl.SearchAnalyticsTracker>(appComponentImpl, 213));
      this.queryResultFactoryProvider = DoubleCheck.provider((dagger.internal.Provider) searchAnalyticsTrackerProvider);
      this.sourcedQueryResultFactoryProvider = DoubleCheck.provider((dagger.internal.Provider) searchAnalyticsTrackerProvider);
      this.tripSelectionListenerProvider = DoubleCheck.provider((dagger.internal.Provider) searchAnalyticsDispatcherProvider);
      // User session from the onboarding FeatureComponent.
      this.userSessionProvider = DoubleCheck.provider(app.di.TripConfigFactory.create(featureComponentProvider));
      this.profileChangeAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<analytics.tracking.ProfileChangeAnalyticsTracker>(appComponentImpl, 214));
      this.userSettingsAnalyticsProvider = DoubleCheck.provider((dagger.internal.Provider) profileChangeAnalyticsTrackerProvider);
      // VallaTec from geo suggests, search history database and locale supplier.
      this.vallaTecProvider = DoubleCheck.provider(app.di.SearchHistoryDaoFactory2.create(geoSuggestsProvider, searchHistoryDatabaseProvider, localeSettingSupplierProvider));
      this.inAppReviewAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<inappreview.analytics.InAppReviewAnalyticsTracker>(appComponentImpl, 215));
      this.whatsNewSourceTrackerProvider = DoubleCheck.provider((dagger.internal.Provider) inAppReviewAnalyticsTrackerProvider);
      this.searchAirlinesProvider = DoubleCheck.provider(new SwitchingProvider<airline.api.SearchAirlines>(appComponentImpl, 216));
      this.zenveLinProvider = DoubleCheck.provider((dagger.internal.Provider) searchAirlinesProvider);
      // ActivityConfiguration (switch case 217) from the app info.
      this.activityConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<activitydi.ActivityConfiguration>(appComponentImpl, 217));
      this.checkboxAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<app.account.analytics.CheckboxAnalytics>(appComponentImpl, 218));
      this.passengerAccountListenerProvider = DoubleCheck.provider((dagger.internal.Provider) checkboxAnalyticsProvider);
      // The attribution manager (switch case 219) from the application, UTM manager and
      // environment; activity tracking (switch case 220) wraps the analytics manager.
      this.appsFlyerManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.deeplink.AppsFlyerManager>(appComponentImpl, 219));
      this.activityTrackingProvider = DoubleCheck.provider(new SwitchingProvider<analytics3.ActivityTracking>(appComponentImpl, 220));
      // LoggingSetup captures the context given to create directly, not through contextProvider,
      // and reads isDebug() from the environment once, on first get().
      this.loggingSetupProvider = DoubleCheck.provider((dagger.internal.Provider<app.logging.LoggingSetup>) () -> new app.logging.LoggingSetup(context, appEnvironmentRepositoryProvider.get().isDebug()));
      // ThemeRepository (switch case 221) over preferences is also the AppThemeStore.
      this.themeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.settings2.ThemeRepository>(appComponentImpl, 221));
      this.appThemeStoreProvider = DoubleCheck.provider((dagger.internal.Provider) themeRepositoryProvider);
      this.appMessagesProvider = DoubleCheck.provider(new SwitchingProvider<app.messaging.AppMessages>(appComponentImpl, 222));
      // Screen tracking and session tracking (switch cases 223 and 224) are built on
      // analytics.Analytics.
      this.analyticsScreenTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.analytics.AnalyticsScreenTracker>(appComponentImpl, 223));
      this.screenTrackerProvider = DoubleCheck.provider((dagger.internal.Provider) analyticsScreenTrackerProvider);
      this.appSessionTrackerProvider = DoubleCheck.provider(new SwitchingProvider<app.main.AppSessionTracker>(appComponentImpl, 224));
      this.widgetServiceProvider = DoubleCheck.provider(new SwitchingProvider<widget.WidgetService>(appComponentImpl, 225));
      this.supportAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<analytics.tracking.SupportAnalytics>(appComponentImpl, 226));
      this.supportNavigatorProvider = DoubleCheck.provider((dagger.internal.Provider) supportAnalyticsProvider);
      // BookingDataSource (switch case 227) comes from the static texts' feature dependencies.
      this.bookingDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<booking.source.BookingDataSource>(appComponentImpl, 227));
      this.stringConverterProvider = DoubleCheck.provider(new SwitchingProvider<app.html.StringConverter>(appComponentImpl, 228));
      this.agreementDecoratorProvider = DoubleCheck.provider(new SwitchingProvider<app.agreement.AgreementDecorator>(appComponentImpl, 229));
      // The debug panel's ServiceLocator joins the config state store, debug settings, host keeper
      // and environment; the next line's lambda returns this same object, and DebugPanelApi is
      // built with it.
      this.serviceLocatorProvider = DoubleCheck.provider(app.di.PaymentFactory.create(configStateStoreProvider, debugConfigRepositoryProvider, hostKeeperProvider, appEnvironmentRepositoryProvider));
      this.debugPanelComponentProvider = DoubleCheck.provider((dagger.internal.Provider<app.di6.ServiceLocator>) () -> serviceLocatorProvider.get());
      // SearchFormNavigatorImpl (switch case 230) over AppNavigator is also
      // search3.SearchRepository.
      this.searchFormNavigatorImplProvider = DoubleCheck.provider(new SwitchingProvider<searchform.SearchFormNavigatorImpl>(appComponentImpl, 230));
      this.searchRepositoryProvider2 = DoubleCheck.provider((dagger.internal.Provider) searchFormNavigatorImplProvider);
      // account.auth.AuthServiceImpl from the account and the account auth API; its alias
      // account.auth.AuthService is what the booking flow and getHttpClient return.
      this.authServiceImplProvider = DoubleCheck.provider(account.auth.PairedProviderFactory.create(accountViewProvider, authApiProvider));
      this.authServiceProvider2 = DoubleCheck.provider((dagger.internal.Provider) authServiceImplProvider);
      // BraraRiaPresenter2 (switch case 231) takes eleven inputs, the last a
      // PriceSubsFilterChecker made for it; the content supplier (switch case 232) wraps the
      // presenter.
      this.braraRiaPresenter2Provider = DoubleCheck.provider(new SwitchingProvider<app.search.subscription.BraraRiaPresenter2>(appComponentImpl, 231));
      this.contentSupplierProvider = DoubleCheck.provider(new SwitchingProvider<app.inject.ContentSupplier>(appComponentImpl, 232));
      // Both routers are built on AppNavigator; their aliases are app.inject.SearchActions and
      // SchedulerProvider.
      this.dialogRouterImplProvider = DoubleCheck.provider(router.DialogRouterFactory.create(appNavigatorProvider));
      this.searchActionsProvider2 = DoubleCheck.provider((dagger.internal.Provider) dialogRouterImplProvider);
      // SearchEventListener is the search results tracker of switch case 205.
      this.searchEventListenerProvider = DoubleCheck.provider((dagger.internal.Provider) searchResultsAnalyticsTrackerProvider);
      this.appRouterStarterProvider = DoubleCheck.provider(router.AppRouterStarterFactory.create(appNavigatorProvider));
      this.schedulerProviderProvider = DoubleCheck.provider((dagger.internal.Provider) appRouterStarterProvider);
      this.debugPanelApiProvider = DoubleCheck.provider(app.di.BookingFactory.create(debugConfigRepositoryProvider, serviceLocatorProvider, appEnvironmentRepositoryProvider));
      // Search restart: LocaleSearchRestarter (switch case 236) from controller and localization
      // supplier, and SearchRestartOnLocaleChange (switch case 233) over it; getSubscriptions puts
      // the latter in its set.
      this.searchRestarterProvider = DoubleCheck.provider(new SwitchingProvider<restart.SearchRestarter>(appComponentImpl, 236));
      this.searchRestartOnLocaleChangeProvider = DoubleCheck.provider(new SwitchingProvider<app.search.impl.SearchRestartOnLocaleChange>(appComponentImpl, 233));
      this.messageLoggerProvider = DoubleCheck.provider((dagger.internal.Provider) firebaseAppLoggerProvider);
      // Platform initializer (switch case 234) from application and environment; getNotifications
      // returns it.
      this.galvenorPlatformProvider = DoubleCheck.provider(new SwitchingProvider<galvenor.GalvenorPlatform>(appComponentImpl, 234));
      // CyroviaDependencies (switch case 235) from DefaultExternalDependencies.
      this.cyroviaDependenciesProvider = DoubleCheck.provider(new SwitchingProvider<cyrovia.di.CyroviaDependencies>(appComponentImpl, 235));
      // Main screen of the search tab: routes analytics (237), routes search component on the
      // landing host (238), its store (239), the trending routes and history loaders (240, 241),
      // the router (242) and what's-new analytics (243), by switch id.
      this.routesAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<analytics.RoutesAnalytics>(appComponentImpl, 237));
      this.routesSearchComponentProvider = DoubleCheck.provider(new SwitchingProvider<routes.di.RoutesSearchComponent>(appComponentImpl, 238));
      this.routesSearchStoreProvider = DoubleCheck.provider(new SwitchingProvider<routes.search.RoutesSearchStore>(appComponentImpl, 239));
      this.trendingRoutesLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.search2.TrendingRoutesLoader>(appComponentImpl, 240));
      this.searchHistoryItemsLoaderProvider = DoubleCheck.provider(new SwitchingProvider<app.search2.SearchHistoryItemsLoader>(appComponentImpl, 241));
      this.mainScreenRouterProvider = DoubleCheck.provider(new SwitchingProvider<navigation.MainScreenRouter>(appComponentImpl, 242));
      this.whatsNewAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<whatsnewanalytics.WhatsNewAnalytics>(appComponentImpl, 243));
      // App-open counting: a PushOpenCounter over preferences (switch case 244) is the Countable
      // that the app-opened repository and the push access policy share.
      this.countableProvider = DoubleCheck.provider(new SwitchingProvider<app.contract.Countable>(appComponentImpl, 244));
      this.appOpenedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<appopen.AppOpenedRepository>(appComponentImpl, 245));
      // Push access policy (switch case 246) from locale supplier, config, push settings
      // interactor and counter; the banner use case (switch case 247) asks it.
      this.pushAccessPolicyProvider = DoubleCheck.provider(new SwitchingProvider<app.notifications.PushAccessPolicy>(appComponentImpl, 246));
      this.needToShowNotificationBannerUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<notifications.NeedToShowNotificationBannerUseCase>(appComponentImpl, 247));
      // Three main screen switches: two read AppConfigRepo, the slogan one the environment.
      this.isMainScreenAnimationEnabledUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<mainscreenusecase.IsMainScreenAnimationEnabledUseCase>(appComponentImpl, 248));
      this.isUseOnlyAviaTextsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<mainscreenusecase.IsUseOnlyAviaTextsUseCase>(appComponentImpl, 249));
      this.isShowStaticSloganUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<mainscreenusecase.IsShowStaticSloganUseCase>(appComponentImpl, 250));
    }

    /**
     * The main screen getters below return their scoped objects; the first call to each builds it
     * through SwitchingProvider, and every later call gets that same object.
     */
    @Override
    public navigation.MainScreenRouter getMainScreenRouter() {
      return mainScreenRouterProvider.get();
    }

    @Override
    public routes.search.RoutesSearchStore getTrendingRoutesStore() {
      return routesSearchStoreProvider.get();
    }

    @Override
    public app.search2.TrendingRoutesLoader getTrendingRoutesLoader() {
      return trendingRoutesLoaderProvider.get();
    }

    @Override
    public whatsnewanalytics.WhatsNewAnalytics getWhatsNewAnalytics() {
      return whatsNewAnalyticsProvider.get();
    }

    @Override
    public notifications.NeedToShowNotificationBannerUseCase getNeedToShowNotificationBannerUseCase() {
      return needToShowNotificationBannerUseCaseProvider.get();
    }

    @Override
    public appopen.AppOpenedRepository getAppOpenedRepository() {
      return appOpenedRepositoryProvider.get();
    }

    @Override
    public app.vallanex.PushNotificationSettingsInteractor getPushNotificationSettingsInteractor() {
      return pushNotificationSettingsInteractorProvider.get();
    }

    @Override
    public app.search2.SearchInteractor getSearchInteractor() {
      return searchInteractorProvider.get();
    }

    @Override
    public app.search2.SearchHistoryItemsLoader getSearchHistoryItemsLoader() {
      return searchHistoryItemsLoaderProvider.get();
    }

    @Override
    public mainscreenusecase.IsMainScreenAnimationEnabledUseCase isMainScreenAnimationEnabledUseCase() {
      return isMainScreenAnimationEnabledUseCaseProvider.get();
    }

    @Override
    public mainscreenusecase.IsUseOnlyAviaTextsUseCase isUseOnlyAviaTextsUseCase() {
      return isUseOnlyAviaTextsUseCaseProvider.get();
    }

    @Override
    public mainscreenusecase.IsShowStaticSloganUseCase isShowStaticSloganUseCase() {
      return isShowStaticSloganUseCaseProvider.get();
    }

    /**
     * One Connectivity object serves getRouter, getAnalytics, connectivity, getConnectivity and
     * getNetworkMonitor.
     */
    @Override
    public app.locale2.Connectivity getRouter() {
      return connectivityProvider.get();
    }

    @Override
    public app.logging.AppLogger getAppLogger() {
      return appLoggerProvider.get();
    }

    /**
     * analytics.Analytics, the AnalyticsManager, under this and the seven other names that return
     * analyticsProvider.
     */
    @Override
    public analytics.Analytics getEventBus() {
      return analyticsProvider.get();
    }

    @Override
    public analytics.Analytics getAccountAnalytics() {
      return analyticsProvider.get();
    }

    /**
     * AppEnvironmentRepository under this, getBuildInfo, appEnvironmentRepository and
     * getAppEnvironmentRepository; all one object.
     */
    @Override
    public environment.AppEnvironmentRepository getEnvironmentRepository() {
      return appEnvironmentRepositoryProvider.get();
    }

    /**
     * SpecialServiceView, also returned by getFeatureToggles and specialServiceView.
     */
    @Override
    public specialservice.view.SpecialServiceView getSpecialServiceView() {
      return specialServiceViewProvider.get();
    }

    /**
     * The push message listener, also returned by getPushListener.
     */
    @Override
    public app.push.PushMessageListener getSession() {
      return pushMessageListenerProvider.get();
    }

    /**
     * FeatureDependencies, also given out by getBookingRepository, featureDependencies and
     * getPushRegistry.
     */
    @Override
    public dependencies.FeatureDependencies getFeatureDependencies() {
      return featureDependenciesProvider.get();
    }

    @Override
    public dependencies.FeatureDependencies getBookingRepository() {
      return featureDependenciesProvider.get();
    }

    /**
     * AirlinesRepo, also returned by getAirlines.
     */
    @Override
    public airline.api.AirlinesRepo getAirlinesRepo() {
      return airlinesRepoProvider.get();
    }

    /**
     * Returns the LoginComponentDeps constant, which is this graph.
     */
    @Override
    public app.login.di.LoginComponentDeps get() {
      return loginComponentDepsProvider.get();
    }

    @Override
    public environment.AppEnvironmentRepository getBuildInfo() {
      return appEnvironmentRepositoryProvider.get();
    }

    /**
     * CurrencyTool, also behind currencyTool, getCurrencyTool and the order screen's
     * getDispatchers.
     */
    @Override
    public currency.CurrencyTool getCurrency() {
      return currencyToolProvider.get();
    }

    @Override
    public airline.api.AirlinesRepo getAirlines() {
      return airlinesRepoProvider.get();
    }

    @Override
    public analytics.Analytics getErrorLogger() {
      return analyticsProvider.get();
    }

    @Override
    public app.search.pricesubs.BraraRiaInteractor getBraraRiaInteractor() {
      return braraRiaInteractorProvider.get();
    }

    @Override
    public subscriptions.api.FavouriteSearch getFavouriteSearch() {
      return favouriteSearchProvider.get();
    }

    @Override
    public app.push.PushMessageListener getPushListener() {
      return pushMessageListenerProvider.get();
    }

    /**
     * RouteFactory (switch case 76), which holds the appDependencies provider rather than its
     * object.
     */
    @Override
    public app.di.RouteFactory routeFactory() {
      return routeFactoryProvider.get();
    }

    @Override
    public orders.OrdersCache ordersCache() {
      return ordersCacheProvider.get();
    }

    @Override
    public search.SearchHistoryStore searchHistoryStore() {
      return searchHistoryStoreProvider.get();
    }

    @Override
    public chat.ChatInteractor chatInteractor() {
      return chatInteractorProvider.get();
    }

    @Override
    public support.SupportRepository supportRepository() {
      return supportRepositoryProvider.get();
    }

    @Override
    public tickets.TicketsInteractor ticketsInteractor() {
      return ticketsInteractorProvider.get();
    }

    @Override
    public promo.PromoRepository promoRepository() {
      return promoRepositoryProvider.get();
    }

    @Override
    public onboarding.OnboardingRepository onboardingRepository() {
      return onboardingRepositoryProvider.get();
    }

    @Override
    public settings.SettingsRepository settingsRepository() {
      return settingsRepositoryProvider.get();
    }

    @Override
    public stories.StoriesRepository storiesRepository() {
      return storiesRepositoryProvider.get();
    }

    @Override
    public favorites.FavoritesRepository favoritesRepository() {
      return favoritesRepositoryProvider.get();
    }

    @Override
    public push.deeplink.DeepLinkHandler deepLinkHandler() {
      return deepLinkHandlerProvider.get();
    }

    @Override
    public app.vallanex.NotificationsInteractor notificationsInteractor() {
      return notificationsInteractorProvider.get();
    }

    @Override
    public utm.UtmParamsManager utmParamsManager() {
      return utmParamsManagerProvider.get();
    }

    @Override
    public app.search2.SearchInteractor searchInteractor() {
      return searchInteractorProvider.get();
    }

    @Override
    public passengers.PassengersInteractor passengersInteractor() {
      return passengersInteractorProvider.get();
    }

    @Override
    public app.booking.passenger2.PassengerValidator passengerValidator() {
      return passengerValidatorProvider.get();
    }

    @Override
    public airports.AirportsSearch airportsSearch() {
      return airportsSearchProvider.get();
    }

    @Override
    public orders.OrdersRepository ordersRepository() {
      return ordersRepositoryProvider.get();
    }

    @Override
    public bonuses.BonusesRepository bonusesRepository() {
      return bonusesRepositoryProvider.get();
    }

    @Override
    public account.AccountInteractor accountInteractor() {
      return accountInteractorProvider.get();
    }

    @Override
    public profile.ProfileRepository profileRepository() {
      return profileRepositoryProvider.get();
    }

    @Override
    public calendar.CalendarRepository calendarRepository() {
      return calendarRepositoryProvider.get();
    }

    @Override
    public searchform.SearchFormRouter searchFormRouter() {
      return searchFormRouterProvider.get();
    }

    @Override
    public passengers.PassengersRepository passengersRepository() {
      return passengersRepositoryProvider.get();
    }

    @Override
    public storage.StorageRepository storageRepository() {
      return storageRepositoryProvider.get();
    }

    /**
     * TabsProvider, also returned by getResultRouter.
     */
    @Override
    public app.navigation.TabsProvider tabsProvider() {
      return tabsProviderProvider.get();
    }

    @Override
    public insurance.InsuranceRepository insuranceRepository() {
      return insuranceRepositoryProvider.get();
    }

    @Override
    public documents.DocumentsCache documentsCache() {
      return documentsCacheProvider.get();
    }

    @Override
    public results.ResultsRepository resultsRepository() {
      return resultsRepositoryProvider.get();
    }

    @Override
    public citizenshipdata.CitizenshipsRepository citizenshipsRepository() {
      return citizenshipsRepositoryProvider.get();
    }

    @Override
    public refunds.RefundsRepository refundsRepository() {
      return refundsRepositoryProvider.get();
    }

    @Override
    public altevo.LoginCallbacks loginCallbacks() {
      return loginCallbacksProvider.get();
    }

    @Override
    public documents.DocumentsInteractor documentsInteractor() {
      return documentsInteractorProvider.get();
    }

    @Override
    public tickets.TicketsRepository ticketsRepository() {
      return ticketsRepositoryProvider.get();
    }

    @Override
    public geolocation.GeolocationSource geolocationSource() {
      return geolocationSourceProvider.get();
    }

    @Override
    public payment.PaymentCardGateway paymentCardGateway() {
      return paymentCardGatewayProvider.get();
    }

    @Override
    public analytics.Analytics analytics() {
      return analyticsProvider.get();
    }

    @Override
    public cyrovia.flow.BookingInteractor bookingInteractor() {
      return bookingInteractorProvider.get();
    }

    @Override
    public app.deps.SearchFeatureProvider searchFeatureProvider() {
      return searchFeatureProviderProvider.get();
    }

    @Override
    public webview.WebViewLauncher webViewLauncher() {
      return webViewLauncherProvider.get();
    }

    @Override
    public ru.zenvinex.rateapp.domain.InAppReviewService inAppReviewService() {
      return inAppReviewServiceProvider.get();
    }

    @Override
    public news.NewsRepository newsRepository() {
      return newsRepositoryProvider.get();
    }

    @Override
    public feedback.FeedbackRepository feedbackRepository() {
      return feedbackRepositoryProvider.get();
    }

    @Override
    public payment.PaymentOptions paymentOptions() {
      return paymentOptionsProvider.get();
    }

    /**
     * BookingStateStore, one per graph, built by its lambda on the first call.
     */
    @Override
    public booking.state.BookingStateStore bookingStateStore() {
      return bookingStateStoreProvider.get();
    }

    /**
     * Built from the location FeatureComponent on the first call; getLocationProvider returns the
     * same object.
     */
    @Override
    public location.LocationProvider locationProvider() {
      return locationProviderProvider.get();
    }

    @Override
    public cache.CacheManager cacheManager() {
      return cacheManagerProvider.get();
    }

    @Override
    public baggage.BaggageRepository baggageRepository() {
      return baggageRepositoryProvider.get();
    }

    @Override
    public permissions.PermissionsChecker permissionsChecker() {
      return permissionsCheckerProvider.get();
    }

    /**
     * The OrderStore, through its BookingRepository alias.
     */
    @Override
    public app.order.domain.BookingRepository bookingRepository() {
      return bookingRepositoryProvider2.get();
    }

    @Override
    public airlines.AirlinesCache airlinesCache() {
      return airlinesCacheProvider.get();
    }

    @Override
    public seats.SeatsRepository seatsRepository() {
      return seatsRepositoryProvider.get();
    }

    @Override
    public currency.CurrencyTool currencyTool() {
      return currencyToolProvider.get();
    }

    @Override
    public notifications.NotificationsRepository notificationsRepository() {
      return notificationsRepositoryProvider.get();
    }

    @Override
    public orders.OrdersInteractor ordersInteractor() {
      return ordersInteractorProvider.get();
    }

    @Override
    public baggage.BaggageInteractor baggageInteractor() {
      return baggageInteractorProvider.get();
    }

    @Override
    public documents.DocumentsRepository documentsRepository() {
      return documentsRepositoryProvider.get();
    }

    @Override
    public search.repository.SearchRepository searchRepository() {
      return searchRepositoryProvider.get();
    }

    @Override
    public reviews.ReviewsRepository reviewsRepository() {
      return reviewsRepositoryProvider.get();
    }

    @Override
    public routes.RouteResolver routeResolver() {
      return routeResolverProvider.get();
    }

    @Override
    public receipts.ReceiptsRepository receiptsRepository() {
      return receiptsRepositoryProvider.get();
    }

    @Override
    public logging.EventLogger eventLogger() {
      return eventLoggerProvider.get();
    }

    @Override
    public mainanalytics.MainScreenAnalytics mainScreenAnalytics() {
      return mainScreenAnalyticsProvider2.get();
    }

    @Override
    public hotels.HotelsRepository hotelsRepository() {
      return hotelsRepositoryProvider.get();
    }

    @Override
    public altevo.SimpleListener simpleListener() {
      return simpleListenerProvider.get();
    }

    /**
     * getAppNavigator, resultNavigator, getRemoteConfig and localStorage return this same
     * AppNavigator.
     */
    @Override
    public app.navigation.AppNavigator appNavigator() {
      return appNavigatorProvider.get();
    }

    @Override
    public airports.AirportsRepository airportsRepository() {
      return airportsRepositoryProvider.get();
    }

    @Override
    public pricealerts.PriceAlertsRepository priceAlertsRepository() {
      return priceAlertsRepositoryProvider.get();
    }

    @Override
    public airlines.AirlineLogoLoader airlineLogoLoader() {
      return airlineLogoLoaderProvider.get();
    }

    @Override
    public analytics.ConfigRepository configRepository() {
      return configRepositoryProvider.get();
    }

    @Override
    public appsettings.LocalizationSettingsGateway localizationSettingsGateway() {
      return localizationSettingsGatewayProvider.get();
    }

    @Override
    public prices.PricesRepository pricesRepository() {
      return pricesRepositoryProvider.get();
    }

    @Override
    public cashback.CashbackRepository cashbackRepository() {
      return cashbackRepositoryProvider.get();
    }

    @Override
    public credentials.CredentialsManager credentialsManager() {
      return credentialsManagerProvider.get();
    }

    /**
     * The account object seen as AccountRepository.
     */
    @Override
    public account.AccountRepository getAccount() {
      return accountRepositoryProvider.get();
    }

    @Override
    public passengers.PassengerFormatter passengerFormatter() {
      return passengerFormatterProvider.get();
    }

    @Override
    public altevo.AuthTracker authTracker() {
      return authTrackerProvider.get();
    }

    @Override
    public chat.ChatRepository chatRepository() {
      return chatRepositoryProvider.get();
    }

    @Override
    public appsettings.LocalizationSettingsRepository localizationSettingsRepository() {
      return localizationSettingsRepositoryProvider.get();
    }

    @Override
    public results.ResultsFilter resultsFilter() {
      return resultsFilterProvider.get();
    }

    @Override
    public search.SearchParamsStore searchParamsStore() {
      return searchParamsStoreProvider.get();
    }

    @Override
    public insurance.InsuranceInteractor insuranceInteractor() {
      return insuranceInteractorProvider.get();
    }

    @Override
    public mainflow.MainFlowState mainFlowState() {
      return mainFlowStateProvider.get();
    }

    @Override
    public trips.TripsRepository tripsRepository() {
      return tripsRepositoryProvider.get();
    }

    @Override
    public ru.zenvinex.mainflow.common.view.MainFlowRouter mainFlowRouter() {
      return mainFlowRouterProvider.get();
    }

    @Override
    public accountlinks.AccountLinksComponent accountLinksComponent() {
      return accountLinksComponentProvider.get();
    }

    @Override
    public bookingflow.BookingPriceCalculator bookingPriceCalculator() {
      return bookingPriceCalculatorProvider.get();
    }

    @Override
    public dependencies.FeatureDependencies featureDependencies() {
      return featureDependenciesProvider.get();
    }

    @Override
    public trips.TripsInteractor tripsInteractor() {
      return tripsInteractorProvider.get();
    }

    @Override
    public fares.FaresRepository faresRepository() {
      return faresRepositoryProvider.get();
    }

    @Override
    public airlines.AirlinesRepository airlinesRepository() {
      return airlinesRepositoryProvider.get();
    }

    @Override
    public schedule.ScheduleRepository scheduleRepository() {
      return scheduleRepositoryProvider.get();
    }

    @Override
    public app.countries2.CountryListProvider countryListProvider() {
      return countryListProviderProvider.get();
    }

    @Override
    public recentsearches.RecentSearchesRepository recentSearchesRepository() {
      return recentSearchesRepositoryProvider.get();
    }

    @Override
    public app.dialog2.PriceFormatter priceFormatter() {
      return priceFormatterProvider.get();
    }

    @Override
    public tariffs.TariffsRepository tariffsRepository() {
      return tariffsRepositoryProvider.get();
    }

    @Override
    public citizenshipdata.CitizenshipsCache citizenshipsCache() {
      return citizenshipsCacheProvider.get();
    }

    @Override
    public search.listener.SearchCallback searchCallback() {
      return searchCallbackProvider2.get();
    }

    @Override
    public environment.AppEnvironmentRepository appEnvironmentRepository() {
      return appEnvironmentRepositoryProvider.get();
    }

    @Override
    public altevo.AuthListener authListener() {
      return authListenerProvider.get();
    }

    @Override
    public hotels.HotelsInteractor hotelsInteractor() {
      return hotelsInteractorProvider.get();
    }

    @Override
    public app.common.text.UrlLauncher urlLauncher() {
      return urlLauncherProvider.get();
    }

    @Override
    public orders.OrdersUpdater ordersUpdater() {
      return ordersUpdaterProvider.get();
    }

    /**
     * appconfig.AppConfigRepository is a different object from app.config5.AppConfigRepo: a
     * no-input construction in switch case 167.
     */
    @Override
    public appconfig.AppConfigRepository appConfigRepository() {
      return appConfigRepositoryProvider.get();
    }

    @Override
    public pushes.PushTokenRepository pushTokenRepository() {
      return pushTokenRepositoryProvider.get();
    }

    @Override
    public citizenshipdata.GetPriorityCitizenshipsUseCase getPriorityCitizenshipsUseCase() {
      return getPriorityCitizenshipsUseCaseProvider.get();
    }

    @Override
    public hotels.HotelsHistory hotelsHistory() {
      return hotelsHistoryProvider.get();
    }

    @Override
    public services.AdditionalServicesRepository additionalServicesRepository() {
      return additionalServicesRepositoryProvider.get();
    }

    @Override
    public appsettings.LocalizationSettingsStore localizationSettingsStore() {
      return localizationSettingsStoreProvider.get();
    }

    @Override
    public ratings.RatingsRepository ratingsRepository() {
      return ratingsRepositoryProvider.get();
    }

    @Override
    public device.DeviceInfoProvider deviceInfoProvider() {
      return deviceInfoProviderProvider.get();
    }

    /**
     * The application passed to create; getApplication and getApp return it too.
     */
    @Override
    public android.app.Application application() {
      return applicationProvider.get();
    }

    @Override
    public connectivity.ConnectivityMonitor connectivityMonitor() {
      return connectivityMonitorProvider.get();
    }

    @Override
    public app.document.validation.DocumentsValidator documentsValidator() {
      return documentsValidatorProvider.get();
    }

    @Override
    public passengers.PassengersCache passengersCache() {
      return passengersCacheProvider.get();
    }

    @Override
    public contacts.ContactsRepository contactsRepository() {
      return contactsRepositoryProvider.get();
    }

    @Override
    public hotels.HotelsSearch hotelsSearch() {
      return hotelsSearchProvider.get();
    }

    @Override
    public entityresolver.EntityResolver entityResolver() {
      return entityResolverProvider.get();
    }

    @Override
    public accountlinks.AccountLinksComponent getAccountLinksComponent() {
      return accountLinksComponentProvider.get();
    }

    @Override
    public app.locale2.Connectivity getAnalytics() {
      return connectivityProvider.get();
    }

    @Override
    public analytics.Analytics getAnalyticsClient() {
      return analyticsProvider.get();
    }

    @Override
    public analytics.logging.AnalyticsEventLogger getAnalyticsSettings() {
      return analyticsEventLoggerProvider.get();
    }

    @Override
    public app.vallanex.AnalyticsTracker getAnalyticsTracker() {
      return analyticsTrackerProvider.get();
    }

    /**
     * AppConfigRepo under this and five other getter names; each returns the one object built from
     * the config state store.
     */
    @Override
    public app.config5.AppConfigRepo getAppConfigRepo() {
      return appConfigRepoProvider.get();
    }

    @Override
    public app.navigation.AppNavigator getAppNavigator() {
      return appNavigatorProvider.get();
    }

    @Override
    public android.app.Application getApplication() {
      return applicationProvider.get();
    }

    @Override
    public account.api.AuthApi getAuthApi() {
      return authApiProvider.get();
    }

    @Override
    public altevo.AuthListener getAuthListener() {
      return authListenerProvider.get();
    }

    @Override
    public altevo.AuthTracker getAuthTracker() {
      return authTrackerProvider.get();
    }

    @Override
    public chat.ChatHistory getChatHistory() {
      return chatHistoryProvider.get();
    }

    @Override
    public chat.ChatSettings getChatSettings() {
      return chatSettingsProvider.get();
    }

    @Override
    public app.chat2.ChatSource getChatSource() {
      return chatSourceProvider.get();
    }

    @Override
    public citizenship.data.CitizenshipProvider getCitizenshipProvider() {
      return citizenshipProviderProvider.get();
    }

    @Override
    public app.presenters.CitizenshipRepository getCitizenshipRepository() {
      return citizenshipRepositoryProvider.get();
    }

    @Override
    public geolocation.localization.ClearGeolocationAction getClearGeolocationAction() {
      return clearGeolocationActionProvider.get();
    }

    @Override
    public assistant.chat.CloseChatUseCase getCloseChatUseCase() {
      return closeChatUseCaseProvider.get();
    }

    @Override
    public search2.CodesSearchFunction getCodesSearchFunction() {
      return codesSearchFunctionProvider.get();
    }

    @Override
    public search2.CodesSupplier getCodesSupplier() {
      return codesSupplierProvider.get();
    }

    @Override
    public pricemap.di.ComponentProvider getComponentProvider() {
      return componentProviderProvider.get();
    }

    /**
     * SearchController, also returned by getSearchController.
     */
    @Override
    public app.filters.SearchController getConfig() {
      return searchControllerProvider.get();
    }

    @Override
    public connectivity.ConnectivityMonitor getConnectivityMonitor() {
      return connectivityMonitorProvider.get();
    }

    @Override
    public suggestion.CountriesSearch getCountriesSearch() {
      return countriesSearchProvider.get();
    }

    @Override
    public app.countries2.CountryListProvider getCountryListProvider() {
      return countryListProviderProvider.get();
    }

    @Override
    public account.CredentialValidator getCredentialValidator() {
      return credentialValidatorProvider.get();
    }

    /**
     * LocalizationDelegate, also behind getSessionStore and httpClientBuilder.
     */
    @Override
    public app.localization.LocalizationDelegate getCurrencyRepository() {
      return localizationDelegateProvider.get();
    }

    @Override
    public currency.CurrencyTool getCurrencyTool() {
      return currencyToolProvider.get();
    }

    /**
     * The EmailConfirmer, which is the AuthRepositoryImpl under that type.
     */
    @Override
    public auth2.EmailConfirmer getDeepLinkConfig() {
      return emailConfirmerProvider.get();
    }

    @Override
    public app.hotel.link.DestinationResolver getDestinationResolver() {
      return destinationResolverProvider.get();
    }

    @Override
    public app.common.text.UrlLauncher getEmailClient() {
      return urlLauncherProvider.get();
    }

    @Override
    public app.booking.di.EmailConfirmationViewModel getEmailConfirmationViewModel() {
      return emailConfirmationViewModelProvider.get();
    }

    @Override
    public entityresolver.EntityResolver getEntityResolver() {
      return entityResolverProvider.get();
    }

    /**
     * AccountApi2 on the account host, also returned by getAccountApi.
     */
    @Override
    public account.api.AccountApi2 getErrorReporter() {
      return accountApi2Provider.get();
    }

    @Override
    public app.logging.ExceptionLogger getExceptionLogger() {
      return exceptionLoggerProvider.get();
    }

    @Override
    public flags.FeatureFlagSource getFeatureFlagSource() {
      return featureFlagSourceProvider.get();
    }

    /**
     * SearchFormStore, also returned by getSearchFormStore.
     */
    @Override
    public app.search.form2.SearchFormStore getFlightsFeature() {
      return searchFormStoreProvider.get();
    }

    @Override
    public suggest.GeoSuggests getGeoSuggests() {
      return geoSuggestsProvider.get();
    }

    // What the place suggestions' graph reads (app.resource.ids.ParentComponent); recent places are in the search history database.
    @Override
    public app.logging.ExceptionLogger exceptionLogger() {
      return exceptionLoggerProvider.get();
    }

    @Override
    public suggest.GeoSuggests geoSuggests() {
      return geoSuggestsProvider.get();
    }

    @Override
    public geolocation.GeoLocationRepository geoLocationRepository() {
      return geoLocationRepositoryProvider.get();
    }

    /**
     * Not scoped: each call builds a new SearchHistoryRepository over the one search history
     * database, and suggestionSelector builds another, so the two are separate objects sharing
     * that database.
     */
    @Override
    public suggestion2.SuggestionsProvider suggestionsProvider() {
      return new suggest.SearchHistoryRepository(searchHistoryDatabaseProvider.get());
    }

    @Override
    public suggestion2.SuggestionSelector suggestionSelector() {
      return new suggest.SearchHistoryRepository(searchHistoryDatabaseProvider.get());
    }

    /**
     * Built on each call by RepositoryModule from the current AppConfigRepo.
     */
    @Override
    public suggestion2.SuggestionFlagProvider suggestionFlagProvider() {
      return app.di.RepositoryModule.createConfigFlagProvider(appConfigRepoProvider.get());
    }

    /**
     * The search analytics dispatcher, under the search tracking listener type.
     */
    @Override
    public app.analytics.events2.SearchTrackingListener searchTrackingListener() {
      return searchAnalyticsDispatcherProvider.get();
    }

    @Override
    public app.navigation.ResultNavigator resultNavigator() {
      return appNavigatorProvider.get();
    }

    @Override
    public analytics2.HotelSearchListener getHotelSearchListener() {
      return hotelSearchListenerProvider.get();
    }

    @Override
    public app.di4.Initializable getInitializable() {
      return initializableProvider.get();
    }

    /**
     * The search history from the search history database, as getSearchHistory also returns it.
     */
    @Override
    public search.history.SearchHistory getInsuranceFeature() {
      return searchHistoryProvider.get();
    }

    @Override
    public app.lifecycle.LifecycleCallback getLifecycleCallback() {
      return lifecycleCallbackProvider.get();
    }

    @Override
    public links.LinkBuilder getLinkBuilder() {
      return linkBuilderProvider.get();
    }

    @Override
    public app.hotel.link.LinkFactory getLinkFactory() {
      return linkFactoryProvider.get();
    }

    @Override
    public countries.LocalCountryRepository getLocalCountryRepository() {
      return localCountryRepositoryProvider.get();
    }

    @Override
    public app.locale.LocaleUpdateAction getLocaleUpdateAction() {
      return localeUpdateActionProvider.get();
    }

    @Override
    public appsettings.LocalizationSettingsGateway getLocalizationSettingsGateway() {
      return localizationSettingsGatewayProvider.get();
    }

    @Override
    public appsettings.LocalizationSettingsRepository getLocalizationSettingsRepository() {
      return localizationSettingsRepositoryProvider.get();
    }

    @Override
    public appsettings.LocalizationSettingsStore getLocalizationSettingsStore() {
      return localizationSettingsStoreProvider.get();
    }

    @Override
    public location.LocationProvider getLocationProvider() {
      return locationProviderProvider.get();
    }

    @Override
    public altevo.LoginCallbacks getLoginCallbacks() {
      return loginCallbacksProvider.get();
    }

    @Override
    public mainscreen.MainScreenAnalytics getMainScreenAnalytics() {
      return mainScreenAnalyticsProvider22.get();
    }

    @Override
    public app.vallanex.NavigationHost getNavigationHost() {
      return navigationHostProvider.get();
    }

    /**
     * suggestion.CountryRepository, which joins local and searched countries.
     */
    @Override
    public suggestion.CountryRepository getNavigator() {
      return countryRepositoryProvider.get();
    }

    @Override
    public app.vallanex.NotificationsInteractor getNotificationsInteractor() {
      return notificationsInteractorProvider.get();
    }

    @Override
    public onboarding.OnboardingRepository getOnboardingRepository() {
      return onboardingRepositoryProvider.get();
    }

    @Override
    public assistant.chat.OpenChatUseCase getOpenChatUseCase() {
      return openChatUseCaseProvider.get();
    }

    @Override
    public orders2.OrderCategoryStore getOrderCategoryStore() {
      return orderCategoryStoreProvider.get();
    }

    @Override
    public analytics2.ParamActionListener getParamActionListener() {
      return paramActionListenerProvider.get();
    }

    @Override
    public booking.pdf.PdfFileFactory getPdfFileFactory() {
      return pdfFileFactoryProvider.get();
    }

    @Override
    public booking.pdf.PdfRepository getPdfRepository() {
      return pdfRepositoryProvider.get();
    }

    @Override
    public pdf.viewer.PdfViewer getPdfViewer() {
      return pdfViewerProvider.get();
    }

    /**
     * The priority citizenships use case from the localization context.
     */
    @Override
    public citizenshipdata.GetPriorityCitizenshipsUseCase getPreferences() {
      return getPriorityCitizenshipsUseCaseProvider.get();
    }

    @Override
    public pricemap.data.PriceMapDataSource getPriceMapDataSource() {
      return priceMapDataSourceProvider.get();
    }

    /**
     * Not scoped: each call builds a new SearchFormRouter through DeepLinkFactory over the one
     * SearchComponent.
     */
    @Override
    public app.search.router.SearchFormRouter getPriceMapStore() {
      return app.di.DeepLinkFactory.create(searchComponentProvider.get());
    }

    @Override
    public promo.PromoStore getPromoStore() {
      return promoStoreProvider.get();
    }

    @Override
    public app.vallanex.PushNotificationSettingsInteractor getPushNotificationSettings() {
      return pushNotificationSettingsInteractorProvider.get();
    }

    @Override
    public app.galvenor.MessageActionHandler getPushSettingsRepository() {
      return messageActionHandlerProvider.get();
    }

    /**
     * SessionAnalytics, which is the GeoSearchAnalytics object.
     */
    @Override
    public analytics2.SessionAnalytics getPushTokenStorage() {
      return sessionAnalyticsProvider.get();
    }

    @Override
    public app.search.pricesubs.QueryAvailabilityFunction getQueryAvailabilityFunction() {
      return queryAvailabilityFunctionProvider.get();
    }

    @Override
    public search2.QuerySearchFunction getQuerySearchFunction() {
      return querySearchFunctionProvider.get();
    }

    @Override
    public app.di.factories.RateAppAction getRateAppAction() {
      return rateAppActionProvider.get();
    }

    @Override
    public ratings.di.RateAppComponent getRateAppComponent() {
      return rateAppComponentProvider.get();
    }

    @Override
    public app.di.factories.RateAppWithTextAction getRateAppWithTextAction() {
      return rateAppWithTextActionProvider.get();
    }

    @Override
    public assistant.chat.ReconnectChatUseCase getReconnectChatUseCase() {
      return reconnectChatUseCaseProvider.get();
    }

    @Override
    public app.navigation.TabsProvider getResultRouter() {
      return tabsProviderProvider.get();
    }

    @Override
    public retry.RetryPolicy getRetryPolicy() {
      return retryPolicyProvider.get();
    }

    @Override
    public app.roaming.RoamingOrdersRefresher getRoamingOrdersRefresher() {
      return roamingOrdersRefresherProvider.get();
    }

    @Override
    public app.locale.LocalizationSettingSupplier getScopeProvider() {
      return localizationSettingSupplierProvider.get();
    }

    @Override
    public search.listener.SearchCallback getSearchCallback() {
      return searchCallbackProvider2.get();
    }

    @Override
    public search.callbacks.SearchDatesListener getSearchDatesListener() {
      return searchDatesListenerProvider.get();
    }

    @Override
    public app.deps.SearchFeatureProvider getSearchFeatureProvider() {
      return searchFeatureProviderProvider.get();
    }

    @Override
    public searchform.SearchFormRouter getSearchFormRouter() {
      return searchFormRouterProvider.get();
    }

    @Override
    public app.search3.SearchFormStateProvider getSearchFormStateProvider() {
      return searchFormStateProviderProvider.get();
    }

    /**
     * The DateUpdater from the search feature's appDependencies.
     */
    @Override
    public app.filters.DateUpdater getSearchRepository() {
      return dateUpdaterProvider.get();
    }

    @Override
    public analytics.tracking.SearchResultsAnalyticsTracker getSearchResultsAnalyticsTracker() {
      return searchResultsAnalyticsTrackerProvider.get();
    }

    /**
     * The in-app review service from the rate-app component.
     */
    @Override
    public ru.zenvinex.rateapp.domain.InAppReviewService getSearchSession() {
      return inAppReviewServiceProvider.get();
    }

    @Override
    public app.filters.SearchSessionRepository getSearchSessionRepository() {
      return searchSessionRepositoryProvider.get();
    }

    @Override
    public app.search.pricesubs.SearchSubscriptionStateSource getSearchSubscriptionStateSource() {
      return searchSubscriptionStateSourceProvider.get();
    }

    @Override
    public assistant.chat.SendMessageUseCase getSendMessageUseCase() {
      return sendMessageUseCaseProvider.get();
    }

    @Override
    public app.locale2.Preferences getSettings() {
      return preferencesProvider.get();
    }

    @Override
    public app.auth.flow.SignInUseCase getSignInUseCase() {
      return signInUseCaseProvider.get();
    }

    @Override
    public altevo.SimpleListener getSimpleListener() {
      return simpleListenerProvider.get();
    }

    @Override
    public auth.smartlock.SmartLockApi getSmartLockApi() {
      return smartLockApiProvider.get();
    }

    @Override
    public auth.social.SocialLoginProviderFactory getSocialLoginProviderFactory() {
      return socialLoginProviderFactoryProvider.get();
    }

    @Override
    public app.filters.DateFormatter getStorage() {
      return dateFormatterProvider.get();
    }

    @Override
    public app.search.pricesubs.SubscriptionQueryFunction getSubscriptionQueryFunction() {
      return subscriptionQueryFunctionProvider.get();
    }

    @Override
    public subscriptions.api.SubscriptionRepository getSubscriptionRepository() {
      return subscriptionRepositoryProvider.get();
    }

    /**
     * The core Navigator built over the tab navigator cache.
     */
    @Override
    public app.navigation.core.Navigator getSupportChat() {
      return navigatorProvider.get();
    }

    @Override
    public support.events.SupportEventTracker getSupportEventTracker() {
      return supportEventTrackerProvider.get();
    }

    @Override
    public app.galvenor.SyncAction getSyncAction() {
      return syncActionProvider.get();
    }

    /**
     * Both query result factories are the one SearchAnalyticsTracker.
     */
    @Override
    public search.query.QueryResultFactory getTrackingFeature() {
      return queryResultFactoryProvider.get();
    }

    @Override
    public search.query.SourcedQueryResultFactory getTrackingProvider() {
      return sourcedQueryResultFactoryProvider.get();
    }

    @Override
    public search.callbacks.TripSelectionListener getTripSelectionListener() {
      return tripSelectionListenerProvider.get();
    }

    @Override
    public app.vallanex.UserSession getUserSession() {
      return userSessionProvider.get();
    }

    @Override
    public analytics2.UserSettingsAnalytics getUserSettingsAnalytics() {
      return userSettingsAnalyticsProvider.get();
    }

    @Override
    public utm.UtmParamsManager getUtmParamsManager() {
      return utmParamsManagerProvider.get();
    }

    @Override
    public vallatec.VallaTec getVallaTec() {
      return vallaTecProvider.get();
    }

    @Override
    public app.whats_new.callbacks.WhatsNewSourceTracker getWhatsNewSourceTracker() {
      return whatsNewSourceTrackerProvider.get();
    }

    @Override
    public search2.ZenveLin getZenveLin() {
      return zenveLinProvider.get();
    }

    @Override
    public activitydi.ActivityConfiguration configuration() {
      return activityConfigurationProvider.get();
    }

    @Override
    public app.travel3.TravelApi getTravelApi() {
      return travelApiProvider.get();
    }

    @Override
    public account.passenger.PassengerAccountListener authApi() {
      return passengerAccountListenerProvider.get();
    }

    @Override
    public app.deeplink.AppsFlyerManager getLaunchState() {
      return appsFlyerManagerProvider.get();
    }

    @Override
    public analyticsapi.UserPropertiesAnalytics getUserProperties() {
      return userPropertiesAnalyticsProvider.get();
    }

    @Override
    public analytics3.ActivityTracking getActivityTracking() {
      return activityTrackingProvider.get();
    }

    @Override
    public app.logging.LoggingSetup getLoggingSetup() {
      return loggingSetupProvider.get();
    }

    /**
     * The account object as AccountView.
     */
    @Override
    public account.AccountView getSessionManager() {
      return accountViewProvider.get();
    }

    @Override
    public app.locale2.Connectivity getNetworkMonitor() {
      return connectivityProvider.get();
    }

    /**
     * A new empty set on each call; no startup task is bound in this graph.
     */
    @Override
    public java.util.Set<tasks.DisposableTask> getStartupTasks() {
      return SetBuilder.<tasks.DisposableTask>newSetBuilder(0).build();
    }

    @Override
    public app.config5.AppThemeStore getThemeSettings() {
      return appThemeStoreProvider.get();
    }

    @Override
    public app.messaging.AppMessages getMessages() {
      return appMessagesProvider.get();
    }

    @Override
    public app.analytics.ScreenTracker getScreenTracker() {
      return screenTrackerProvider.get();
    }

    /**
     * AppSessionTracker (switch case 224) over analytics.
     */
    @Override
    public app.main.AppSessionTracker getEventTracker() {
      return appSessionTrackerProvider.get();
    }

    @Override
    public widget.WidgetService getWidgetService() {
      return widgetServiceProvider.get();
    }

    @Override
    public app.locale.LocaleSettingSupplier getLocaleSettingSupplier() {
      return localeSettingSupplierProvider.get();
    }

    @Override
    public support.events.SupportNavigator getSupportNavigator() {
      return supportNavigatorProvider.get();
    }

    @Override
    public booking.source.BookingDataSource getBookingDataSource() {
      return bookingDataSourceProvider.get();
    }

    @Override
    public app.navigation.core.Navigator getNavigatorHolder() {
      return navigatorProvider.get();
    }

    @Override
    public app.config5.AppConfigRepo getAppConfigurationRepository() {
      return appConfigRepoProvider.get();
    }

    @Override
    public booking.payment.BookingAndPaymentDataSource getBookingAndPaymentDataSource() {
      return bookingAndPaymentDataSourceProvider.get();
    }

    @Override
    public app.html.StringConverter getStringConverter() {
      return stringConverterProvider.get();
    }

    @Override
    public app.agreement.AgreementDecorator getAgreementDecorator() {
      return agreementDecoratorProvider.get();
    }

    @Override
    public environment.AppEnvironmentRepository getAppEnvironmentRepository() {
      return appEnvironmentRepositoryProvider.get();
    }

    @Override
    public specialservice.view.SpecialServiceView getFeatureToggles() {
      return specialServiceViewProvider.get();
    }

    @Override
    public analytics.logging.AnalyticsEventLogger getAnalyticsSink() {
      return analyticsEventLoggerProvider.get();
    }

    @Override
    public analytics.logging.AnalyticsEventLogger getAnalyticsEventLogger() {
      return analyticsEventLoggerProvider.get();
    }

    @Override
    public app.config5.AppConfigRepo getAgreementRouterDependency() {
      return appConfigRepoProvider.get();
    }

    @Override
    public analytics.Analytics getAnalyticsService() {
      return analyticsProvider.get();
    }

    @Override
    public android.app.Application getApp() {
      return applicationProvider.get();
    }

    @Override
    public app.logging.AppLogger getAppLog() {
      return appLoggerProvider.get();
    }

    @Override
    public app.navigation.core.Navigator getNavHostDependency() {
      return navigatorProvider.get();
    }

    @Override
    public dependencies.FeatureDependencies getPushRegistry() {
      return featureDependenciesProvider.get();
    }

    @Override
    public app.localization.LocalizationDelegate getSessionStore() {
      return localizationDelegateProvider.get();
    }

    @Override
    public app.di4.Initializable initializable() {
      return initializableProvider.get();
    }

    @Override
    public app.locale2.Connectivity connectivity() {
      return connectivityProvider.get();
    }

    @Override
    public app.localization.LocalizationDelegate httpClientBuilder() {
      return localizationDelegateProvider.get();
    }

    @Override
    public app.logging.AppLogger appLogger() {
      return appLoggerProvider.get();
    }

    @Override
    public specialservice.view.SpecialServiceView specialServiceView() {
      return specialServiceViewProvider.get();
    }

    @Override
    public auth.smartlock.SmartLockApi smartLockApi() {
      return smartLockApiProvider.get();
    }

    /**
     * The debug panel's ServiceLocator, the same object serviceLocatorProvider builds.
     */
    @Override
    public app.di6.ServiceLocator getDebugPanelComponent() {
      return debugPanelComponentProvider.get();
    }

    @Override
    public feature.FeatureComponent getFeatureComponent() {
      return featureComponentProvider2.get();
    }

    @Override
    public app.locale2.Preferences preferences() {
      return preferencesProvider.get();
    }

    @Override
    public app.config5.AppConfigRepo appConfigRepo() {
      return appConfigRepoProvider.get();
    }

    /**
     * search3.SearchRepository, which is the SearchFormNavigatorImpl of switch case 230.
     */
    @Override
    public search3.SearchRepository getSearchFeature() {
      return searchRepositoryProvider2.get();
    }

    /**
     * orders.OrderRepository, the one OrderStore wraps; the order screen gets it too.
     */
    @Override
    public orders.OrderRepository getOrderRepository() {
      return orderRepositoryProvider22.get();
    }

    @Override
    public app.settings2.ConfigStore getConfigStore() {
      return configStoreProvider.get();
    }

    /**
     * SearchActions, which is the search analytics dispatcher.
     */
    @Override
    public search.state.SearchActions getBookingFeature() {
      return searchActionsProvider.get();
    }

    @Override
    public app.config5.AppConfigRepo getNetworkClient() {
      return appConfigRepoProvider.get();
    }

    @Override
    public suggest.GeoSuggests getResourceManager() {
      return geoSuggestsProvider.get();
    }

    @Override
    public app.navigation.AppNavigator getRemoteConfig() {
      return appNavigatorProvider.get();
    }

    @Override
    public account.api.AccountApi2 getAccountApi() {
      return accountApi2Provider.get();
    }

    @Override
    public analytics.Analytics getApiClient() {
      return analyticsProvider.get();
    }

    @Override
    public app.config5.AppConfigRepo getCoroutineDispatchers() {
      return appConfigRepoProvider.get();
    }

    @Override
    public app.locale.LocaleSettingSupplier localeSettingSupplier() {
      return localeSettingSupplierProvider.get();
    }

    @Override
    public app.navigation.AppNavigator localStorage() {
      return appNavigatorProvider.get();
    }

    @Override
    public analytics.Analytics analytics2() {
      return analyticsProvider.get();
    }

    /**
     * CredentialValidator (switch case 10), the same one getCredentialValidator gives.
     */
    @Override
    public account.CredentialValidator getSessionStorage() {
      return credentialValidatorProvider.get();
    }

    @Override
    public altevo.SimpleListener getFeatureApi() {
      return simpleListenerProvider.get();
    }

    /**
     * account.auth.AuthService, the AuthServiceImpl over account and auth API.
     */
    @Override
    public account.auth.AuthService getHttpClient() {
      return authServiceProvider2.get();
    }

    @Override
    public app.filters.DateFormatter getDateFormatter() {
      return dateFormatterProvider.get();
    }

    @Override
    public search.query.QueryResultFactory getQueryResultFactory() {
      return queryResultFactoryProvider.get();
    }

    @Override
    public search.history.SearchHistory getSearchHistory() {
      return searchHistoryProvider.get();
    }

    @Override
    public subscriptions.analytics.SubscriptionAnalytics getSubscriptionAnalytics() {
      return subscriptionAnalyticsProvider.get();
    }

    @Override
    public app.inject.ContentSupplier getContentSupplier() {
      return contentSupplierProvider.get();
    }

    @Override
    public app.locale.LocalizationSettingSupplier getLocalizationSettingSupplier() {
      return localizationSettingSupplierProvider.get();
    }

    @Override
    public resources.ResourceProvider getResourceProvider() {
      return resourceProviderProvider.get();
    }

    /**
     * Not scoped: each call builds a detect-country action from the localization init component
     * through MapperFactory.
     */
    @Override
    public geolocation.localization.DetectCountryAction getDetectCountryAction() {
      return app.di.MapperFactory.newInstance(localizationInitComponentProvider.get());
    }

    /**
     * Built on each call; checkNotNullFromProvides throws NullPointerException if
     * LocalizationModule returns null, and the three source getters below guard the localization
     * context's answers the same way.
     */
    @Override
    public geolocation.localization.ClearLocalizationAction getClearLocalizationAction() {
      return Preconditions.checkNotNullFromProvides(app.di.LocalizationModule.provideLocalizationFormatter(localizationInitComponentProvider.get()));
    }

    @Override
    public languages.AvailableLanguagesSource getAvailableLanguagesSource() {
      return Preconditions.checkNotNullFromProvides(contextProviderProvider.get().availableLanguagesSource());
    }

    @Override
    public currency.AvailableCurrenciesSource getAvailableCurrenciesSource() {
      return Preconditions.checkNotNullFromProvides(contextProviderProvider.get().availableCurrenciesSource());
    }

    @Override
    public currency.CurrencySignSource getCurrencySignSource() {
      return Preconditions.checkNotNullFromProvides(contextProviderProvider.get().currencySignSource());
    }

    /**
     * A new OnboardingAnalytics on each call, over the one analytics event logger.
     */
    @Override
    public analytics.tracking.OnboardingAnalytics getOnboardingAnalytics() {
      return new analytics.tracking.OnboardingAnalytics(analyticsEventLoggerProvider.get());
    }

    @Override
    public IconResources getIconResources() {
      return iconResourcesProvider.get();
    }

    @Override
    public app.inject.SearchActions getSearchActions() {
      return searchActionsProvider2.get();
    }

    @Override
    public app.filters.SearchController getSearchController() {
      return searchControllerProvider.get();
    }

    @Override
    public search.query.SourcedQueryResultFactory getSourcedQueryResultFactory() {
      return sourcedQueryResultFactoryProvider.get();
    }

    @Override
    public app.search.form2.SearchFormStore getSearchFormStore() {
      return searchFormStoreProvider.get();
    }

    @Override
    public search.events.SearchEventListener getSearchEventListener() {
      return searchEventListenerProvider.get();
    }

    @Override
    public app.locale2.Connectivity getConnectivity() {
      return connectivityProvider.get();
    }

    /**
     * SchedulerProvider, which is the AppRouterStarter over AppNavigator.
     */
    @Override
    public search.ui.SchedulerProvider getCompanyInfo() {
      return schedulerProviderProvider.get();
    }

    /**
     * The order screen's dependencies: the one OrderDependenciesImpl made in initialize.
     */
    @Override
    public app.booking.orderdetails.OrderDependencies getDependencies20() {
      return orderDependenciesProvider.get();
    }

    @Override
    public app.mainflow.component.ActivityDeps getActivityDeps() {
      return bookingActivityDepsProvider.get();
    }

    /**
     * The ComponentDepsImpl made in initialize; unlike the other constant providers it is not this
     * graph.
     */
    @Override
    public injection.ComponentDeps provideComponentDeps() {
      return componentDepsProvider.get();
    }

    /**
     * DebugPanelApi, built from the debug settings, the ServiceLocator and the environment.
     */
    @Override
    public debugpanel.DebugPanelApi getFlightSearch() {
      return debugPanelApiProvider.get();
    }

    /**
     * A new one-element set on each call; its element, SearchRestartOnLocaleChange, is scoped and
     * so is the same object every time.
     */
    @Override
    public java.util.Set<viewmodel.CreatorFunction> getSubscriptions() {
      return SetBuilder.<viewmodel.CreatorFunction>newSetBuilder(1).add(searchRestartOnLocaleChangeProvider.get()).build();
    }

    /**
     * MessageLogger is the FirebaseAppLogger again.
     */
    @Override
    public app.logging.MessageLogger getPriceAlerts() {
      return messageLoggerProvider.get();
    }

    @Override
    public galvenor.GalvenorPlatform getNotifications() {
      return galvenorPlatformProvider.get();
    }

    /**
     * Fills a MainNavigator created elsewhere: its eight fields are written from the scoped
     * providers, with appConfigurationRepo and configRepo receiving the same AppConfigRepo.
     */
    @Override
    public void setNavigator(app.navigation6.MainNavigator navigator) {
      injectMainNavigator(navigator);
    }

    /**
     * Plain field writes whose order does not matter; the method returns the same instance it was
     * given.
     */
    private app.navigation6.MainNavigator injectMainNavigator(app.navigation6.MainNavigator instance) {
      instance.appConfigurationRepo = appConfigRepoProvider.get();
      instance.tabIdRepository = tabsProviderProvider.get();
      instance.supportChat = specialServiceViewProvider.get();
      instance.analytics = analyticsProvider.get();
      instance.account = accountViewProvider.get();
      instance.dialogFactoryFactory = factoryProvider.get();
      instance.bottomSheetFactoryFactory = factoryProvider2.get();
      instance.configRepo = appConfigRepoProvider.get();
      return instance;
    }

    /**
     * Returns the provider itself, not its object, so the caller decides when CyroviaDependencies
     * is first built.
     */
    @Override
    public javax.inject.Provider<cyrovia.di.CyroviaDependencies> getSettingsStore() {
      return cyroviaDependenciesProvider;
    }


    /**
     * The booking flow's ActivityDeps (BookingFlowActivity finds it through the application's
     * ActivityDeps.Provider): each member the app graph's part of its type. The booking and payment
     * host is the flow's API host (baseUrlProvider, apiBaseUrlProvider), the account host its second,
     * the static texts' host its third and static one, the main site's its web host. The four
     * launchers without members (ticket, cart, payment, itinerary), the priority citizenships
     * marker and the nine sources and stores that the activity graph only hands out are plain
     * instances of their types; the restart-search launcher is the one that MainActivity answers.
     */
    private static final class ActivityDepsImpl implements app.mainflow.component.ActivityDeps {
      /**
       * The graph whose providers most getters forward to; the getters read them on each call, so
       * they see the graph's scoped objects.
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Six providers of the holder's own, each scoped to this holder: the PDF renderer and web
       * view launchers, API version provider, search session store, order launcher and order link
       * launcher.
       */
      private final dagger.internal.Provider<pdf.StandalonePdfRendererLauncher> standalonePdfRendererLauncherProvider;

      private final dagger.internal.Provider<webview.StandAloneWebViewLauncher> standAloneWebViewLauncherProvider;

      private final dagger.internal.Provider<api.version.ApiVersionProvider> apiVersionProvider;

      private final dagger.internal.Provider<app.search.flow.SearchSessionStore> searchSessionStoreProvider;

      private final dagger.internal.Provider<launchers.OrderLauncher> orderLauncherProvider;

      private final dagger.internal.Provider<app.dialog2.OrderLinkLauncher> orderLinkLauncherProvider;

      /**
       * Fixed objects made with the holder: anonymous implementations with empty bodies, each
       * returned as the same instance on every call.
       */
      private final citizenship.PriorityCitizenshipsRepository priorityCitizenshipsRepository = new citizenship.PriorityCitizenshipsRepository() { };

      private final launchers.TicketLauncher ticketLauncher = new launchers.TicketLauncher() { };

      private final launchers.CartLauncher cartLauncher = new launchers.CartLauncher() { };

      private final launchers.PaymentLauncher paymentLauncher = new launchers.PaymentLauncher() { };

      private final launchers.ItineraryLauncher itineraryLauncher = new launchers.ItineraryLauncher() { };

      private final checkoutdata.CheckoutDataSource checkoutDataSource = new checkoutdata.CheckoutDataSource() { };

      private final citizenship.CitizenshipsRepo citizenshipsRepo = new citizenship.CitizenshipsRepo() { };

      private final order.DocumentRepository documentRepository = new order.DocumentRepository() { };

      private final order.OrderPaymentSource orderPaymentSource = new order.OrderPaymentSource() { };

      private final order.OrderPdfSource orderPdfSource = new order.OrderPdfSource() { };

      private final navigation.RouteStore routeStore = new navigation.RouteStore() { };

      private final session.SessionStore sessionStore = new session.SessionStore() { };

      private final settings.SettingsSource settingsSource = new settings.SettingsSource() { };

      private final http.HttpClientFactory httpClientFactory = new http.HttpClientFactory() { };

      /**
       * The six own providers are lambdas over the graph's providers, so nothing is built until a
       * getter is called.
       */
      ActivityDepsImpl(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
        // Both launchers are made by FlowProviders from the application.
        this.standalonePdfRendererLauncherProvider = DoubleCheck.provider((dagger.internal.Provider<pdf.StandalonePdfRendererLauncher>) () -> app.di.FlowProviders.createNavIntentFactory(appComponentImpl.applicationProvider.get()));
        this.standAloneWebViewLauncherProvider = DoubleCheck.provider((dagger.internal.Provider<webview.StandAloneWebViewLauncher>) () -> app.di.FlowProviders.createNavHostIntentFactory(appComponentImpl.applicationProvider.get()));
        // The API version provider is derived from AppConfigRepo on first get().
        this.apiVersionProvider = DoubleCheck.provider((dagger.internal.Provider<api.version.ApiVersionProvider>) () -> app.di.FlowProviders.createApiVersionProvider(appComponentImpl.appConfigRepoProvider.get()));
        // SearchSessionStore is built by its no-argument constructor through a constructor
        // reference.
        this.searchSessionStoreProvider = DoubleCheck.provider((dagger.internal.Provider<app.search.flow.SearchSessionStore>) app.search.flow.SearchSessionStore::new);
        this.orderLauncherProvider = DoubleCheck.provider((dagger.internal.Provider<launchers.OrderLauncher>) () -> app.di.FlowProviders.createOrderIntentFactory(appComponentImpl.applicationProvider.get()));
        this.orderLinkLauncherProvider = DoubleCheck.provider((dagger.internal.Provider<app.dialog2.OrderLinkLauncher>) () -> new app.dialog2.OrderLinkLauncher(appComponentImpl.applicationProvider.get()));
      }

      @Override
      public pdf.StandalonePdfRendererLauncher getStandalonePdfRendererLauncher() {
        return standalonePdfRendererLauncherProvider.get();
      }

      @Override
      public search2.ZenveLin getZenveLin() {
        return appComponentImpl.getZenveLin();
      }

      @Override
      public webview.StandAloneWebViewLauncher getCartRepository() {
        return standAloneWebViewLauncherProvider.get();
      }

      @Override
      public citizenship.PriorityCitizenshipsRepository getPriorityCitizenshipsRepository() {
        return priorityCitizenshipsRepository;
      }

      @Override
      public specialservice.view.SpecialServiceView getSpecialServiceView() {
        return appComponentImpl.getSpecialServiceView();
      }

      @Override
      public auth.social.SocialLoginProviderFactory getSocialLoginProviderFactory() {
        return appComponentImpl.getSocialLoginProviderFactory();
      }

      /**
       * account.auth.AuthService, the graph's AuthServiceImpl.
       */
      @Override
      public account.auth.AuthService getAuthService() {
        return appComponentImpl.authServiceProvider2.get();
      }

      /**
       * The booking and payment host, the same one getApiBaseUrlProvider returns.
       */
      @Override
      public hosts.BaseUrlProvider getBaseUrlProvider() {
        return appComponentImpl.bookingAndPaymentHostProvider.get();
      }

      @Override
      public app.vallanex.AnalyticsTracker getAnalyticsTracker() {
        return appComponentImpl.getAnalyticsTracker();
      }

      @Override
      public app.common.text.UrlLauncher getUrlLauncher() {
        return appComponentImpl.urlLauncherProvider.get();
      }

      @Override
      public orders.OrderRepository getOrderRepository() {
        return appComponentImpl.getOrderRepository();
      }

      @Override
      public booking.source.BookingDataSource getBookingDataSource() {
        return appComponentImpl.getBookingDataSource();
      }

      /**
       * The account host's provider.
       */
      @Override
      public hosts.BaseUrlProvider getBaseUrlProvider2() {
        return appComponentImpl.accountHostProvider.get();
      }

      @Override
      public account.CredentialValidator getCredentialValidator() {
        return appComponentImpl.getCredentialValidator();
      }

      @Override
      public app.logging.ExceptionLogger getExceptionLogger() {
        return appComponentImpl.getExceptionLogger();
      }

      @Override
      public altevo.LoginCallbacks getLoginCallbacks() {
        return appComponentImpl.getLoginCallbacks();
      }

      @Override
      public app.locale2.Preferences getPreferences() {
        return appComponentImpl.preferencesProvider.get();
      }

      @Override
      public app.filters.SearchSessionRepository getSearchSessionRepository() {
        return appComponentImpl.getSearchSessionRepository();
      }

      @Override
      public airline.api.AirlinesRepo getAirlinesRepo() {
        return appComponentImpl.getAirlinesRepo();
      }

      @Override
      public app.locale2.Connectivity getConnectivity() {
        return appComponentImpl.getConnectivity();
      }

      @Override
      public launchers.TicketLauncher getTicketLauncher() {
        return ticketLauncher;
      }

      @Override
      public suggestion.CountryRepository getCountryRepository() {
        return appComponentImpl.countryRepositoryProvider.get();
      }

      @Override
      public suggest.GeoSuggests getGeoSuggests() {
        return appComponentImpl.getGeoSuggests();
      }

      @Override
      public accountlinks.AccountLinksComponent getAccountLinksComponent() {
        return appComponentImpl.getAccountLinksComponent();
      }

      @Override
      public app.vallanex.PushNotificationSettingsInteractor getPushNotificationSettingsInteractor() {
        return appComponentImpl.getPushNotificationSettingsInteractor();
      }

      @Override
      public app.travel3.TravelApi getTravelApi() {
        return appComponentImpl.getTravelApi();
      }

      @Override
      public app.locale.LocalizationSettingSupplier getLocalizationSettingSupplier() {
        return appComponentImpl.getLocalizationSettingSupplier();
      }

      @Override
      public analytics.Analytics getAnalytics() {
        return appComponentImpl.analyticsProvider.get();
      }

      @Override
      public app.navigation.AppNavigator getAppNavigator() {
        return appComponentImpl.getAppNavigator();
      }

      @Override
      public app.locale.LocaleSettingSupplier getLocaleSettingSupplier() {
        return appComponentImpl.getLocaleSettingSupplier();
      }

      @Override
      public api.version.ApiVersionProvider getApiVersionProvider() {
        return apiVersionProvider.get();
      }

      @Override
      public android.app.Application getApplication() {
        return appComponentImpl.getApplication();
      }

      /**
       * The static texts host, the same one getStaticBaseUrlProvider returns.
       */
      @Override
      public hosts.BaseUrlProvider getBaseUrlProvider3() {
        return appComponentImpl.staticTextHostProvider.get();
      }

      /**
       * Built on each call, handed the graph's locale supplier provider and AppConfigRepo provider
       * rather than their objects.
       */
      @Override
      public app.config.SessionProvider getSessionProvider() {
        return app.config.SessionProvider.create(appComponentImpl.localeSettingSupplierProvider, appComponentImpl.appConfigRepoProvider);
      }

      @Override
      public suggestion.CountriesSearch getCountriesSearch() {
        return appComponentImpl.getCountriesSearch();
      }

      @Override
      public search2.CodesSupplier getCodesSupplier() {
        return appComponentImpl.getCodesSupplier();
      }

      @Override
      public auth.smartlock.SmartLockApi getSmartLockApi() {
        return appComponentImpl.getSmartLockApi();
      }

      @Override
      public app.filters.SearchController getSearchController() {
        return appComponentImpl.getSearchController();
      }

      @Override
      public altevo.AuthTracker getAuthTracker() {
        return appComponentImpl.getAuthTracker();
      }

      /**
       * FeatureFlags is a Kotlin object; its INSTANCE is returned.
       */
      @Override
      public app.flags.FeatureFlags getFeatureFlags() {
        return app.flags.FeatureFlags.INSTANCE;
      }

      @Override
      public launchers.CartLauncher getCartLauncher() {
        return cartLauncher;
      }

      @Override
      public search2.CodesSearchFunction getCodesSearchFunction() {
        return appComponentImpl.getCodesSearchFunction();
      }

      @Override
      public launchers.PaymentLauncher getPaymentLauncher() {
        return paymentLauncher;
      }

      @Override
      public app.search.flow.SearchSessionStore getSearchSessionStore() {
        return searchSessionStoreProvider.get();
      }

      @Override
      public search2.QuerySearchFunction getQuerySearchFunction() {
        return appComponentImpl.getQuerySearchFunction();
      }

      @Override
      public app.logging.AppLogger getAppLogger() {
        return appComponentImpl.getAppLogger();
      }

      @Override
      public launchers.ItineraryLauncher getItineraryLauncher() {
        return itineraryLauncher;
      }

      @Override
      public geolocation.GeoLocationRepository getGeoLocationRepository() {
        return appComponentImpl.geoLocationRepositoryProvider.get();
      }

      /**
       * Built on each call by BottomSheetModule.
       */
      @Override
      public app.navigation3.LoginFragmentFactory getLoginFragmentFactory() {
        return app.di.BottomSheetModule.createBottomSheetProvider();
      }

      @Override
      public app.locale.LocaleUpdateAction getLocaleUpdateAction() {
        return appComponentImpl.getLocaleUpdateAction();
      }

      @Override
      public altevo.AuthListener getAuthListener() {
        return appComponentImpl.getAuthListener();
      }

      @Override
      public launchers.OrderLauncher getOrderLauncher() {
        return orderLauncherProvider.get();
      }

      @Override
      public citizenshipdata.GetPriorityCitizenshipsUseCase getGetPriorityCitizenshipsUseCase() {
        return appComponentImpl.getPriorityCitizenshipsUseCaseProvider.get();
      }

      @Override
      public currency.CurrencyTool getCurrencyTool() {
        return appComponentImpl.getCurrencyTool();
      }

      @Override
      public app.dialog2.OrderLinkLauncher getOrderLinkLauncher() {
        return orderLinkLauncherProvider.get();
      }

      @Override
      public account.api.AccountApi2 getAccountApi() {
        return appComponentImpl.accountApi2Provider.get();
      }

      @Override
      public hosts.BaseUrlProvider getApiBaseUrlProvider() {
        return appComponentImpl.bookingAndPaymentHostProvider.get();
      }

      /**
       * The web base URL here is the new search host's provider.
       */
      @Override
      public hosts.BaseUrlProvider getWebBaseUrlProvider() {
        return appComponentImpl.baseUrlProviderProvider.get();
      }

      @Override
      public hosts.BaseUrlProvider getStaticBaseUrlProvider() {
        return appComponentImpl.staticTextHostProvider.get();
      }

      @Override
      public auth.social.SocialLoginProvider<?> getSocialLoginProvider() {
        // The app graph holds no social platform's credential to build one with; nothing reads it.
        return null;
      }

      @Override
      public citizenship.data.CitizenshipProvider getCitizenshipProvider() {
        return appComponentImpl.getCitizenshipProvider();
      }

      @Override
      public app.logging.AppLogger getErrorLogger() {
        return appComponentImpl.appLoggerProvider.get();
      }

      @Override
      public environment.AppEnvironmentRepository getAppEnvironment() {
        return appComponentImpl.appEnvironmentRepositoryProvider.get();
      }

      @Override
      public account.AccountView getAccount() {
        return appComponentImpl.accountViewProvider.get();
      }

      @Override
      public mindboxapi.FeatureComponent getGalvenorComponent() {
        return appComponentImpl.featureComponentProvider3.get();
      }

      @Override
      public app.main.ApplicationInfo2 getAppInfo() {
        return appComponentImpl.applicationInfo2Provider.get();
      }

      /**
       * Returns the graph's EventBus.
       */
      @Override
      public app.analytics.events2.EventBus getCurrencyRepo() {
        return appComponentImpl.eventBusProvider.get();
      }

      /**
       * Returns AppConfigRepo.
       */
      @Override
      public app.config5.AppConfigRepo getCheckoutRepo() {
        return appComponentImpl.appConfigRepoProvider.get();
      }

      @Override
      public baseurl.BaseUrlConfigProvider getBaseConfigUrlProvider() {
        // The booking graph's main API (booking and payment) and railway seat map are the booking host's and the railway map host's, as their host providers give them (with the debug panel's URL overrides).
        return new baseurl.BaseUrlConfigProvider() {
          // Reads the application's config on each call and replaces its main host with the
          // booking host's current URL and its railway map host with the railway map host's.
          @Override public baseurl.BaseUrlConfig getBaseUrlConfig() { return appComponentImpl.baseUrlConfigProviderProvider.get().getBaseUrlConfig().withMainHost(appComponentImpl.bookingAndPaymentHostProvider.get().provideBaseUrl()).withRailwayMapHost(appComponentImpl.railwaySeatsMapHostProvider.get().provideBaseUrl()); }
          // The plain base URL is passed through unchanged from the application.
          @Override public String getBaseUrl() { return appComponentImpl.baseUrlConfigProviderProvider.get().getBaseUrl(); }
        };
      }

      @Override
      public analytics.logging.AnalyticsEventLogger getAnalyticsEventLogger() {
        return appComponentImpl.getAnalyticsEventLogger();
      }

      @Override
      public network.RetrofitFactory getAnalyticsFactory() {
        // Returns the graph's Retrofit factory.
        return appComponentImpl.retrofitFactoryProvider.get();
      }

      @Override
      public utm.UtmParamsManager getUtmParamsManager() {
        return appComponentImpl.getUtmParamsManager();
      }

      @Override
      public ru.zenvinex.mainflow.common.view.MainFlowRouter mainFlowRouter() {
        return appComponentImpl.mainFlowRouter();
      }

      @Override
      public checkoutdata.CheckoutDataSource getCheckoutDataSource() {
        return checkoutDataSource;
      }

      @Override
      public citizenship.CitizenshipsRepo getCitizenshipsRepo() {
        return citizenshipsRepo;
      }

      @Override
      public order.DocumentRepository getDocumentRepository() {
        return documentRepository;
      }

      @Override
      public order.OrderPaymentSource getOrderPaymentSource() {
        return orderPaymentSource;
      }

      @Override
      public order.OrderPdfSource getOrderPdfSource() {
        return orderPdfSource;
      }

      @Override
      public navigation.RouteStore getRouteStore() {
        return routeStore;
      }

      @Override
      public session.SessionStore getSessionStore() {
        return sessionStore;
      }

      @Override
      public settings.SettingsSource getSettingsSource() {
        return settingsSource;
      }

      @Override
      public http.HttpClientFactory getHttpClientFactory() {
        return httpClientFactory;
      }

      /**
       * Each call asks FlowProviders for a new restart-search factory and returns its createIntent
       * as the launcher.
       */
      @Override
      public order.PdfRendererLauncher getPdfRendererLauncher() {
        return app.di.FlowProviders.createRestartSearchFactory()::createIntent;
      }

      @Override
      public mainscreen.MainScreenAnalytics getMainScreenAnalytics() {
        return appComponentImpl.getMainScreenAnalytics();
      }

      @Override
      public app.search.pricesubs.BraraRiaInteractor getBraraRiaInteractor() {
        return appComponentImpl.getBraraRiaInteractor();
      }

      @Override
      public analytics2.ParamActionListener getParamActionListener() {
        return appComponentImpl.getParamActionListener();
      }

      @Override
      public support.events.SupportEventTracker getSupportEventTracker() {
        return appComponentImpl.getSupportEventTracker();
      }
    }

    /**
     * The order screen's dependencies: each getter reads one of the graph's providers at call
     * time; one instance exists per graph, made in initialize.
     */
    private static final class OrderDependenciesImpl implements app.booking.orderdetails.OrderDependencies {
      private final AppComponentImpl appComponentImpl;

      OrderDependenciesImpl(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public account.AccountView getAccount() {
        return appComponentImpl.accountViewProvider.get();
      }

      @Override
      public app.config5.AppConfigRepo getUserRepository() {
        return appComponentImpl.appConfigRepoProvider.get();
      }

      @Override
      public cyrovia.flow.CyroviaLoader getCyroviaLoader() {
        return appComponentImpl.cyroviaLoaderProvider.get();
      }

      @Override
      public care.service.ExternalNavigator getDateTimeProvider() {
        return appComponentImpl.externalNavigatorProvider.get();
      }

      @Override
      public app.hotel.link.LinkFactory getFeatureToggles() {
        return appComponentImpl.linkFactoryProvider.get();
      }

      /**
       * The file attachments host.
       */
      @Override
      public hosts.BaseUrlProvider getLinkHandler() {
        return appComponentImpl.fileAttachmentsHostProvider.get();
      }

      @Override
      public app.hotel.link.DestinationResolver getVenueLinkHandler() {
        return appComponentImpl.destinationResolverProvider.get();
      }

      @Override
      public railway.tariff.RailwayTariffResolver getAppSettings() {
        return appComponentImpl.railwayTariffResolverProvider.get();
      }

      @Override
      public app.locale.LocaleSettingSupplier getAnalytics() {
        return appComponentImpl.localeSettingSupplierProvider.get();
      }

      @Override
      public analytics.Analytics getDeviceInfo() {
        return appComponentImpl.analyticsProvider.get();
      }

      @Override
      public resources.ResourceProvider getExperiments() {
        return appComponentImpl.resourceProviderProvider.get();
      }

      @Override
      public app.locale2.Connectivity getLogger() {
        return appComponentImpl.connectivityProvider.get();
      }

      /**
       * Each call builds a new ErrorTracker over the graph's AppLogger, since the error tracker
       * provider is not scoped.
       */
      @Override
      public errors.ErrorTracker getErrorTracker() {
        return appComponentImpl.errorTrackerProvider.get(); // no provider
      }

      @Override
      public ru.zenvinex.mainflow.common.view.MainFlowRouter getFragmentNavigator() {
        return appComponentImpl.mainFlowRouterProvider.get();
      }

      @Override
      public dependencies.FeatureDependencies getPushRegistry() {
        return appComponentImpl.featureDependenciesProvider.get();
      }

      @Override
      public analytics2.HotelSearchListener getHotelSearchListener() {
        return appComponentImpl.hotelSearchListenerProvider.get();
      }

      @Override
      public app.tickets.callbacks.TicketOrderListener getNetworkMonitor() {
        return appComponentImpl.ticketOrderListenerProvider.get();
      }

      @Override
      public orders.OrderRepository getPreferenceStore() {
        return appComponentImpl.orderRepositoryProvider22.get();
      }

      @Override
      public app.order.domain.OrderPaymentDetailsStore getFeedbackSender() {
        return appComponentImpl.orderPaymentDetailsStoreProvider.get();
      }

      /**
       * The OrderStore through its BookingRepository alias.
       */
      @Override
      public app.order.domain.BookingRepository getFeatureFlags() {
        return appComponentImpl.bookingRepositoryProvider2.get();
      }

      @Override
      public environment.AppEnvironmentRepository getAppEnvironment() {
        return appComponentImpl.appEnvironmentRepositoryProvider.get();
      }

      /**
       * RalveNexViewModel of switch case 50.
       */
      @Override
      public ralvenex.RalveNexViewModel getCurrencyFormatter() {
        return appComponentImpl.ralveNexViewModelProvider.get();
      }

      @Override
      public currency.CurrencyTool getDispatchers() {
        return appComponentImpl.currencyToolProvider.get();
      }

      @Override
      public app.booking.refund.RefundableBooking getLocationProvider() {
        return appComponentImpl.refundableBookingProvider.get();
      }

      /**
       * The graph's Retrofit factory.
       */
      @Override
      public network.RetrofitFactory getTimeProvider() {
        return appComponentImpl.retrofitFactoryProvider.get();
      }

      @Override
      public cyrovia.flow.BookingInteractor getNavigationRouter() {
        return appComponentImpl.bookingInteractorProvider.get();
      }

      @Override
      public cyrovia.flow.PurchaseInteractor getPurchaseInteractor() {
        return appComponentImpl.purchaseInteractorProvider.get();
      }

      @Override
      public cyrovia.flow.AncillaryRepository getAncRepo() {
        return appComponentImpl.ancillaryRepositoryProvider.get();
      }

      @Override
      public online.selvevia.OnlineRegistrationsSource getRemoteConfig() {
        return appComponentImpl.onlineRegistrationsSourceProvider.get();
      }

      @Override
      public seatselection.di.SeatSelectionComponent getClipboardManager() {
        return appComponentImpl.seatSelectionComponentProvider.get();
      }

      @Override
      public app.vallanex.PushNotificationSettingsInteractor getSearchPreferences() {
        return appComponentImpl.pushNotificationSettingsInteractorProvider.get();
      }

      @Override
      public app.mainflow.PaymentDetailsProvider getStringLoader() {
        return appComponentImpl.paymentDetailsProviderProvider.get();
      }

      @Override
      public app.refund.navigation.RefundScreenController getDateFormatter() {
        return appComponentImpl.refundScreenControllerProvider.get();
      }

      @Override
      public payment.DialogHost getDialogHost() {
        return appComponentImpl.dialogHostProvider.get(); // no provider
      }

      @Override
      public ru.zenvinex.rateapp.domain.InAppReviewService getInAppReviewService() {
        return appComponentImpl.inAppReviewServiceProvider.get();
      }

      @Override
      public androidx.activity.ComponentActivity getActivityResultRegistry() {
        return appComponentImpl.componentActivityProvider.get(); // no provider
      }

      @Override
      public push.settings.PushSettingsPresenter getPictureLoader() {
        return appComponentImpl.pushSettingsPresenterProvider.get();
      }

      @Override
      public app.mainflow.InsuranceMapper getStringProvider() {
        return appComponentImpl.insuranceMapperProvider.get();
      }

      @Override
      public refund.analytics.RefundAnalytics getPermissionChecker() {
        return appComponentImpl.refundAnalyticsProvider.get();
      }
    }

    /**
     * A five-getter view of the graph for injection.ComponentDeps: account, navigator, analytics,
     * connectivity and account API, each read from the graph's providers on call.
     */
    private static final class ComponentDepsImpl implements injection.ComponentDeps {
      private final AppComponentImpl appComponentImpl;

      ComponentDepsImpl(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public account.AccountView getAccount() {
        return appComponentImpl.accountViewProvider.get();
      }

      @Override
      public app.navigation.AppNavigator getNavigation() {
        return appComponentImpl.appNavigatorProvider.get();
      }

      @Override
      public analytics.Analytics getLocalization() {
        return appComponentImpl.analyticsProvider.get();
      }

      @Override
      public app.locale2.Connectivity getNetworkClient() {
        return appComponentImpl.connectivityProvider.get();
      }

      @Override
      public account.api.AccountApi2 getRemoteConfig() {
        return appComponentImpl.accountApi2Provider.get();
      }
    }

    /**
     * One provider class for most constructions: each instance holds an id, and get() builds the
     * type that id stands for from the graph's providers. DoubleCheck wraps each instance, so each
     * wrapped instance runs its case only once.
     */
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      private final AppComponentImpl appComponentImpl;

      /**
       * Must match a case below; the number only picks the case, and the wiring lines need not use
       * ids in order (case 48 is wired before case 44).
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case casts its product to T unchecked; the field that holds the provider declares
        // the type, and the case comment names it.
        switch (id) {
          case 0: // ru.zenvinex.api_impl.tools.interceptor.ZenvinexInterceptor
          // The API interceptor needs only the environment.
          return (T) app.di.NetworkModule.INSTANCE.provideApiInterceptor(appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 1: // okhttp3.OkHttpClient
          // The client built from context, interceptor, host keeper and environment.
          return (T) app.di.NetworkModule.INSTANCE.provideHttpClient(appComponentImpl.contextProvider.get(), appComponentImpl.zenvinexInterceptorProvider.get(), appComponentImpl.hostKeeperProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 2: // app.galvenor.PushSubscriptionStatus
          // Cases 2 to 4 share the one notification repository; each status object takes just
          // that.
          return (T) new app.galvenor.PushSubscriptionStatus(appComponentImpl.notificationRepositoryProvider.get());

          case 3: // app.galvenor.MarketingSubscriptionStatus
          return (T) new app.galvenor.MarketingSubscriptionStatus(appComponentImpl.notificationRepositoryProvider.get());

          case 4: // app.galvenor.EmailSubscriptionStatus
          return (T) new app.galvenor.EmailSubscriptionStatus(appComponentImpl.notificationRepositoryProvider.get());

          case 5: // app.logging.ExceptionLogger
          // ExceptionLogger as an adapter over AppLogger.
          return (T) app.di12.CoreModule.INSTANCE.asAppLog(appComponentImpl.appLoggerProvider.get());

          case 6: // account.AccountEditView
          // Preferences are passed twice, as two different parameters of
          // provideAccountLocalDataSource.
          return (T) app.di.AccountModule.INSTANCE.provideAccountLocalDataSource(appComponentImpl.contextProvider.get(), appComponentImpl.preferencesProvider.get(), appComponentImpl.preferencesProvider.get(), appComponentImpl.gsonProvider.get(), appComponentImpl.localeSettingSupplierProvider.get());

          case 7: // app.auth3.AuthTokenProvider
          return (T) app.di.LocalizationModule3.provideLocalizationAccountDataSource(appComponentImpl.accountEditViewProvider.get());

          case 8: // onboarding.di.FeatureDependenciesImpl
          // Ten inputs, all read now; among them the three subscription sources, which are the
          // status objects of cases 2 to 4.
          return (T) new onboarding.di.FeatureDependenciesImpl(appComponentImpl.contextProvider.get(), appComponentImpl.pushTokenApiProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.preferencesProvider.get(), appComponentImpl.pushTokenSourceProvider.get(), appComponentImpl.pushSubscriptionSourceProvider.get(), appComponentImpl.marketingSubscriptionSourceProvider.get(), appComponentImpl.subscriptionStatusSourceProvider.get(), appComponentImpl.localizationSettingSupplierProvider.get(), appComponentImpl.messageSourceProvider.get());

          case 9: // app.travel3.TravelApi
          return (T) app.di.PriorityCitizenshipModule.createPriorityCitizenships(appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.getPriorityCitizenshipsUseCaseProvider.get());

          case 10: // account.CredentialValidator
          return (T) app.di.AccountModule.INSTANCE.provideCredentialHelper();

          case 11: // utm.UtmParamsManager
          // The UTM params manager is an AttributionStorage over preferences.
          return (T) new analytics.attribution.AttributionStorage(appComponentImpl.preferencesProvider.get());

          case 12: // app.analytics2.EventTracker
          // EventTracker is a Kotlin object.
          return (T) app.analytics2.EventTracker.INSTANCE;

          case 13: // app.deeplink.ConfigStringSource
          return (T) new app.deeplink.ConfigStringSource(appComponentImpl.appConfigRepoProvider.get());

          case 14: // analytics3.AnalyticsFacade
          return (T) new analytics3.AnalyticsFacade(appComponentImpl.applicationProvider.get(), appComponentImpl.appLoggerProvider.get(), appComponentImpl.utmParamsManagerProvider.get(), appComponentImpl.analyticsAggregatorProvider.get(), appComponentImpl.configStringSourceProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 15: // analytics.tracking.GeoSearchAnalytics
          return (T) new analytics.tracking.GeoSearchAnalytics(appComponentImpl.analyticsEventLoggerProvider.get(), appComponentImpl.settingsProviderProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.utmParamsManagerProvider.get());

          case 16: // analyticsapi.UserPropertiesStore
          return (T) new analyticsapi.UserPropertiesStore();

          case 17: // app.presenters.CitizenshipApi
          return (T) app.di.CitizenshipModule.createCitizenshipService(appComponentImpl.retrofitFactoryProvider.get(), appComponentImpl.bookingAndPaymentHostProvider.get());

          case 18: // countries.CachedCountrySearchRepository
          return (T) new countries.CachedCountrySearchRepository(appComponentImpl.countryRepositoryProvider2.get());

          case 19: // analytics3.AnalyticsManager
          // Thirteen inputs; reading them may build the aggregator, the facade and others on first
          // use.
          return (T) new analytics3.AnalyticsManager(appComponentImpl.applicationProvider.get(), appComponentImpl.appLoggerProvider.get(), appComponentImpl.preferencesProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.analyticsAggregatorProvider.get(), appComponentImpl.sessionAnalyticsProvider.get(), appComponentImpl.analyticsEventLoggerProvider.get(), appComponentImpl.userPropertiesAnalyticsProvider.get(), appComponentImpl.utmParamsManagerProvider.get(), appComponentImpl.connectivityProvider.get(), appComponentImpl.localizationSettingSupplierProvider.get(), appComponentImpl.countryRepositoryProvider.get(), appComponentImpl.eventBusProvider.get());

          case 20: // app.bookingpayment.remote.RemoteBookingAndPaymentDataSource
          return (T) new app.bookingpayment.remote.RemoteBookingAndPaymentDataSource(appComponentImpl.bookingAndPaymentHostProvider.get(), appComponentImpl.bookingAndPaymentApiProvider.get(), appComponentImpl.localizationSettingSupplierProvider.get());

          case 21: // ru.zenvinex.data.room.ZenvinexRoomDatabase
          return (T) app.di.DatabaseModule.INSTANCE.buildDatabase(appComponentImpl.contextProvider.get());

          case 22: // app.data.order.OrderDaoImpl
          return (T) new app.data.order.OrderDaoImpl(appComponentImpl.roomDatabaseProvider.get());

          case 23: // app.order2.OrderRepository
          return (T) app.di.DatabaseModule.INSTANCE.provideOrdersRepository(appComponentImpl.tripDaoProvider.get(), appComponentImpl.orderDaoProvider.get());

          case 24: // app.booking4.DefaultLoader
          return (T) new app.booking4.DefaultLoader();

          case 25: // ru.zenvinex.api_impl.pdf.PdfDataSourceImpl
          return (T) new ru.zenvinex.api_impl.pdf.PdfDataSourceImpl(appComponentImpl.pdfApiProvider.get(), appComponentImpl.pdfLoadingHostProvider.get());

          case 26: // booking.pdf.BookingPdfRepository
          return (T) new booking.pdf.BookingPdfRepository(appComponentImpl.pdfTypeToolProvider.get(), appComponentImpl.pdfDataSourceProvider.get(), appComponentImpl.fileAttachmentApiProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.contextProvider.get(), appComponentImpl.schedulerProvider.get());

          case 27: // mindboxapi.AccountProvider
          return (T) di.GalvenorModule.INSTANCE.createAccountProvider();

          case 28: // account.AccountView
          return (T) app.di.AccountModule.INSTANCE.provideAccount(appComponentImpl.preferencesProvider.get(), appComponentImpl.notificationsInteractorProvider.get(), appComponentImpl.cityRepositoryProvider.get(), appComponentImpl.socialProfileApiProvider.get(), appComponentImpl.noArgActionProvider.get(), appComponentImpl.credentialValidatorProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.orderRepositoryProvider.get(), appComponentImpl.accountApi2Provider.get(), appComponentImpl.errorReporterProvider.get(), appComponentImpl.accountEditViewProvider.get(), appComponentImpl.authApiProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.accountProviderProvider.get(), appComponentImpl.messageSourceProvider.get());

          case 29: // ancillary.mapper.CyroviaApi
          return (T) app.postsale.PostsaleModule.provideRestApi(appComponentImpl.baseUrlProviderProvider.get(), appComponentImpl.retrofitFactoryProvider.get());

          case 30: // cyrovia.flow.AncillaryRepository
          return (T) app.postsale.PostsaleModule.provideAncRepo(appComponentImpl.ancillaryApiProvider.get());

          case 31: // cyrovia.flow.CyroviaLoader
          return (T) app.postsale.PostsaleModule.provideAncSelection(appComponentImpl.ancillaryRepositoryProvider.get());

          case 32: // app.navigation.AppNavigator
          return (T) app.di.AppNavigation.INSTANCE.provideAppRouter(appComponentImpl.tabNavigatorCacheProvider.get());

          case 33: // ru.zenvinex.mainflow.common.view.MainFlowRouter
          return (T) new ru.zenvinex.mainflow.common.view.MainFlowRouter(appComponentImpl.accountViewProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.callbacksProvider.get());

          case 34: // app.filters.DateUpdater
          return (T) app.di.SearchModule2.provideSearchBackend(appComponentImpl.appDependenciesProvider.get());

          case 35: // searchform.SearchFormComponentDependenciesImpl
          return (T) new searchform.SearchFormComponentDependenciesImpl(appComponentImpl.getSearchFormUseCaseProvider.get(), appComponentImpl.preferencesProvider.get(), appComponentImpl.dateUpdaterProvider.get());

          case 36: // searchform.SearchFormComponent
          return (T) app.di.SearchFormModule.createSearchFormComponent(appComponentImpl.searchFormComponentDependenciesProvider.get());

          case 37: // app.hotel.link.CountryDistinguisher
          return (T) app.di.DomainModule.INSTANCE.provideCityRepository(appComponentImpl.cityFetcherProvider.get(), appComponentImpl.suggestsDependenciesProvider.get());

          case 38: // app.hotel.link.LinkFactory
          return (T) app.di.DomainModule.INSTANCE.provideSearchFormPresenter(appComponentImpl.accountViewProvider.get(), appComponentImpl.cityFetcherProvider.get(), appComponentImpl.searchFormStoreProvider.get(), appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.countryDistinguisherProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 39: // app.hotel.link.DestinationResolver
          return (T) app.di.DomainModule.INSTANCE.provideSearchFormRules(appComponentImpl.searchFormStoreProvider.get(), appComponentImpl.countryDistinguisherProvider.get());

          case 40: // cyrovia.di.CyroviaApi
          return (T) new cyrovia.di.CyroviaApi(appComponentImpl.baseUrlProvider.get(), appComponentImpl.retrofitFactoryProvider.get());

          case 41: // cyrovia.di.AncOrderTokenStore
          return (T) new cyrovia.di.AncOrderTokenStore(appComponentImpl.appLoggerProvider.get());

          case 42: // cyrovia.di.PassengersStore
          return (T) new cyrovia.di.PassengersStore();

          case 43: // cyrovia.di.DefaultExternalDependencies
          return (T) new cyrovia.di.DefaultExternalDependencies(appComponentImpl.retrofitFactoryProvider.get(), appComponentImpl.appLoggerProvider.get(), appComponentImpl.baseUrlConfigProvider.get(), appComponentImpl.appConfigRepoProvider.get());

          case 44: // resources.ContextResourceProvider
          return (T) new resources.ContextResourceProvider(appComponentImpl.contextProvider.get());

          case 45: // analytics.tracking.ProfileSettingsAnalytics
          return (T) new analytics.tracking.ProfileSettingsAnalytics(appComponentImpl.analyticsEventLoggerProvider.get());

          case 46: // order.analytics.OrderAnalyticsTracker
          return (T) new order.analytics.OrderAnalyticsTracker(appComponentImpl.analyticsEventLoggerProvider.get());

          case 47: // app.order.state.PaymentStore
          return (T) new app.order.state.PaymentStore();

          case 48: // app.order.state.OrderStore
          return (T) new app.order.state.OrderStore(appComponentImpl.orderRepositoryProvider22.get());

          case 49: // ralvenex.RalveNexStore
          return (T) app.postsale.PostsaleModule.provideStoreSelectionDelegate();

          case 50: // ralvenex.RalveNexViewModel
          return (T) app.postsale.PostsaleModule.provideBookingDelegate(appComponentImpl.bookingRepositoryProvider22.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.ralveNexStoreProvider.get());

          case 51: // app.currency.IsNeedCentUseCase
          return (T) new app.currency.IsNeedCentUseCase();

          case 52: // app.currency.GetCurrencySignByCodeUseCase
          return (T) new app.currency.GetCurrencySignByCodeUseCase();

          case 53: // currency.CurrencyTool
          return (T) app.di.DomainModule.INSTANCE.provideLocalizedPriceFormatter(appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.isNeedCentUseCaseProvider.get(), appComponentImpl.getCurrencySignByCodeUseCaseProvider.get());

          case 54: // ralvenex.BookingSessionStore
          return (T) app.postsale.PostsaleModule.provideCheckingDelegate(appComponentImpl.accountViewProvider.get(), appComponentImpl.ancillaryRepositoryProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.pdfRepositoryProvider.get(), appComponentImpl.bookingRepositoryProvider22.get());

          case 55: // ralvenex.RalveNexObserver
          return (T) app.postsale.PostsaleModule.provideBaggageDelegate(appComponentImpl.ralveNexViewModelProvider.get());

          case 56: // online.selvevia.OnlineRegistrationsSource
          return (T) app.postsale.PostsaleModule.provideOnlineRegistration();

          case 57: // online.selvevia.OnlineRegistrationsListener
          return (T) app.postsale.PostsaleModule.provideOnlineRegistrationDelegate(appComponentImpl.onlineRegistrationsSourceProvider.get());

          case 58: // ancillary3.BaggageAssembler
          return (T) new ancillary3.BaggageAssembler();

          case 59: // ancillary3.RegistrationStateBuilder
          return (T) new ancillary3.RegistrationStateBuilder();

          case 60: // ancillary3.InsuranceAssembler
          return (T) new ancillary3.InsuranceAssembler();

          case 61: // cyrovia.flow.AncillaryMapping
          return (T) app.postsale.PostsaleModule.provideAncDataMapper(appComponentImpl.baggageAssemblerProvider.get(), appComponentImpl.registrationStateBuilderProvider.get(), appComponentImpl.insuranceAssemblerProvider.get());

          case 62: // cyrovia.flow.BookingInteractor
          return (T) app.postsale.PostsaleModule.provideCyroviaInteractor(appComponentImpl.accountViewProvider.get(), appComponentImpl.ancillaryRepositoryProvider.get(), appComponentImpl.bookingSessionStoreProvider.get(), appComponentImpl.ralveNexObserverProvider.get(), appComponentImpl.onlineRegistrationsListenerProvider.get(), appComponentImpl.ancillaryMappingProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.connectivityProvider.get());

          case 63: // cyrovia.flow.PurchaseInteractor
          return (T) app.postsale.PostsaleModule.provideAncTracker(appComponentImpl.ancillaryRepositoryProvider.get(), appComponentImpl.analyticsProvider.get());

          case 64: // inappreview.analytics.InAppReviewShownAnalytics
          return (T) new inappreview.analytics.InAppReviewShownAnalytics(appComponentImpl.analyticsEventLoggerProvider.get());

          case 65: // push.settings.PushSettingsPresenter
          return (T) new push.settings.PushSettingsPresenter(appComponentImpl.accountViewProvider.get(), appComponentImpl.pushNotificationSettingsInteractorProvider.get(), appComponentImpl.mainFlowRouterProvider.get());

          case 66: // app.refund.presenter.RefundFlowPresenter
          return (T) new app.refund.presenter.RefundFlowPresenter(appComponentImpl.bookingRepositoryProvider2.get(), appComponentImpl.orderPaymentDetailsStoreProvider.get(), appComponentImpl.analyticsEventLoggerProvider.get());

          case 67: // app.account.analytics.CompositeAccountAnalytics
          return (T) new app.account.analytics.CompositeAccountAnalytics(appComponentImpl.analyticsEventLoggerProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 68: // account.json.ReferralLinkBuilder
          return (T) app.di.DomainModule.INSTANCE.provideBaseUrlInterceptor(appComponentImpl.baseUrlConfigProvider.get());

          case 69: // app.galvenor.GalvenorPushTokenRegistrar
          return (T) new app.galvenor.GalvenorPushTokenRegistrar(appComponentImpl.notificationRepositoryProvider.get());

          case 70: // app.galvenor.GalvenorMessageTrigger
          return (T) new app.galvenor.GalvenorMessageTrigger(appComponentImpl.notificationRepositoryProvider.get());

          case 71: // notifications.NotificationDisplay
          return (T) new notifications.NotificationDisplay(appComponentImpl.contextProvider.get(), appComponentImpl.messageTriggerProvider.get(), appComponentImpl.iconResourcesProvider.get(), appComponentImpl.appLoggerProvider.get());

          case 72: // app.push2.PushNotificationHandler
          return (T) app.di.PushNotificationsModule.INSTANCE.createPushNotificationsDelegate(appComponentImpl.accountViewProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.pushTokenRegistrarProvider.get(), appComponentImpl.notificationsInteractorProvider.get(), appComponentImpl.notificationDisplayProvider.get(), appComponentImpl.chainHandlerProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.specialServiceViewProvider.get());

          case 73: // subscriptions.api.FavouriteSearch
          return (T) app.di.FavouritePriceModule.createFavouriteBraraRiaRepository(appComponentImpl.preferencesProvider.get(), appComponentImpl.widgetRefresherProvider.get());

          case 74: // app.search3.SearchQueryUpdater
          return (T) app.di.SearchFormModule.searchFormState(appComponentImpl.searchFormComponentProvider.get());

          case 75: // app.search.pricesubs.BraraRiaInteractor
          return (T) app.di.FavouritePriceModule.createPriceSearchService(appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.subscriptionRepositoryProvider.get(), appComponentImpl.favouriteSearchProvider.get(), appComponentImpl.searchSessionRepositoryProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.messageSourceProvider.get());

          case 76: // app.di.RouteFactory
          return (T) new app.di.RouteFactory(appComponentImpl.appDependenciesProvider);

          case 77: // orders.OrdersCache
          return (T) new orders.OrdersCache();

          case 78: // search.SearchHistoryStore
          return (T) new search.SearchHistoryStore();

          case 79: // chat.ChatInteractor
          return (T) new chat.ChatInteractor();

          case 80: // support.SupportRepository
          return (T) new support.SupportRepository();

          case 81: // tickets.TicketsInteractor
          return (T) new tickets.TicketsInteractor();

          case 82: // promo.PromoRepository
          return (T) new promo.PromoRepository();

          case 83: // onboarding.PrefsOnboardingRepository
          return (T) new onboarding.PrefsOnboardingRepository(appComponentImpl.preferencesProvider.get());

          case 84: // settings.SettingsRepository
          return (T) new settings.SettingsRepository();

          case 85: // stories.StoriesRepository
          return (T) new stories.StoriesRepository();

          case 86: // favorites.FavoritesRepository
          return (T) new favorites.FavoritesRepository();

          case 87: // subscriptions.analytics.SubscriptionAnalytics
          return (T) app.di.AnalyticsModule.PROVIDERS.createSearchAnalytics(appComponentImpl.accountViewProvider.get(), appComponentImpl.analyticsEventLoggerProvider.get(), appComponentImpl.searchControllerProvider.get());

          case 88: // app.galvenor.GalvenorMessageActionHandler
          return (T) new app.galvenor.GalvenorMessageActionHandler(appComponentImpl.notificationRepositoryProvider.get());

          case 89: // push.deeplink.PushNotificationHandler
          return (T) new push.deeplink.PushNotificationHandler(appComponentImpl.accountViewProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.sessionAnalyticsProvider.get(), appComponentImpl.subscriptionAnalyticsProvider.get(), appComponentImpl.connectivityProvider.get(), appComponentImpl.messageActionHandlerProvider.get(), appComponentImpl.notificationAnalyticsProvider.get(), appComponentImpl.mainScreenAnalyticsProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 90: // app.search2.SearchInteractor
          return (T) new app.search2.SearchInteractor(appComponentImpl.searchFormStoreProvider.get(), appComponentImpl.searchControllerProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.dateUpdaterProvider.get());

          case 91: // push.deeplink.DeepLinkHandler
          return (T) new push.deeplink.DeepLinkHandler(appComponentImpl.activityProvider.get(), appComponentImpl.accountViewProvider.get(), appComponentImpl.analyticsProvider.get(), appComponentImpl.appLoggerProvider.get(), appComponentImpl.searchSessionRepositoryProvider.get(), appComponentImpl.notificationsInteractorProvider.get(), appComponentImpl.appNavigatorProvider.get(), appComponentImpl.searchFormStoreProvider.get(), appComponentImpl.pushNotificationHandlerProvider2.get(), appComponentImpl.searchInteractorProvider.get(), appComponentImpl.searchControllerProvider.get(), appComponentImpl.sbpBookingTokenStorageProvider.get(), appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.emailConfirmerProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.utmParamsManagerProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 92: // passengers.PassengersInteractor
          return (T) new passengers.PassengersInteractor();

          case 93: // app.booking.passenger2.PassengerValidator
          return (T) app.booking.passenger2.PassengerValidator.INSTANCE;

          case 94: // airports.AirportsSearch
          return (T) new airports.AirportsSearch();

          case 95: // orders.OrdersRepository
          return (T) new orders.OrdersRepository();

          case 96: // bonuses.BonusesRepository
          return (T) new bonuses.BonusesRepository();

          case 97: // account.AccountInteractor
          return (T) new account.AccountInteractor();

          case 98: // profile.ProfileRepository
          return (T) new profile.ProfileRepository();

          case 99: // calendar.CalendarRepository
          return (T) new calendar.CalendarRepository();

          case 100: // searchform.SearchFormRouter
          return (T) new searchform.SearchFormRouter();

          case 101: // passengers.PassengersRepository
          return (T) new passengers.PassengersRepository();

          case 102: // storage.StorageRepository
          return (T) new storage.StorageRepository();

          case 103: // insurance.InsuranceRepository
          return (T) new insurance.InsuranceRepository();

          case 104: // documents.DocumentsCache
          return (T) new documents.DocumentsCache();

          case 105: // results.ResultsRepository
          return (T) new results.ResultsRepository();

          case 106: // citizenshipdata.CitizenshipsRepository
          return (T) new citizenshipdata.CitizenshipsRepository();

          case 107: // refunds.RefundsRepository
          return (T) new refunds.RefundsRepository();

          case 108: // app.account.analytics.EmailAnalytics
          return (T) new app.account.analytics.EmailAnalytics(appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.analyticsEventLoggerProvider.get());

          case 109: // documents.DocumentsInteractor
          return (T) new documents.DocumentsInteractor();

          case 110: // tickets.TicketsRepository
          return (T) new tickets.TicketsRepository();

          case 111: // geolocation.GeolocationSource
          return (T) new geolocation.GeolocationSource();

          case 112: // payment.PaymentCardGateway
          return (T) new payment.PaymentCardGateway();

          case 113: // app.deps.SearchDepsImpl
          return (T) new app.deps.SearchDepsImpl(appComponentImpl.lpcHostProvider.get(), appComponentImpl.retrofitFactoryProvider.get(), appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.exceptionLoggerProvider.get());

          case 114: // webview.WebViewLauncher
          return (T) new webview.WebViewLauncher();

          case 115: // news.NewsRepository
          return (T) new news.NewsRepository();

          case 116: // feedback.FeedbackRepository
          return (T) new feedback.FeedbackRepository();

          case 117: // payment.PaymentOptions
          return (T) new payment.PaymentOptions();

          case 118: // location.LocationSource
          return (T) app.payment.di.CacheModule.INSTANCE.provideLocationSource(appComponentImpl.applicationProvider.get());

          case 119: // cache.CacheManager
          return (T) new cache.CacheManager();

          case 120: // baggage.BaggageRepository
          return (T) new baggage.BaggageRepository();

          case 121: // permissions.PermissionsChecker
          return (T) new permissions.PermissionsChecker();

          case 122: // airlines.AirlinesCache
          return (T) new airlines.AirlinesCache();

          case 123: // seats.SeatsRepository
          return (T) new seats.SeatsRepository();

          case 124: // notifications.NotificationsRepository
          return (T) new notifications.NotificationsRepository();

          case 125: // orders.OrdersInteractor
          return (T) new orders.OrdersInteractor();

          case 126: // baggage.BaggageInteractor
          return (T) new baggage.BaggageInteractor();

          case 127: // documents.DocumentsRepository
          return (T) new documents.DocumentsRepository();

          case 128: // app.search.impl.SearchConfigProvider
          return (T) new app.search.impl.SearchConfigProvider(appComponentImpl.appConfigRepoProvider.get());

          case 129: // app.search.impl.UtmParamProvider
          return (T) new app.search.impl.UtmParamProvider(appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 130: // app.search.mapping.SearchRequestMapper
          return (T) new app.search.mapping.SearchRequestMapper(appComponentImpl.filtersHolderProvider.get(), appComponentImpl.resultProviderProvider.get());

          case 131: // app.search.impl.SearchEventTracker
          return (T) new app.search.impl.SearchEventTracker(appComponentImpl.searchSessionIdHolderProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.eventBusProvider.get());

          case 132: // search.repository.SearchRepository
          return (T) new search.repository.SearchRepository(appComponentImpl.searchApiProvider.get(), appComponentImpl.searchRequestMapperProvider.get(), appComponentImpl.searchCallbackProvider.get(), appComponentImpl.factoryProvider22.get());

          case 133: // reviews.ReviewsRepository
          return (T) new reviews.ReviewsRepository();

          case 134: // routes.RouteResolver
          return (T) new routes.RouteResolver();

          case 135: // receipts.ReceiptsRepository
          return (T) new receipts.ReceiptsRepository();

          case 136: // logging.EventLogger
          return (T) new logging.EventLogger();

          case 137: // mainanalytics.MainScreenAnalytics
          return (T) new mainanalytics.MainScreenAnalytics();

          case 138: // hotels.HotelsRepository
          return (T) new hotels.HotelsRepository();

          case 139: // airports.AirportsRepository
          return (T) new airports.AirportsRepository();

          case 140: // pricealerts.PriceAlertsRepository
          return (T) new pricealerts.PriceAlertsRepository();

          case 141: // airlines.AirlineLogoLoader
          return (T) airlines.AirlineLogoLoader.INSTANCE;

          case 142: // analytics.ConfigRepository
          return (T) new analytics.ConfigRepository();

          case 143: // appsettings.LocalizationSettingsGateway
          return (T) app.di.LocalizationModule3.provideLocalizationSettingsGateway(appComponentImpl.localizationSettingComponentProvider.get());

          case 144: // prices.PricesRepository
          return (T) new prices.PricesRepository();

          case 145: // cashback.CashbackRepository
          return (T) new cashback.CashbackRepository();

          case 146: // credentials.CredentialsManager
          return (T) new credentials.CredentialsManager();

          case 147: // passengers.PassengerFormatter
          return (T) new passengers.PassengerFormatter();

          case 148: // chat.ChatRepository
          return (T) new chat.ChatRepository();

          case 149: // results.ResultsFilter
          return (T) new results.ResultsFilter();

          case 150: // search.SearchParamsStore
          return (T) new search.SearchParamsStore();

          case 151: // insurance.InsuranceInteractor
          return (T) new insurance.InsuranceInteractor();

          case 152: // mainflow.MainFlowState
          return (T) new mainflow.MainFlowState();

          case 153: // trips.TripsRepository
          return (T) new trips.TripsRepository();

          case 154: // bookingflow.BookingPriceCalculator
          return (T) new bookingflow.BookingPriceCalculator();

          case 155: // trips.TripsInteractor
          return (T) new trips.TripsInteractor();

          case 156: // fares.FaresRepository
          return (T) new fares.FaresRepository();

          case 157: // airlines.AirlinesRepository
          return (T) new airlines.AirlinesRepository();

          case 158: // schedule.ScheduleRepository
          return (T) new schedule.ScheduleRepository();

          case 159: // recentsearches.RecentSearchesRepository
          return (T) new recentsearches.RecentSearchesRepository();

          case 160: // app.dialog2.PriceFormatter
          return (T) app.dialog2.PriceFormatter.INSTANCE;

          case 161: // tariffs.TariffsRepository
          return (T) new tariffs.TariffsRepository();

          case 162: // citizenshipdata.CitizenshipsCache
          return (T) new citizenshipdata.CitizenshipsCache();

          case 163: // app.account.analytics.AuthAnalytics
          return (T) new app.account.analytics.AuthAnalytics(appComponentImpl.analyticsEventLoggerProvider.get());

          case 164: // hotels.HotelsInteractor
          return (T) new hotels.HotelsInteractor();

          case 165: // ru.zenvinex.tools.browser.BrowserNavigator
          return (T) new ru.zenvinex.tools.browser.BrowserNavigator();

          case 166: // orders.OrdersUpdater
          return (T) new orders.OrdersUpdater();

          case 167: // appconfig.AppConfigRepository
          return (T) new appconfig.AppConfigRepository();

          case 168: // pushes.PushTokenRepository
          return (T) new pushes.PushTokenRepository();

          case 169: // hotels.HotelsHistory
          return (T) new hotels.HotelsHistory();

          case 170: // services.AdditionalServicesRepository
          return (T) new services.AdditionalServicesRepository();

          case 171: // ratings.RatingsRepository
          return (T) new ratings.RatingsRepository();

          case 172: // device.DeviceInfoProvider
          return (T) new device.DeviceInfoProvider();

          case 173: // app.document.validation.DocumentsValidator
          return (T) app.document.validation.DocumentsValidator.INSTANCE;

          case 174: // passengers.PassengersCache
          return (T) new passengers.PassengersCache();

          case 175: // contacts.ContactsRepository
          return (T) new contacts.ContactsRepository();

          case 176: // hotels.HotelsSearch
          return (T) new hotels.HotelsSearch();

          case 177: // entityresolver.EntityResolver
          return (T) app.di.CoreProviders.INSTANCE.createSettingsStore(appComponentImpl.contextProvider.get(), appComponentImpl.roamingOrdersRefresherProvider.get());

          case 178: // chat.ChatHistory
          return (T) new chat.ChatHistory();

          case 179: // chat.ChatSettings
          return (T) new chat.ChatSettings();

          case 180: // assistant2.ChatComponent
          // The chat's host is the assistant's, as its host provider gives it (with the debug panel's URL overrides).
          return (T) assistant.AssistantModule.INSTANCE.createComponent(new baseurl.BaseUrlConfigProvider() {
            @Override public baseurl.BaseUrlConfig getBaseUrlConfig() { return appComponentImpl.baseUrlConfigProviderProvider.get().getBaseUrlConfig().withAssistantHost(appComponentImpl.assistantHostProvider.get().provideBaseUrl()); }
            @Override public String getBaseUrl() { return appComponentImpl.baseUrlConfigProviderProvider.get().getBaseUrl(); }
          }, appComponentImpl.accountViewProvider.get(), appComponentImpl.exceptionLoggerProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.geoLocationRepositoryProvider.get(), appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.okHttpClientProvider.get(), appComponentImpl.applicationProvider.get());

          case 181: // app.chat2.ChatSource
          return (T) assistant.AssistantModule.INSTANCE.provideRouter(appComponentImpl.chatComponentProvider.get());

          case 182: // citizenship.data.CitizenshipProvider
          return (T) new citizenship.data.CitizenshipProvider();

          case 183: // assistant.chat.CloseChatUseCase
          return (T) assistant.AssistantModule.INSTANCE.provideSessionStore(appComponentImpl.chatComponentProvider.get());

          case 184: // airline.api.GetAirlinesByCodes
          return (T) new airline.api.GetAirlinesByCodes(appComponentImpl.airlinesRepoProvider.get());

          case 185: // airline.api.GetAirlineCodes
          return (T) new airline.api.GetAirlineCodes(appComponentImpl.airlinesRepoProvider.get());

          case 186: // search.deps.SearchDependenciesImpl
          return (T) new search.deps.SearchDependenciesImpl(appComponentImpl.baseUrlProviderProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.exceptionLoggerProvider.get(), appComponentImpl.searchControllerProvider.get(), appComponentImpl.gsonProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.geoSuggestsProvider.get());

          case 187: // suggestion.CountriesSearch
          return (T) app.di.CitizenshipModule.createCitizenshipRepository(appComponentImpl.countrySearchRepositoryProvider.get());

          case 188: // auth.smartlock.SmartLockApi
          return (T) app.di.AccountModule.INSTANCE.provideStorageHelper(appComponentImpl.contextProvider.get());

          case 189: // app.booking.di.EmailConfirmationViewModel
          return (T) new app.booking.di.EmailConfirmationViewModel(appComponentImpl.accountViewProvider.get(), appComponentImpl.appNavigatorProvider.get(), appComponentImpl.notificationsInteractorProvider.get(), appComponentImpl.sessionAnalyticsProvider.get());

          case 190: // flags.FeatureFlagSource
          return (T) app.di.SearchModule2.provideSearchNavigator(appComponentImpl.appDependenciesProvider.get());

          case 191: // app.screens.AnalyticsScreen
          return (T) new app.screens.AnalyticsScreen(appComponentImpl.analyticsEventLoggerProvider.get());

          case 192: // links.LinkBuilder
          return (T) new links.LinkBuilder();

          case 193: // mainscreen.MainScreenAnalytics
          return (T) new mainscreen.MainScreenAnalytics(appComponentImpl.analyticsProvider.get());

          case 194: // assistant.chat.OpenChatUseCase
          return (T) assistant.AssistantModule.INSTANCE.provideMessageStore(appComponentImpl.chatComponentProvider.get());

          case 195: // ordermodel.OrderMapper
          return (T) new ordermodel.OrderMapper();

          case 196: // analytics.tracking.ProfileAnalytics
          return (T) new analytics.tracking.ProfileAnalytics(appComponentImpl.analyticsEventLoggerProvider.get());

          case 197: // app.search5.SearchComponent
          return (T) app.di.SearchFormModule2.createSearchFormComponent(appComponentImpl.searchFormStoreProvider.get(), appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.retrofitFactoryProvider.get(), appComponentImpl.baseUrlProviderProvider.get(), appComponentImpl.searchCallbackProvider2.get());

          case 198: // pricemap.data.PriceMapDataSource
          return (T) app.di.SearchFormModule2.SearchFormProviders.INSTANCE.searchFormEvents(appComponentImpl.searchComponentProvider.get());

          case 199: // promo.PromoStore
          return (T) new promo.PromoStore();

          case 200: // app.search.pricesubs.BraraRiaAvailability
          return (T) new app.search.pricesubs.BraraRiaAvailability(appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.searchControllerProvider.get(), appComponentImpl.function1Provider.get(), appComponentImpl.localizationSettingSupplierProvider.get());

          case 201: // app.search.pricesubs.PriceSubsStateInteractor
          return (T) new app.search.pricesubs.PriceSubsStateInteractor(appComponentImpl.braraRiaInteractorProvider.get(), appComponentImpl.accountViewProvider.get(), appComponentImpl.searchSessionRepositoryProvider.get(), appComponentImpl.braraRiaAvailabilityProvider.get());

          case 202: // airline.api.GetAirlineByCode
          return (T) new airline.api.GetAirlineByCode(appComponentImpl.airlinesRepoProvider.get());

          case 203: // assistant.chat.ReconnectChatUseCase
          return (T) assistant.AssistantModule.INSTANCE.provideEventSource(appComponentImpl.chatComponentProvider.get());

          case 204: // retry.RetryPolicy
          return (T) new retry.RetryPolicy();

          case 205: // analytics.tracking.SearchResultsAnalyticsTracker
          return (T) new analytics.tracking.SearchResultsAnalyticsTracker(appComponentImpl.appEnvironmentRepositoryProvider.get(), appComponentImpl.analyticsEventLoggerProvider.get(), appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.searchControllerProvider.get());

          case 206: // app.search.pricesubs.SubscriptionStatusUseCase
          return (T) new app.search.pricesubs.SubscriptionStatusUseCase(appComponentImpl.connectivityProvider.get(), appComponentImpl.searchSessionRepositoryProvider.get(), appComponentImpl.braraRiaInteractorProvider.get());

          case 207: // assistant.chat.SendMessageUseCase
          return (T) assistant.AssistantModule.INSTANCE.provideUiState(appComponentImpl.chatComponentProvider.get());

          case 208: // app.auth.flow.SignInUseCase
          return (T) new app.di14.AuthFeatureModule().createAuthFeature(appComponentImpl.authServiceProvider.get());

          case 209: // app.search.pricesubs.SearchWithSubscriptions
          return (T) new app.search.pricesubs.SearchWithSubscriptions(appComponentImpl.accountViewProvider.get(), appComponentImpl.notificationsInteractorProvider.get(), appComponentImpl.connectivityProvider.get(), appComponentImpl.searchSessionRepositoryProvider.get(), appComponentImpl.braraRiaInteractorProvider.get(), appComponentImpl.geoSuggestsProvider.get());

          case 210: // analytics.tracking.ExternalNavigationTracker
          return (T) new analytics.tracking.ExternalNavigationTracker(appComponentImpl.analyticsEventLoggerProvider.get());

          case 211: // app.galvenor.GalvenorSyncAction
          return (T) new app.galvenor.GalvenorSyncAction(appComponentImpl.notificationRepositoryProvider.get());

          case 212: // app.galvenor.SearchTripsReporterImpl
          return (T) new app.galvenor.SearchTripsReporterImpl(appComponentImpl.notificationRepositoryProvider.get(), appComponentImpl.baseUrlConfigProvider.get());

          case 213: // app.search.impl.SearchAnalyticsTracker
          return (T) new app.search.impl.SearchAnalyticsTracker(appComponentImpl.searchActionsProvider.get(), appComponentImpl.searchTripsReporterProvider.get(), appComponentImpl.searchSessionRepositoryProvider.get(), appComponentImpl.appConfigRepoProvider.get());

          case 214: // analytics.tracking.ProfileChangeAnalyticsTracker
          return (T) new analytics.tracking.ProfileChangeAnalyticsTracker(appComponentImpl.analyticsEventLoggerProvider.get());

          case 215: // inappreview.analytics.InAppReviewAnalyticsTracker
          return (T) new inappreview.analytics.InAppReviewAnalyticsTracker(appComponentImpl.analyticsEventLoggerProvider.get());

          case 216: // airline.api.SearchAirlines
          return (T) new airline.api.SearchAirlines(appComponentImpl.airlinesRepoProvider.get());

          case 217: // activitydi.ActivityConfiguration
          return (T) new activitydi.ActivityConfiguration(appComponentImpl.applicationInfo2Provider.get());

          case 218: // app.account.analytics.CheckboxAnalytics
          return (T) new app.account.analytics.CheckboxAnalytics(appComponentImpl.analyticsEventLoggerProvider.get());

          case 219: // app.deeplink.AppsFlyerManager
          return (T) new app.deeplink.AppsFlyerManager(appComponentImpl.applicationProvider.get(), appComponentImpl.utmParamsManagerProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 220: // analytics3.ActivityTracking
          return (T) new analytics3.ActivityTracking(appComponentImpl.analyticsManagerProvider.get());

          case 221: // app.settings2.ThemeRepository
          return (T) new app.settings2.ThemeRepository(appComponentImpl.preferencesProvider.get());

          case 222: // app.messaging.AppMessages
          return (T) new app.messaging.AppMessages();

          case 223: // app.analytics.AnalyticsScreenTracker
          return (T) new app.analytics.AnalyticsScreenTracker(appComponentImpl.analyticsProvider.get());

          case 224: // app.main.AppSessionTracker
          return (T) new app.main.AppSessionTracker(appComponentImpl.analyticsProvider.get());

          case 225: // widget.WidgetService
          return (T) new widget.WidgetService();

          case 226: // analytics.tracking.SupportAnalytics
          return (T) new analytics.tracking.SupportAnalytics(appComponentImpl.analyticsEventLoggerProvider.get());

          case 227: // booking.source.BookingDataSource
          return (T) app.di.StaticTextsModule.INSTANCE.provideStaticTexts(appComponentImpl.featureDependenciesProvider.get());

          case 228: // app.html.StringConverter
          return (T) app.di.MiscModule.INSTANCE.provideLoggerFactory();

          case 229: // app.agreement.AgreementDecorator
          return (T) app.di.MiscModule.INSTANCE.provideDeepLinkHandler(appComponentImpl.contextProvider.get());

          case 230: // searchform.SearchFormNavigatorImpl
          return (T) new searchform.SearchFormNavigatorImpl(appComponentImpl.appNavigatorProvider.get());

          case 231: // app.search.subscription.BraraRiaPresenter2
          return (T) new app.search.subscription.BraraRiaPresenter2(appComponentImpl.searchControllerProvider.get(), appComponentImpl.accountViewProvider.get(), appComponentImpl.subscriptionAnalyticsProvider.get(), appComponentImpl.connectivityProvider.get(), appComponentImpl.braraRiaInteractorProvider.get(), appComponentImpl.notificationsInteractorProvider.get(), appComponentImpl.appNavigatorProvider.get(), appComponentImpl.searchSessionRepositoryProvider.get(), appComponentImpl.geoSuggestsProvider.get(), appComponentImpl.braraRiaAvailabilityProvider.get(), new app.search.pricesubs.PriceSubsFilterChecker(appComponentImpl.appConfigRepoProvider.get()));

          case 232: // app.inject.ContentSupplier
          return (T) app.di.activity.FlowModule.createViewModelHolder(appComponentImpl.braraRiaPresenter2Provider.get());

          case 233: // app.search.impl.SearchRestartOnLocaleChange
          return (T) new app.search.impl.SearchRestartOnLocaleChange(appComponentImpl.searchControllerProvider.get(), appComponentImpl.searchRestarterProvider.get(), appComponentImpl.localizationSettingSupplierProvider.get());

          case 234: // galvenor.GalvenorPlatform
          return (T) di.GalvenorModule.INSTANCE.createInitializer(appComponentImpl.applicationProvider.get(), appComponentImpl.appEnvironmentRepositoryProvider.get());

          case 235: // cyrovia.di.CyroviaDependencies
          return (T) app.di.DepsProvider.INSTANCE.createDepsComponent(appComponentImpl.defaultExternalDependenciesProvider.get());

          case 236: // restart.SearchRestarter
          return (T) new restart.LocaleSearchRestarter(appComponentImpl.searchControllerProvider.get(), appComponentImpl.localizationSettingSupplierProvider.get());

          case 237: // analytics.RoutesAnalytics
          return (T) new analytics.RoutesAnalytics(appComponentImpl.analyticsProvider.get());

          case 238: // routes.di.RoutesSearchComponent
          return (T) app.di.SearchModule.Companion.provideSearchComponent(appComponentImpl.retrofitFactoryProvider.get(), appComponentImpl.landingHostProvider.get(), appComponentImpl.localizationSettingSupplierProvider.get(), appComponentImpl.searchFormStoreProvider.get(), appComponentImpl.routesAnalyticsProvider.get());

          case 239: // routes.search.RoutesSearchStore
          return (T) app.di.SearchModule.SearchModuleImpl.INSTANCE.provideSearchApi(appComponentImpl.routesSearchComponentProvider.get());

          case 240: // app.search2.TrendingRoutesLoader
          return (T) new app.search2.TrendingRoutesLoader(appComponentImpl.searchFormStoreProvider.get(), appComponentImpl.searchControllerProvider.get(), appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.dateUpdaterProvider.get(), appComponentImpl.routesAnalyticsProvider.get(), appComponentImpl.searchHistoryProvider.get());

          case 241: // app.search2.SearchHistoryItemsLoader
          return (T) new app.search2.SearchHistoryItemsLoader(appComponentImpl.searchHistoryProvider.get(), appComponentImpl.geoSuggestsProvider.get());

          case 242: // navigation.MainScreenRouter: the system settings open from the application context, in a new task
          return (T) new navigation.MainScreenRouter(appComponentImpl.appNavigatorProvider.get(), intent -> {
            appComponentImpl.contextProvider.get().startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            return kotlin.Unit.INSTANCE;
          }, appComponentImpl.contextProvider.get().getPackageName());

          case 243: // whatsnewanalytics.WhatsNewAnalytics
          return (T) new whatsnewanalytics.WhatsNewAnalytics(appComponentImpl.analyticsProvider.get());

          case 244: // app.contract.Countable
          return (T) new push.appopen.PushOpenCounter(appComponentImpl.preferencesProvider.get());

          case 245: // appopen.AppOpenedRepository
          return (T) new appopen.AppOpenedRepository(appComponentImpl.countableProvider.get());

          case 246: // app.notifications.PushAccessPolicy
          return (T) new app.notifications.PushAccessPolicy(appComponentImpl.localeSettingSupplierProvider.get(), appComponentImpl.appConfigRepoProvider.get(), appComponentImpl.pushNotificationSettingsInteractorProvider.get(), appComponentImpl.countableProvider.get());

          case 247: // notifications.NeedToShowNotificationBannerUseCase
          return (T) new notifications.NeedToShowNotificationBannerUseCase(appComponentImpl.pushAccessPolicyProvider.get());

          case 248: // mainscreenusecase.IsMainScreenAnimationEnabledUseCase
          return (T) new mainscreenusecase.IsMainScreenAnimationEnabledUseCase(appComponentImpl.appConfigRepoProvider.get());

          case 249: // mainscreenusecase.IsUseOnlyAviaTextsUseCase
          return (T) new mainscreenusecase.IsUseOnlyAviaTextsUseCase(appComponentImpl.appConfigRepoProvider.get());

          case 250: // mainscreenusecase.IsShowStaticSloganUseCase
          return (T) new mainscreenusecase.IsShowStaticSloganUseCase(appComponentImpl.appEnvironmentRepositoryProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
