/*
 * Declares the view models of the second booking step and builds each one from a
 * Step2Dependencies. factory() returns a Factory lambda that wraps the dependencies in an
 * anonymous Step2Component. Each of its methods reads the dependencies it needs and constructs its
 * view model, keeping nothing between calls. Many view models take the same accessors, such as the
 * booking event receiver and the booking request state store, so they work on shared objects to
 * the extent those accessors return shared instances. paymentSelectorViewModel is the only method
 * that runs logic of its own before constructing.
 */
package app.di3

import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestType
import app.guarantee.Step2GuaranteeViewModel
import app.guarantee2.Step2ServicesViewModel
import booking.events.Step2NoticesViewModel
import re0.Step2OffersViewModel
import app.insurance.Step2InsurancesViewModel
import app.step2.ui.Step2ToolbarViewModel
import app.step2.ui.Step2ViewModel
import app.valnerel.FlightDelayInsuranceViewModel
import booking.itinerary.banner.Step2ItineraryBannerViewModel
import galvero.Step2GalveRoViewModel
import insurance.InsurancePacketsViewModel
import mainflow.step2.bonus.Step2BonusViewModel
import meal.MealViewModel
import payment.selector.PaymentSelectorViewModel
import pelmetix.Step2PaymentDetailsViewModel
import promocode.viewmodel.PromoCodeViewModel
import refund2.RefundViewModel
import booster.IsRefundBoosterEnabledUseCase
import valrizo.ValriZoViewModel
import zenretro.Step2ZenreTroViewModel

/**
 * The second booking step's graph: each block's view model over the dependencies the host hands out.
 */
internal interface Step2Component {

    /**
     * Each accessor is implemented in factory() by one constructor call over the dependencies'
     * accessors.
     */
    fun step2ViewModel(): Step2ViewModel
    fun guaranteeViewModel(): Step2GuaranteeViewModel
    fun insurancesViewModel(): Step2InsurancesViewModel
    fun insurancePacketsViewModel(): InsurancePacketsViewModel
    fun galveRoViewModel(): Step2GalveRoViewModel
    fun zenreTroViewModel(): Step2ZenreTroViewModel
    fun mealViewModel(): MealViewModel
    fun step2ToolbarViewModel(): Step2ToolbarViewModel
    fun bonusViewModel(): Step2BonusViewModel
    fun paymentDetailsViewModel(): Step2PaymentDetailsViewModel
    /**
     * Implemented with Step2ItineraryBannerViewModel, a different type from the
     * ItineraryBannerViewModel that DaggerAppComponent.provideImageLoader builds itself.
     */
    fun optionsViewModel(): Step2ItineraryBannerViewModel
    fun promoCodeViewModel(): PromoCodeViewModel
    fun flightDelayInsuranceViewModel(): FlightDelayInsuranceViewModel
    fun valriZoViewModel(): ValriZoViewModel
    fun servicesViewModel(): Step2ServicesViewModel
    fun noticesViewModel(): Step2NoticesViewModel
    fun offersViewModel(): Step2OffersViewModel
    fun refundViewModel(): RefundViewModel
    /**
     * The only accessor whose implementation may queue a booking reload when it is called.
     */
    fun paymentSelectorViewModel(): PaymentSelectorViewModel

    /**
     * A fun interface, so factory() can implement it with a lambda over the dependencies.
     */
    fun interface Factory {
        /**
         * Each create gives a separate Step2Component bound to the given dependencies; nothing is
         * cached between them.
         */
        fun create(dependencies: Step2Dependencies): Step2Component
    }

