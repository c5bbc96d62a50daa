package ru.zenvinex.mainflow.common.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import ancillary.baggage.BaggageViewModel
import ancillary.component.AncillaryComponent
import androidx.activity.ComponentActivity
import androidx.fragment.app.commit
import app.booking.orderdetails.OrderDependencies
import app.booking.orderdetails.OrderFragment
import app.booking.orderdetails.OrderFragmentArgs
import app.booking.orderdetails.ReceiptsListBinder
import app.deps5.MainDepsHolder
import app.di.activity.AppComponent
import app.passengerdetail.PassengerDetailViewModel
import app.status.AviaStatusMapper
import app.status.RailwayStatusMapper
import app.dialog2.createErrorDialog
import app.ui.showDialogSafely
import app.ids.R
import app.orderflow.TicketOrderSubmitter
import app.startup2.BaseActivity
import app.startup2.StartupViewModelFactory
import booking.cyrovia.BookingCyroviaSource
import booking.pdf.PdfTypeTool
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment
import booking.railway.OrderErrorStatusView
import booking.railway.OrderStatusView
import app.order.di.BaggageRouterFactory
import app.order.di.FilePickerNavigatorFactory
import app.order.di.NavHostNavigatorFactory
import app.order.di.RefundScreenNavigatorFactory
import app.navigation6.ScreenNavigator
import app.refund.navigation.RefundScreenRouteMapper
import app.seatmap.di.ComponentDependencies
import app.seatmap.di.PassengerComponent
import refund.result.RefundResultComponent
import refund.ui.calendar.CalendarResultProvider
import app.order.di.RouterFactory
import app.airlines.AirlinesProviderFactory
import flights.onlinereg.OnlineRegistrationViewModel
import l00.ParentComponent
import p50.DaggerComponent
import care.service.ExternalNavigator
import citizenship.di.CitizenshipDependencies
import citizenship.di.OrderCitizenshipDependencies
import currency.CurrencyTool
import errors.ErrorDialogInfo
import itinerary.args.ItineraryDirections
import payment.DialogHost
import pdfviewer.PdfViewerDeps
import pricing.PricingDeps
import routing.Navigator
import refund.presenter.TicketFlowFactory
import refund.presenter.TicketFlowProvider
import seatselection.viewmodel.SeatSelectionViewModel
import ru.zenvinex.activities.NavHostComponent
import ru.zenvinex.activities.NavHostDependencies
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.itinerary.navigation.SmartScreenParams
import ru.zenvinex.mainflow.order.ui.order.ReceiptsListView
import upload.file.UploaderNavigator
import javax.inject.Provider
import mapper.SeatMapMapper
import ticketinfo.TicketInfoFragment
import ui.ticket.PassengerDetailArgs

/**
 * Hosts the order screen (OrderFragment) of the booking named in the launching intent. The order
 * cards built in its context (status, error status, receipts) get their injected members from it
 * through the attach calls; their parts come from the application's order dependencies, and the
 * ones that need an activity (the activity itself, its dialogs, its external navigator) from this one.
 * While it is resumed, the order screens' router (MainFlowRouter) sends its commands to the
 * FragmentNavigator over this activity's container, and the upload forms' file picker router its
 * requests to the system's document picker (UploaderNavigator). The itinerary sheet opened over the order finds
 * its dependencies here too, and its smart route opens the smart information sheet through that router.
 */
