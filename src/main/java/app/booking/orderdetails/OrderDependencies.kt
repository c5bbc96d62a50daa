/*
 * Lists what the order screen needs from its host, each as a read-only property: account,
 * repositories, navigation, analytics, a network factory, a dialog host, the hosting
 * ComponentActivity and more. A ParentComponent implementing OrderDependenciesProvider exposes one
 * instance as dependencies20, and an instance of this type is the deps argument
 * OrderComponent.create takes.
 */
package app.booking.orderdetails

import androidx.activity.ComponentActivity
import analytics.Analytics
import app.config5.AppConfigRepo
import app.hotel.link.DestinationResolver
import app.hotel.link.LinkFactory
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.vallanex.PushNotificationSettingsInteractor
import app.mainflow.InsuranceMapper
import app.mainflow.PaymentDetailsProvider
import app.tickets.callbacks.TicketOrderListener
import analytics2.HotelSearchListener
import cyrovia.flow.AncillaryRepository
import cyrovia.flow.CyroviaLoader
import cyrovia.flow.BookingInteractor
import cyrovia.flow.PurchaseInteractor
import app.booking.refund.RefundableBooking
import ralvenex.RalveNexViewModel
import care.service.ExternalNavigator
import dependencies.FeatureDependencies
import online.selvevia.OnlineRegistrationsSource
import push.settings.PushSettingsPresenter
import railway.tariff.RailwayTariffResolver
import refund.analytics.RefundAnalytics
import app.refund.navigation.RefundScreenController
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import ru.zenvinex.rateapp.domain.InAppReviewService
import seatselection.di.SeatSelectionComponent
import account.AccountView
import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore
import network.RetrofitFactory
import util.ParentComponent
import orders.OrderRepository
import resources.ResourceProvider
import currency.CurrencyTool
import hosts.BaseUrlProvider
import errors.ErrorTracker
import environment.AppEnvironmentRepository
import payment.DialogHost

interface OrderDependencies {

    val account: AccountView

    val userRepository: AppConfigRepo

    val cyroviaLoader: CyroviaLoader

    /**
     * Many property names here do not match their types; for example, dateTimeProvider holds an
     * ExternalNavigator. Choose a member by its type, not its name.
     */
    val dateTimeProvider: ExternalNavigator

    val featureToggles: LinkFactory

    val linkHandler: BaseUrlProvider

    val venueLinkHandler: DestinationResolver
    val appSettings: RailwayTariffResolver

    /**
     * analytics holds a LocaleSettingSupplier while deviceInfo holds the Analytics instance, so
     * the Analytics type is reached through deviceInfo.
     */
    val analytics: LocaleSettingSupplier
    val deviceInfo: Analytics

    val experiments: ResourceProvider
    val logger: Connectivity
    val errorTracker: ErrorTracker

    val fragmentNavigator: MainFlowRouter

    val pushRegistry: FeatureDependencies

    val hotelSearchListener: HotelSearchListener

    val networkMonitor: TicketOrderListener

    /**
     * preferenceStore, feedbackSender and featureFlags supply the OrderRepository, the
     * OrderPaymentDetailsStore and the BookingRepository respectively.
     */
    val preferenceStore: OrderRepository

    val feedbackSender: OrderPaymentDetailsStore

    val featureFlags: BookingRepository

    val appEnvironment: AppEnvironmentRepository

    val currencyFormatter: RalveNexViewModel

    val dispatchers: CurrencyTool

    val locationProvider: RefundableBooking

    /**
     * timeProvider holds the RetrofitFactory, and linkHandler above holds the BaseUrlProvider.
     */
    val timeProvider: RetrofitFactory

    val navigationRouter: BookingInteractor
    val purchaseInteractor: PurchaseInteractor

    /** The order's add-on orders as the order screen last loaded them (the seats bought, for the seat summary). */
    val ancRepo: AncillaryRepository

    val remoteConfig: OnlineRegistrationsSource

    val clipboardManager: SeatSelectionComponent

    val searchPreferences: PushNotificationSettingsInteractor

    val stringLoader: PaymentDetailsProvider

    val dateFormatter: RefundScreenController

    val dialogHost: DialogHost

    val inAppReviewService: InAppReviewService

    /**
     * Holds the whole ComponentActivity, not just a result registry, so whatever receives it can
     * reach the activity's lifecycle and context.
     */
    val activityResultRegistry: ComponentActivity

    /**
     * Has the same name and type as OrderComponent.pictureLoader.
     */
    val pictureLoader: PushSettingsPresenter

    val stringProvider: InsuranceMapper

    val permissionChecker: RefundAnalytics

    /**
     * Parent components implement this to hand out the order dependencies, and implementers must
     * override the property under the name dependencies20.
     */
    interface OrderDependenciesProvider : ParentComponent {
        val dependencies20: OrderDependencies
    }
}
