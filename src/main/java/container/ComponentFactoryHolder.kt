package container

import app.baggage.additional.AdditionalBaggageRepository
import app.baggage.step.Step1ItemFactory
import app.booking.load.BookingRepositoryDispatcher
import app.fare.options.FareGroupsMapper
import app.fare.options.FareOptionMapper
import app.flow.search.AirportAvailabilityChecker
import app.passengers.form.PassengersGroupViewModel
import app.step1.Step1ViewModel
import app.submit.errors.PassengerStepEventSender
import auth.AuthFlow
import booking.BookingCreator
import booking.paymentsummary.PaymentSummaryViewModel
import booking.token.BookingParamsResolver
import checkout.Direction
import com.github.terrakok.cicerone.Cicerone
import contactdetails.ContactDetailsViewModel
import contactdetails.TextPair
import contactdetails2.ItineraryEmailSender
import contactdetails2.PhoneNumberValidator
import itinerary.banner.ItineraryBannerViewModel
import mainflow.step1.fares.AviaFaresViewModel
import phone.PhoneTemplateUseCase
import pricing.PaymentSummaryUseCase
import ru.zenvinex.referral.ReferralCodeStore
import ru.zenvinex.referral.ReferralCodeViewModel
import step1.Step1Router

/**
 * Builds the first booking step's graph ([Component]) over the host's [Deps]. One graph lives as
 * long as the step's ComponentViewModel: the step-scoped stores (contact inputs, referral code),
 * the step's router and lifecycle are made once per graph and shared by its view models (the step's
 * own sheets, the friend's referral code among them, open on the step screen's navigator); the
 * passenger errors are the flow graph's, which its travellers store sizes; each getter builds a new view model (Step1Fragment keeps each in its view model store).
 */
internal object ComponentFactoryHolder {

    fun factory(): Component.Factory = object : Component.Factory {
        override fun create(deps: Deps): Component = Step1Graph(deps)
    }

    private class Step1Graph(private val deps: Deps) : Component {

        private val sheets = Cicerone.create()
        private val lifecycle = AuthFlow(deps.getTicketRepository(), sheets.getNavigatorHolder())
        private val step1Router = Step1Router(deps.getTicketRepository(), deps.getCardStore())
        private val contactDetailsInputStore = TextPair()
        private val referralCodeStore = ReferralCodeStore()
        private val passengerErrorsStore = deps.passengerErrorsStore()

        private val paymentSummaryUseCase by lazy {
            PaymentSummaryUseCase(
                bookingEventReceiver = deps.getItineraryRepository(),
                bookingRepository = deps.getLocalizationRepository(),
                aviaFaresRepository = deps.getBookingSettings(),
                cartRepository = deps.getCartRepository(),
                bonusesStore = deps.getDeepLinks(),
                railwayComponent = deps.getCurrencyFormatter(),
                quoteDetailsRepository = deps.getWidgetSettings(),
                paymentRepository = deps.getFormValidator(),
                insurancesRepository = deps.getPassengerRepository(),
                vipProductRepository = deps.getNotifications(),
                promocodeRepository = deps.getBookingState(),
                bookingRequestStateStore = deps.getSegmentMapper(),
            )
        }

        override fun getPayments(): AuthFlow = lifecycle

        override fun getAnalytics() = ItineraryBannerViewModel(
            bookingEventReceiver = deps.getItineraryRepository(),
            openItineraryUseCase = deps.openItineraryUseCase(),
            itineraryRepository = deps.getBaggageHolder(),
            errorLogger = deps.getLinkResolver(),
            analyticsEventBroker = deps.getEventBus(),
            bookingRepository = deps.getLocalizationRepository(),
            getPaymentSummaryUseCase = paymentSummaryUseCase,
        )

        override fun getConfig() = AviaFaresViewModel(
            router = deps.getTicketRepository(),
            bookingEventReceiver = deps.getItineraryRepository(),
            step1Router = step1Router,
            travelDetailsMapper = Step1ItemFactory(
                localizationRepository = deps.getFeatureFlags(),
                appConfigurationRepo = deps.getMapsClient(),
                aviaTariffMapper = FareGroupsMapper(
                    currencyTool = deps.getSessionProvider(),
                    passengersSessionComponent = deps.getTravelApi(),
                    bookingRepository = deps.getLocalizationRepository(),
                    aviaFaresRepository = deps.getBookingSettings(),
                    aviaTariffOptionsUseCase = FareOptionMapper(),
                ),
                selectAviaFareUseCase = deps.getAnalyticsEvents(),
                currencyTool = deps.getSessionProvider(),
                step1BaggageAnalytics = deps.notificationManager,
                step1Router = step1Router,
                analyticsEventBroker = deps.getEventBus(),
                getPaymentSummaryUseCase = paymentSummaryUseCase,
                railwayComponent = deps.getCurrencyFormatter(),
                railwayAnalytics = deps.passengerSeatListener(),
                seatAvailabilityChecker = deps.getDatabase(),
            ),
            productsRepository = deps.getNetworkStatus(),
            itineraryRepository = deps.getBaggageHolder(),
            aviaFaresRepository = deps.getBookingSettings(),
            bookingRepository = deps.getLocalizationRepository(),
            errorLogger = deps.getLinkResolver(),
            appConfigurationRepo = deps.getMapsClient(),
            currencyTool = deps.getSessionProvider(),
            analyticsEventBroker = deps.getEventBus(),
            step1AdditionalBaggageRepository = AdditionalBaggageRepository(),
            restartSearchIntentProvider = deps.getCacheStore(),
            passengersSessionComponent = deps.getTravelApi(),
            bookingRequestStateStore = deps.getSegmentMapper(),
            cartRepository = deps.getCartRepository(),
            connectivityMonitor = deps.getConnectivity(),
            reloadBookingUseCase = BookingRepositoryDispatcher(
                BookingParamsResolver(deps.getLocalizationRepository(), deps.getSearchVariant()),
                BookingCreator(deps.getSearchVariant(), deps.getLocalizationRepository()),
                deps.getTrainOffers(),
                deps.getSearchVariant(),
                deps.getLocalizationRepository(),
                deps.getBookingSettings(),
            ),
            railwayComponent = deps.getCurrencyFormatter(),
            bookingScreens = Direction(
                deps.getLocalizationRepository(),
                deps.getBaggageHolder(),
                deps.getFormValidator(),
                paymentSummaryUseCase,
                deps.getEventBus(),
            ),
        )

