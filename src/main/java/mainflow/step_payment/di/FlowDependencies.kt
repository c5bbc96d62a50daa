/*
 * Builds the payment step's view models from what its host supplies. builder() returns a Factory
 * whose create wraps a StepPaymentFlow in an anonymous FlowDependencies. That object keeps only
 * the captured StepPaymentFlow. Each call of one of its eight methods constructs a new view model,
 * asking the host for every constructor argument at that moment. Nothing is cached here, so two
 * calls give two view models. Whether their shared arguments are one object depends on the host's
 * accessors.
 */
package mainflow.step_payment.di

import app.booking.status.StatusViewModel
import app.order.options.PaymentLoadingReporter
import app.payment.information.InformationViewModel
import categories.CategoryStatusService
import mainflow.paymentsummary.PaymentSummaryViewModel
import mainflow.step_payment.root.Payment3dsViewModel
import mainflow.step_payment.root.StepPaymentToolbarViewModel
import mainflow.step_payment.root.StepPaymentViewModel
import payment.selector.PaymentSelectorViewModel
import push.settings.PushSettingsPresenter

/**
 * The payment step's graph: each block's view model over the dependencies the host hands out.
 */
internal interface FlowDependencies {

    /**
     * The step's root view model, and the only one here that gets bookingInitializationParams(),
     * fromSource() and geoLocationRepository().
     */
    fun stepPaymentViewModel(): StepPaymentViewModel
    /**
     * Returns a Payment3dsViewModel, the only one here given lastSbpTokenService() and
     * sbpBanksRepository().
     */
    fun payment3dsViewModel(): Payment3dsViewModel
    /**
     * Returns a StepPaymentToolbarViewModel; the OrderLinkLauncher it takes comes from the host's
     * clipboard() accessor.
     */
    fun toolbarViewModel(): StepPaymentToolbarViewModel
    /**
     * Returns a StatusViewModel, built with a PaymentLoadingReporter that is made for it on each
     * call.
     */
    fun statusViewModel(): StatusViewModel
    /**
     * Under this name the graph hands out a PushSettingsPresenter.
     */
    fun optionsViewModel(): PushSettingsPresenter
    /**
     * Returns an InformationViewModel, the only one here given contactDetailsRepository() (a
     * SeatMapHolder).
     */
    fun flowViewModel(): InformationViewModel
    /**
     * Returns a PaymentSelectorViewModel, the only one here given updatePaymentUseCase() and
     * bookingLocalizationRepository().
     */
    fun checkoutViewModel(): PaymentSelectorViewModel
    /**
     * Returns a PaymentSummaryViewModel, which draws on the widest set of host accessors of the
     * eight.
     */
    fun routerViewModel(): PaymentSummaryViewModel

    /**
     * A fun interface, so builder() can return it as a lambda that Kotlin converts to this
     * single-method type.
     */
    fun interface Factory {
        /**
         * Takes the host's StepPaymentFlow. The returned graph reads from it each time a view
         * model is requested, not up front.
         */
        fun create(dependencies: StepPaymentFlow): FlowDependencies
    }