class OrderActivity : BaseActivity(), OrderDependencies.OrderDependenciesProvider, DialogHost,
    CitizenshipDependencies.ParentDependencies, PdfViewerDeps.DepsProvider, AncillaryComponent.Provider,
    DaggerComponent.Provider, ParentComponent, app.injection5.Dependencies.DependenciesHolder,
    ZenvinexBottomSheetDialogFragment.ResultListener, PassengerComponent.ParentComponent,
    seatselection.di.ParentComponent.Provider, TicketInfoFragment.Provider {

    /** The request-support screen's and the itinerary sheet's dependencies, which both look up under one name. */
    interface HostedDependencies : CitizenshipDependencies, app.injection5.Dependencies

    private val hostDependencies: NavHostDependencies by lazy {
        DaggerUtils.findProvider<NavHostDependencies.DependenciesProvider>(applicationContext).getNavHostDependencies()
    }

    private val orderDependencies: OrderDependencies by lazy {
        DaggerUtils.findProvider<OrderDependencies.OrderDependenciesProvider>(applicationContext).dependencies20
    }

    override val dependencies20: OrderDependencies by lazy {
        object : OrderDependencies by orderDependencies {
            override val activityResultRegistry: ComponentActivity get() = this@OrderActivity
            override val dialogHost: DialogHost get() = this@OrderActivity
            override val dateTimeProvider: ExternalNavigator =
                NavHostNavigatorFactory.createNavHostNavigator(this@OrderActivity, orderDependencies.fragmentNavigator)
        }
    }

    override val dependencies: HostedDependencies by lazy {
        val graph = app.injection5.GraphDependencies(this)
        object : HostedDependencies, app.injection5.Dependencies by graph, CitizenshipDependencies by
            OrderCitizenshipDependencies(orderDependencies, hostDependencies.getAnalyticsSink(), contentResolver) {
            override val pricingDeps: PricingDeps = object : PricingDeps by graph.pricingDeps {
                override fun navigate(direction: ItineraryDirections) = if (direction is ItineraryDirections.SmartRoute) {
                    orderDependencies.fragmentNavigator.openSelection(SmartScreenParams.Variant1(
                        trackingId = direction.analyticsParams.orderAnalyticsParams?.orderNumber.orEmpty(),
                        trackingSource = direction.from.name,
                    ))
                } else {
                    graph.pricingDeps.navigate(direction)
                }
            }
        }
    }

    private val pdfDeps: PdfViewerDeps by lazy { NavHostComponent.create(hostDependencies) }

    override fun getPdfViewerDeps(): PdfViewerDeps = pdfDeps

    /** The post-sale baggage sheet's component, built from the order dependencies over the order flow's router. */
    override fun provideAncillaryComponent(): AncillaryComponent = object : AncillaryComponent {
        override val baggageViewModel = BaggageViewModel(
            orderDependencies.account,
            BaggageRouterFactory.newInstance(orderDependencies.fragmentNavigator),
            orderDependencies.currencyFormatter,
            orderDependencies.purchaseInteractor,
            orderDependencies.featureFlags,
            orderDependencies.deviceInfo,
            orderDependencies.logger,
            orderDependencies.appEnvironment,
        )

        override val currencyTool: CurrencyTool = orderDependencies.dispatchers
    }

    /** The online check-in sheet's component, built from the order dependencies over the order flow's router. */
    override fun provideComponent(): DaggerComponent = DaggerComponent {
        OnlineRegistrationViewModel(
            RouterFactory.newInstance(orderDependencies.fragmentNavigator),
            orderDependencies.remoteConfig,
            orderDependencies.purchaseInteractor,
            orderDependencies.deviceInfo,
            orderDependencies.pushRegistry,
            orderDependencies.dispatchers,
            AirlinesProviderFactory.newInstance(orderDependencies.featureFlags, orderDependencies.userRepository),
            orderDependencies.featureFlags,
        )
    }

    /** The seat summary's component: the seats of the order's add-on orders, over the order flow's router. */
    override fun provideParentComponent(): seatselection.di.ParentComponent = object : seatselection.di.ParentComponent {
        override fun seatSelectionViewModel() = SeatSelectionViewModel(
            BookingCyroviaSource(orderDependencies.featureFlags, orderDependencies.ancRepo),
            orderDependencies.fragmentNavigator,
        )
    }

    /**
     * The ticket info's view model (a passenger of the order): the citizenship from the application's
     * country repository, the seats from the order's add-on orders.
     */
    override val passengerDetailViewModelFactory = object : PassengerDetailViewModel.Factory {
        override fun create(args: PassengerDetailArgs) = PassengerDetailViewModel(
            DaggerUtils.getComponent<AppComponent.ComponentProvider>(applicationContext).getAppComponent().getNavigator(),
            args, AviaStatusMapper(), RailwayStatusMapper(), SeatMapMapper(), orderDependencies.ancRepo,
        )
    }

    private val navigatorHolder by lazy { Navigator(orderDependencies.fragmentNavigator).navigator() }

    /** The support forms' file picks: their router's requests open the system's document picker. */
    private val filePickerHolder by lazy { FilePickerNavigatorFactory.newInstance(dependencies.uploaderRouter).navigator() }

    private lateinit var filePicker: UploaderNavigator

    /** The refund flow's router (the order's RefundScreenController): its screens open over this activity's container. */
    private val refundNavigatorHolder by lazy { RefundScreenNavigatorFactory.newInstance(orderDependencies.dateFormatter).navigator() }

    private val refundNavigator by lazy {
        ScreenNavigator(this, R.id.container, arrayOf(RefundScreenRouteMapper(
            orderDependencies.userRepository, orderDependencies.appEnvironment, orderDependencies.analytics,
        )))
    }

    /** The refund flow's screens (void, result, calendar, refund) find the order's dependencies here, over its refund router. */
    override val fullComponent: PassengerComponent by lazy {
        object : PassengerComponent {
            override fun provideAppEnvironmentRepository() = orderDependencies.appEnvironment
            override val account = orderDependencies.account
            override val analytics = orderDependencies.analytics
            override val clipboardManager = orderDependencies.clipboardManager
            override val currencyTool = orderDependencies.dispatchers
            override val featureFlags = orderDependencies.featureFlags
            override val fileStorageComponent = dependencies.fileStorageComponent
            override val permissionChecker = orderDependencies.permissionChecker
            override val pushRegistry = orderDependencies.pushRegistry
            override val refundRouter = orderDependencies.dateFormatter
            override val stringResolver = orderDependencies.userRepository
            override val uploaderRouter = dependencies.uploaderRouter
        }
    }

    override val hostComponent: ComponentDependencies get() = fullComponent

    override val calendarResultProvider: CalendarResultProvider get() = fullComponent

    override fun component(): RefundResultComponent = fullComponent

    private val pdfTypeTool: PdfTypeTool by lazy {
        PdfTypeTool(orderDependencies.stringProvider, hostDependencies.getPdfFileFactory())
    }

    private val noInternetBlock by lazy { findViewById<TextView>(R.id.no_internet_block) }

    override fun initDependencies() {
        val deps = hostDependencies
        vmProvider = StartupViewModelFactory.create(
            Provider { deps.getSessionStore() },
            Provider { deps.getAnalyticsService() },
            Provider { deps.getSmartLockApi() },
            Provider { deps.getSpecialServiceView() },
            Provider { deps.getOnboardingRepository() },
            Provider { deps.getInitializable() },
            Provider { deps.getAnalytics() },
        )
        appLog = deps.getAppLog()
        appEnvironmentRepository = deps.getAppEnvironmentRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        // The picker's launcher registers before the activity starts.
        filePicker = UploaderNavigator(this, dependencies.uploaderRouter)
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            val args = intent.getSerializableExtra(EXTRA_ORDER_ARGS) as OrderFragmentArgs
            supportFragmentManager.commit {
                add(R.id.container, OrderFragment.newInstance(args))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.attach(FragmentNavigator(this, R.id.container))
        filePickerHolder.attach(filePicker)
        refundNavigatorHolder.attach(refundNavigator)
    }

    override fun onPause() {
        navigatorHolder.detach()
        filePickerHolder.detach()
        refundNavigatorHolder.detach()
        super.onPause()
    }

    /** The sheets opened over the order (the post-sale card chooser) answer to the order flow's router under their request id. */
    override fun onResult(dialogResult: ZenvinexBottomSheetDialogFragment.DialogResult) {
        orderDependencies.fragmentNavigator.sendResult(dialogResult.requestId, dialogResult)
    }

    override fun showDialog(info: ErrorDialogInfo) {
        createErrorDialog(null, null, info).showDialogSafely()
    }

    override fun onNetworkConnected() {
        noInternetBlock.visibility = View.GONE
    }

    override fun onNetworkDisconnected() {
        noInternetBlock.visibility = View.VISIBLE
    }

    internal fun attachDetailsView(view: OrderStatusView) {
        view.analytics = orderDependencies.deviceInfo
        view.account = orderDependencies.account
        view.pdfTypeTool = pdfTypeTool
        view.router = orderDependencies.fragmentNavigator
        view.appEnvironmentRepository = orderDependencies.appEnvironment
    }

    fun attachView(view: OrderErrorStatusView) {
        view.startNewSearchUseCase = TicketOrderSubmitter(
            orderDependencies.fragmentNavigator,
            MainDepsHolder.mainDeps.getFlightsFeature(),
            hostDependencies.getConfig(),
            orderDependencies.analytics,
        )
        view.pdfTypeTool = pdfTypeTool
    }

    fun attachReceiptsView(view: ReceiptsListView) {
        val factory = TicketFlowFactory.create(
            Provider { orderDependencies.account },
            Provider { orderDependencies.networkMonitor },
            Provider { orderDependencies.fragmentNavigator },
        )
        ReceiptsListBinder.bindListener(view, TicketFlowProvider.provider(factory).get())
    }

    companion object {
        private const val EXTRA_ORDER_ARGS = "EXTRA_ORDER_ARGS"

        internal fun createIntent(context: Context, params: ScreenParams.TokenScreenParams): Intent =
            Intent(context, OrderActivity::class.java).putExtra(
                EXTRA_ORDER_ARGS,
                OrderFragmentArgs(params.token, params.oblavoReason, params.deeplinkSource, params.fromSource),
            )
    }
}