        override fun getSession() = ReferralCodeViewModel(
            account = deps.account,
            router = step1Router,
            referralCodeStore = referralCodeStore,
            step1Router = sheets.router,
            getLocalizationStateUseCase = deps.getPassengerForms(),
        )

        override fun getNavigator() = PaymentSummaryViewModel(
            bookingEventReceiver = deps.getItineraryRepository(),
            bookingRequestStateStore = deps.getSegmentMapper(),
            step1Router = step1Router,
            errorLogger = deps.getLinkResolver(),
            bookingRepository = deps.getLocalizationRepository(),
            referralCodeStore = referralCodeStore,
            getPaymentSummary = paymentSummaryUseCase,
            currencyTool = deps.getSessionProvider(),
            appConfigurationRepo = deps.getMapsClient(),
            itineraryRepository = deps.getBaggageHolder(),
            railwayComponent = deps.getCurrencyFormatter(),
        )

        override fun getHttpService() = PassengersGroupViewModel(
            bookingEventReceiver = deps.getItineraryRepository(),
            bookingRequestStateStore = deps.getSegmentMapper(),
            travellersDelegate = deps.getEnvironment(),
            bookingRepository = deps.getLocalizationRepository(),
            bookingLocalizationRepo = deps.getFeatureFlags(),
            itineraryRepository = deps.getBaggageHolder(),
            errorLogger = deps.getLinkResolver(),
            isUkrainWarningInfoAvailableUseCase = AirportAvailabilityChecker(
                deps.getMapsClient(),
                deps.geoSuggests(),
                deps.getLinkResolver(),
            ),
            passengersSessionComponent = deps.getTravelApi(),
            appConfigurationRepo = deps.getMapsClient(),
            account = deps.account,
            validationErrorsStore = passengerErrorsStore,
            analytics = deps.getTravellersAnalytics(),
            getCountryByCodeUseCase = deps.getCurrencyRates(),
            appEnvironmentRepository = deps.getTicketRules(),
            passengerConfigProvider = deps.getImageLoader(),
        )

        override fun getUiState() = Step1ViewModel(
            router = deps.getTicketRepository(),
            travellersDelegate = deps.getEnvironment(),
            step1Analytics = PassengerStepEventSender(
                contactDetailsInputStore,
                deps.getEventBus(),
                deps.getBaggageHolder(),
                deps.getLocalizationRepository(),
                paymentSummaryUseCase,
                deps.getBookingSettings(),
            ),
            contactDetailsInputStore = contactDetailsInputStore,
            referralCodeStore = referralCodeStore,
            passengersSessionComponent = deps.getTravelApi(),
            railwayComponent = deps.getCurrencyFormatter(),
            reserveSeatsCommandFactory = deps.getLoyaltyCards(),
            cartPublisherRepository = deps.getHttpCache(),
            addRzdProductsToCart = deps.getPlacesProviders(),
            bookingService = deps.getTrainOffers(),
            itineraryRepo = deps.getBaggageHolder(),
            appLogger = deps.getAppLogger(),
            passengerValidationErrorsStore = passengerErrorsStore,
            connectivityMonitor = deps.getConnectivity(),
        )

        override fun getStorage() = ContactDetailsViewModel(
            bookingEventReceiver = deps.getItineraryRepository(),
            bookingRequestStateStore = deps.getSegmentMapper(),
            contactDetailsRepo = deps.getTicketSearch(),
            editEmailAddress = ItineraryEmailSender(contactDetailsInputStore, deps.getBaggageHolder()),
            editPhoneNumber = PhoneNumberValidator(contactDetailsInputStore),
            errorLogger = deps.getLinkResolver(),
            router = step1Router,
            contactDetailsInputStore = contactDetailsInputStore,
            account = deps.account,
            getPhoneTemplateUseCase = PhoneTemplateUseCase(),
            bookingRepository = deps.getLocalizationRepository(),
        )
    }
}