    /**
     * Lets callers reach FlowDependencies.builder() without an instance of the interface.
     */
    companion object {
        /**
         * Every call builds a new view model; StepPaymentFragment keeps the one it gets in its view
         * model store.
         */
        fun builder(): Factory = Factory { dependencies ->
            object : FlowDependencies {
                // CategoryStatusService is made here around orderRepository() on every call, so
                // each StepPaymentViewModel gets its own. No other view model is given
                // orderRepository(). The host's router() and reloadBookingUseCase() go in as
                // bookingRouter and loadBooking.
                override fun stepPaymentViewModel() = StepPaymentViewModel(
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    analyticsEventBroker = dependencies.analyticsEventBroker(),
                    errorLogger = dependencies.errorLogger(),
                    currencyTool = dependencies.currencyTool(),
                    account = dependencies.account(),
                    geoLocationRepository = dependencies.geoLocationRepository(),
                    bookingService = dependencies.bookingService(),
                    payBookingCommandFactory = dependencies.payBookingCommandFactory(),
                    promocodeRepo = dependencies.promocodeRepository(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    bonusesStore = dependencies.bonusesStore(),
                    bookingRepository = dependencies.bookingRepository(),
                    bookingRouter = dependencies.router(),
                    loadBooking = dependencies.reloadBookingUseCase(),
                    restartSearchIntentProvider = dependencies.restartSearchIntentProvider(),
                    categoryStatusService = CategoryStatusService(dependencies.orderRepository()),
                    itineraryRepository = dependencies.itineraryRepository(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    bookingInitializationParams = dependencies.bookingInitializationParams(),
                    fromSource = dependencies.fromSource(),
                    deeplinkInfo = dependencies.deeplinkInfo(),
                    connectivityMonitor = dependencies.connectivityMonitor(),
                )

                // Shares cartRepository(), insurancesRepository(), vipProductRepository() and
                // promocodeRepository() with routerViewModel. Each gets whatever instance the host
                // returns for its own call.
                override fun payment3dsViewModel() = Payment3dsViewModel(
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    errorLogger = dependencies.errorLogger(),
                    paymentRepository = dependencies.paymentRepository(),
                    bookingService = dependencies.bookingService(),
                    deeplinkInfo = dependencies.deeplinkInfo(),
                    analyticsEventBroker = dependencies.analyticsEventBroker(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    bookingRepository = dependencies.bookingRepository(),
                    cartRepository = dependencies.cartRepository(),
                    insurancesRepository = dependencies.insurancesRepository(),
                    vipProductRepository = dependencies.vipProductRepository(),
                    promocodeRepository = dependencies.promocodeRepository(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    lastSbpTokenService = dependencies.lastSbpTokenService(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    sbpBanksRepository = dependencies.sbpBanksRepository(),
                    application = dependencies.application(),
                )

                // The smallest argument list here after the PushSettingsPresenter's three; no
                // analytics broker or payment repository is passed in.
                override fun toolbarViewModel() = StepPaymentToolbarViewModel(
                    bookingRepository = dependencies.bookingRepository(),
                    clipboard = dependencies.clipboard(),
                    errorLogger = dependencies.errorLogger(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                )

                // analyticsEventBroker(), bookingRepository(), itineraryRepository() and
                // getPaymentSummaryUseCase() are each asked for twice: once for the new
                // PaymentLoadingReporter and once for the view model. Whether both calls yield one
                // object depends on the host.
                override fun statusViewModel() = StatusViewModel(
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    bookingRepository = dependencies.bookingRepository(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    connectivityMonitor = dependencies.connectivityMonitor(),
                    loadBooking = dependencies.reloadBookingUseCase(),
                    openItineraryUseCase = dependencies.openItineraryUseCase(),
                    router = dependencies.router(),
                    restartSearchIntentProvider = dependencies.restartSearchIntentProvider(),
                    paymentLoadingReporter = PaymentLoadingReporter(
                        analyticsEventBroker = dependencies.analyticsEventBroker(),
                        bookingRepository = dependencies.bookingRepository(),
                        itineraryRepository = dependencies.itineraryRepository(),
                        paymentRepository = dependencies.paymentRepository(),
                        getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    ),
                    analyticsEventBroker = dependencies.analyticsEventBroker(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    application = dependencies.application(),
                    errorLogger = dependencies.errorLogger(),
                )

                // The only entry built on mainFlowRouter() instead of router(), and the only one
                // that takes pushSettingsInteractor().
                override fun optionsViewModel() = PushSettingsPresenter(
                    account = dependencies.account(),
                    pushSettingsInteractor = dependencies.pushSettingsInteractor(),
                    router = dependencies.mainFlowRouter(),
                )

                // Gets paymentRepository() under that same parameter name, while checkoutViewModel
                // gets the same accessor as bookingPaymentRepository.
                override fun flowViewModel() = InformationViewModel(
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    errorLogger = dependencies.errorLogger(),
                    paymentRepository = dependencies.paymentRepository(),
                    analyticsEventBroker = dependencies.analyticsEventBroker(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    contactDetailsRepository = dependencies.contactDetailsRepository(),
                    bookingRepository = dependencies.bookingRepository(),
                    account = dependencies.account(),
                )

                // Two parameters are fed from accessors with other names: bookingPaymentRepository
                // from paymentRepository() and localizationRepository from
                // bookingLocalizationRepository(). webViewLauncher comes from
                // standAloneWebViewLauncher(), as in routerViewModel.
                override fun checkoutViewModel() = PaymentSelectorViewModel(
                    bookingPaymentRepository = dependencies.paymentRepository(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    localizationRepository = dependencies.bookingLocalizationRepository(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    errorLogger = dependencies.errorLogger(),
                    currencyTool = dependencies.currencyTool(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    bookingRepository = dependencies.bookingRepository(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    router = dependencies.router(),
                    webViewLauncher = dependencies.standAloneWebViewLauncher(),
                    updatePaymentUseCase = dependencies.updatePaymentUseCase(),
                    analyticsEventBroker = dependencies.analyticsEventBroker(),
                )

                // getPaymentSummaryUseCase() feeds two parameters, getPaymentSummary and
                // getPaymentSummaryUseCase. Several others take accessors with different names,
                // such as appConfigurationRepo from appConfigRepo() and openAgreementDialogUseCase
                // from an AgreementTypesLoader.
                override fun routerViewModel() = PaymentSummaryViewModel(
                    bookingRepository = dependencies.bookingRepository(),
                    errorLogger = dependencies.errorLogger(),
                    getPaymentSummary = dependencies.getPaymentSummaryUseCase(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    paymentRepository = dependencies.paymentRepository(),
                    getLocalizationStateUseCase = dependencies.getLocalizationStateUseCase(),
                    getAgreementTypeUseCase = dependencies.getAgreementTypeUseCase(),
                    appEnvironmentRepository = dependencies.appEnvironmentRepository(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    quoteDetailsRepository = dependencies.quoteDetailsRepository(),
                    currencyTool = dependencies.currencyTool(),
                    currencyRateMapper = dependencies.currencyRateMapper(),
                    appConfigurationRepo = dependencies.appConfigRepo(),
                    router = dependencies.router(),
                    webViewLauncher = dependencies.standAloneWebViewLauncher(),
                    step2PaymentDetailsScreenFactory = dependencies.step2PaymentDetailsScreenFactory(),
                    payBookingCommandFactory = dependencies.payBookingCommandFactory(),
                    bookingService = dependencies.bookingService(),
                    openAgreementDialogUseCase = dependencies.openAgreementDialogUseCase(),
                    account = dependencies.account(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    analyticsEventBroker = dependencies.analyticsEventBroker(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    cartRepository = dependencies.cartRepository(),
                    insurancesRepository = dependencies.insurancesRepository(),
                    vipProductRepository = dependencies.vipProductRepository(),
                    promocodeRepository = dependencies.promocodeRepository(),
                    bonusesStore = dependencies.bonusesStore(),
                )
            }
        }
    }
}