    companion object {
        /**
         * Every call builds a new view model; Step2Fragment keeps the one it gets in its own or the
         * activity's view model store.
         */
        fun factory(): Factory = Factory { dependencies ->
            object : Step2Component {
                // Kotlin evaluates named arguments in the order written, so the accessors are
                // called from top to bottom; reordering them changes only that call order, not
                // which parameter gets which value. Both bookingRepo and bookingRepository come
                // from dependencies.bookingRepository(), so they are one object whenever that
                // accessor returns a shared instance. requestStateStore comes from the same
                // bookingRequestStateStore accessor that paymentSelectorViewModel reads when it
                // decides on a reload.
                override fun step2ViewModel() = Step2ViewModel(
                    bookingRepo = dependencies.bookingRepository(),
                    productsRepository = dependencies.productsRepository(),
                    errorLogger = dependencies.errorLogger(),
                    step2Router = dependencies.step2Router(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    appConfigRepo = dependencies.appConfigRepo(),
                    analyticsEventBroker = dependencies.analyticsEventBroker(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    bookingRepository = dependencies.bookingRepository(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    appEnvironmentRepository = dependencies.appEnvironmentRepository(),
                    paymentRepository = dependencies.paymentRepository(),
                    productCategoriesRepository = dependencies.productCategoriesRepository(),
                    requestStateStore = dependencies.bookingRequestStateStore(),
                    step1LormeToAnalytics = dependencies.step1LormeToAnalytics(),
                    connectivityMonitor = dependencies.connectivityMonitor(),
                    reloadBookingUseCase = dependencies.reloadBookingUseCase(),
                )

                // Its appConfigurationRepo parameter is filled from appConfigRepo(), the same
                // accessor the other view models take under the name appConfigRepo.
                override fun guaranteeViewModel() = Step2GuaranteeViewModel(
                    itineraryRepository = dependencies.itineraryRepository(),
                    cartRepository = dependencies.cartRepository(),
                    productsRepository = dependencies.productsRepository(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    currencyTool = dependencies.currencyTool(),
                    staticTextRepository = dependencies.staticTextRepository(),
                    router = dependencies.router(),
                    screenFactory = dependencies.screenFactory(),
                    lormeToAnalytics = dependencies.lormeToAnalytics(),
                    guaranteeConfig = dependencies.guaranteeConfig(),
                    appConfigurationRepo = dependencies.appConfigRepo(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    bookingRepository = dependencies.bookingRepository(),
                )

                // Takes insurancesRepository from the same accessor as
                // flightDelayInsuranceViewModel, so both hold one insurance repository when that
                // accessor returns a single instance.
                override fun insurancesViewModel() = Step2InsurancesViewModel(
                    bookingRepository = dependencies.bookingRepository(),
                    insurancesRepository = dependencies.insurancesRepository(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    currencyTool = dependencies.currencyTool(),
                    router = dependencies.router(),
                    lormeToAnalytics = dependencies.lormeToAnalytics(),
                )

                // Unlike Step2InsurancesViewModel, it takes no booking event receiver or booking
                // repository. Its PDF renderer launcher is shared only with
                // flightDelayInsuranceViewModel.
                override fun insurancePacketsViewModel() = InsurancePacketsViewModel(
                    appConfigRepo = dependencies.appConfigRepo(),
                    productsRepository = dependencies.productsRepository(),
                    staticTextRepository = dependencies.staticTextRepository(),
                    cartRepository = dependencies.cartRepository(),
                    standalonePdfRendererLauncher = dependencies.standalonePdfRendererLauncher(),
                    router = dependencies.router(),
                    currencyTool = dependencies.currencyTool(),
                    lormeToAnalytics = dependencies.lormeToAnalytics(),
                )

                // Only this view model and paymentSelectorViewModel take
                // bookingLocalizationRepository; this one also gets the booking request state
                // store.
                override fun galveRoViewModel() = Step2GalveRoViewModel(
                    itineraryRepository = dependencies.itineraryRepository(),
                    bookingLocalizationRepository = dependencies.bookingLocalizationRepository(),
                    cartRepository = dependencies.cartRepository(),
                    productsRepository = dependencies.productsRepository(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    appConfigRepo = dependencies.appConfigRepo(),
                    router = dependencies.router(),
                    currencyTool = dependencies.currencyTool(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    lormeToAnalytics = dependencies.lormeToAnalytics(),
                )

                // The only view model given browserLauncher. The bonus, refund, promo code,
                // payment details and payment selector view models take standAloneWebViewLauncher
                // instead.
                override fun zenreTroViewModel() = Step2ZenreTroViewModel(
                    currencyTool = dependencies.currencyTool(),
                    productsRepository = dependencies.productsRepository(),
                    staticTextRepository = dependencies.staticTextRepository(),
                    router = dependencies.router(),
                    cartRepository = dependencies.cartRepository(),
                    appEnvironmentRepository = dependencies.appEnvironmentRepository(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    appConfigRepo = dependencies.appConfigRepo(),
                    browserLauncher = dependencies.browserLauncher(),
                    lormeToAnalytics = dependencies.lormeToAnalytics(),
                )

                // Takes mealScreens and mealAnalytics rather than lormeToAnalytics. With
                // refundViewModel, it is one of the two view models given aviaFaresRepository. Its
                // bookingRequestStore parameter is filled from bookingRequestStateStore().
                override fun mealViewModel() = MealViewModel(
                    bookingRepository = dependencies.bookingRepository(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    passengersGroupRepository = dependencies.passengersGroupRepository(),
                    aviaFaresRepository = dependencies.aviaFaresRepository(),
                    cartRepository = dependencies.cartRepository(),
                    productsRepository = dependencies.productsRepository(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    currencyTool = dependencies.currencyTool(),
                    appConfigRepo = dependencies.appConfigRepo(),
                    router = dependencies.router(),
                    mealScreens = dependencies.mealScreens(),
                    mealAnalytics = dependencies.mealAnalytics(),
                    bookingRequestStore = dependencies.bookingRequestStateStore(),
                )

                // Needs only four dependencies, and no other view model here receives clipboard.
                override fun step2ToolbarViewModel() = Step2ToolbarViewModel(
                    bookingRepository = dependencies.bookingRepository(),
                    clipboard = dependencies.clipboard(),
                    errorLogger = dependencies.errorLogger(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                )

                // The only view model given account and bonusesStore. Its webViewLauncher and
                // getPaymentSummary parameters are filled from the standalone web view launcher
                // and the payment summary use case.
                override fun bonusViewModel() = Step2BonusViewModel(
                    account = dependencies.account(),
                    bonusesStore = dependencies.bonusesStore(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    promocodeRepository = dependencies.promocodeRepository(),
                    bookingRepository = dependencies.bookingRepository(),
                    errorLogger = dependencies.errorLogger(),
                    webViewLauncher = dependencies.standAloneWebViewLauncher(),
                    router = dependencies.router(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    getPaymentSummary = dependencies.getPaymentSummaryUseCase(),
                )

                // The widest constructor here, with 24 dependencies, and the only one given both
                // step2Router and router. step2SeatSelectionStatusUseCase,
                // cartPublisherRepository, step2PaymentHelper, getAgreementTypeUseCase,
                // openAgreementDialogUseCase, quoteDetailsRepository and
                // step2PaymentDetailsScreenFactory reach no other view model here, so changes to
                // those accessors affect only this one.
                override fun paymentDetailsViewModel() = Step2PaymentDetailsViewModel(
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    errorLogger = dependencies.errorLogger(),
                    currencyTool = dependencies.currencyTool(),
                    appConfigurationRepo = dependencies.appConfigRepo(),
                    getPaymentSummary = dependencies.getPaymentSummaryUseCase(),
                    appEnvironmentRepository = dependencies.appEnvironmentRepository(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    bookingRepository = dependencies.bookingRepository(),
                    paymentRepository = dependencies.paymentRepository(),
                    getLocalizationStateUseCase = dependencies.getLocalizationStateUseCase(),
                    connectivityMonitor = dependencies.connectivityMonitor(),
                    step2Router = dependencies.step2Router(),
                    step2SeatSelectionStatusUseCase = dependencies.step2SeatSelectionStatusUseCase(),
                    cartPublisherRepository = dependencies.cartPublisherRepository(),
                    step2PaymentHelper = dependencies.step2PaymentHelper(),
                    getAgreementTypeUseCase = dependencies.getAgreementTypeUseCase(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    step2PaymentDetailsScreenFactory = dependencies.step2PaymentDetailsScreenFactory(),
                    quoteDetailsRepository = dependencies.quoteDetailsRepository(),
                    cartRepository = dependencies.cartRepository(),
                    openAgreementDialogUseCase = dependencies.openAgreementDialogUseCase(),
                    standAloneWebViewLauncher = dependencies.standAloneWebViewLauncher(),
                    productsRepository = dependencies.productsRepository(),
                    router = dependencies.router(),
                )

                // Takes router and no analytics broker. DaggerAppComponent.provideImageLoader
                // builds ItineraryBannerViewModel with analyticsEventBroker and
                // getPaymentSummaryUseCase and without router.
                override fun optionsViewModel() = Step2ItineraryBannerViewModel(
                    router = dependencies.router(),
                    openItineraryUseCase = dependencies.openItineraryUseCase(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    errorLogger = dependencies.errorLogger(),
                    bookingRepository = dependencies.bookingRepository(),
                )

                // The only view model given bookingService and promocodeAnalytics.
                // promoCodeRepository comes from the same promocodeRepository accessor as
                // bonusViewModel's, so both hold one repository object when that accessor returns
                // a single instance.
                override fun promoCodeViewModel() = PromoCodeViewModel(
                    promoCodeRepository = dependencies.promocodeRepository(),
                    getLocalizationStateUseCase = dependencies.getLocalizationStateUseCase(),
                    currencyTool = dependencies.currencyTool(),
                    bookingService = dependencies.bookingService(),
                    standAloneWebViewLauncher = dependencies.standAloneWebViewLauncher(),
                    router = dependencies.router(),
                    bookingEventsReceiver = dependencies.bookingEventReceiver(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    errorLogger = dependencies.errorLogger(),
                    promocodeAnalytics = dependencies.promocodeAnalytics(),
                )

                // Gets both staticTextRepository and standalonePdfRendererLauncher, the same pair
                // InsurancePacketsViewModel receives.
                override fun flightDelayInsuranceViewModel() = FlightDelayInsuranceViewModel(
                    insurancesRepository = dependencies.insurancesRepository(),
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    currencyTool = dependencies.currencyTool(),
                    bookingRepository = dependencies.bookingRepository(),
                    router = dependencies.router(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    staticTextRepository = dependencies.staticTextRepository(),
                    standalonePdfRendererLauncher = dependencies.standalonePdfRendererLauncher(),
                    errorLogger = dependencies.errorLogger(),
                    lormeToAnalytics = dependencies.lormeToAnalytics(),
                )

                // Gets step2Router and not router, as step2ViewModel does; paymentDetailsViewModel
                // gets both.
                override fun valriZoViewModel() = ValriZoViewModel(
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                    bookingRequestStateStore = dependencies.bookingRequestStateStore(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    getLocalizationStateUseCase = dependencies.getLocalizationStateUseCase(),
                    passengersGroupRepository = dependencies.passengersGroupRepository(),
                    errorLogger = dependencies.errorLogger(),
                    step2Router = dependencies.step2Router(),
                )

                // Gets guaranteeConfig and screenFactory, which among the other view models only
                // guaranteeViewModel also receives.
                override fun servicesViewModel() = Step2ServicesViewModel(
                    productsRepository = dependencies.productsRepository(),
                    cartRepository = dependencies.cartRepository(),
                    itineraryRepository = dependencies.itineraryRepository(),
                    currencyTool = dependencies.currencyTool(),
                    guaranteeConfig = dependencies.guaranteeConfig(),
                    getPaymentSummaryUseCase = dependencies.getPaymentSummaryUseCase(),
                    router = dependencies.router(),
                    screenFactory = dependencies.screenFactory(),
                )

                // Needs only the booking event receiver, which most view models here also take.
                override fun noticesViewModel() = Step2NoticesViewModel(
                    bookingEventReceiver = dependencies.bookingEventReceiver(),
                )

                // Built from just the cart repository and the currency tool.
                override fun offersViewModel() = Step2OffersViewModel(
                    cartRepository = dependencies.cartRepository(),
                    currencyTool = dependencies.currencyTool(),
                )

                // Builds a new IsRefundBoosterEnabledUseCase over appConfigRepo on every call
                // instead of taking one from the dependencies, so each RefundViewModel gets its
                // own use case object.
                override fun refundViewModel() = RefundViewModel(
                    productsRepository = dependencies.productsRepository(),
                    cartRepository = dependencies.cartRepository(),
                    currencyTool = dependencies.currencyTool(),
                    aviaFaresRepository = dependencies.aviaFaresRepository(),
                    isRefundBoosterEnabledUseCase = IsRefundBoosterEnabledUseCase(dependencies.appConfigRepo()),
                    staticTextRepository = dependencies.staticTextRepository(),
                    errorLogger = dependencies.errorLogger(),
                    router = dependencies.router(),
                    webViewLauncher = dependencies.standAloneWebViewLauncher(),
                    lormeToAnalytics = dependencies.lormeToAnalytics(),
                )

                // Has a block body because it reads the request state store once and may queue a
                // reload before returning the new view model.
                override fun paymentSelectorViewModel(): PaymentSelectorViewModel {
                    // The chooser's view model draws the methods once it has seen a load, check or payment of the
                    // booking; a step 2 reached by reserving the seats has seen none, so it loads the booking once,
                    // as a step 2 opened by its link does. The load is queued on the main thread after
                    // Step2ViewModel's seat selection, which reads the reservation there.
                    val last = dependencies.bookingRequestStateStore().get()
                    // For example, if the last state is Succeeded for a RESERVE_SEATS request, a
                    // reload is posted; any other state or request type posts nothing, and since
                    // `is` is false for null, a null state posts nothing too. The check runs on
                    // every call, so two calls made before the reload changes the stored state
                    // post two reloads.
                    if (last is BookingRequestState.Succeeded && last.requestType == BookingRequestType.RESERVE_SEATS) {
                        // Posts rather than dispatching now, so the reload runs on a later turn of
                        // the main looper, after the caller has finished building. The Handler is
                        // bound to the main looper whatever thread this method runs on.
                        android.os.Handler(android.os.Looper.getMainLooper()).post { dependencies.reloadBookingUseCase().dispatch() }
                    }
                    // The view model is built whether or not a reload was posted, and it reads the
                    // same bookingRequestStateStore accessor checked above.
                    return PaymentSelectorViewModel(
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
                }
            }
        }
    }
}
