/*
 * Hosts the booking flow in one activity. It builds a dependency-holding view model from the
 * launch params in its intent. It answers the many dependency-provider interfaces by handing out
 * that view model's component or stepDependencies. On a fresh start it either navigates to the
 * first step or shows a loader until the flow view model publishes a screen. It also turns
 * first-step fragment results into new screens, attaches and detaches the flow's navigator with
 * the lifecycle, and forwards activity results and bottom-sheet results into the component.
 */
package ru.zenvinex.mainflow

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import account.AccountDependencies
import app.auth.AuthDependencies
import baggage.BaggageDependencies
import app.di14.CoreDependencies
import app.fragment.ViewModelFactory
import app.fragment.defaultKeyFor
import app.fragment.getViewModel
import insurance.InsuranceDependencies
import app.navigation3.ActivityFragmentRouter
import app.navigation3.OrderNavigator
import app.navigation3.ScreenFactory
import app.navigation.command.NavigateCommand
import com.github.terrakok.cicerone.Forward
import app.offerdetails.OfferDetailsDependencies
import app.offers.OffersDependencies
import app.order.OrderDependencies
import documents.DocumentsDependencies
import app.passengers.PassengerFormDependencies
import passengers.PassengersDependencies
import payment.PaymentDependencies
import app.pricing.PricingDependencies
import app.result.GeneratedMarker
import app.scheduler.Scheduler
import seats.SeatsDependencies
import services.ServicesDependencies
import app.tariffs.TariffsDependencies
import app.ui.applyLocaleAndDensity
import app.ui.isApi27
import app.ui.observeNonNull
import app.webview.WebViewDependencies
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment
import ru.zenvinex.core.main.utils.DaggerUtils
import app.mainflow.component.ActivityDeps
import app.di3.Step2Dependencies
import mainflow.step_payment.di.StepPaymentFlow
import app.mainflow.component.ActivityViewModel as BookingDIViewModel
import ru.zenvinex.mainflow.MainFlowDestination as BookingFlowLaunchParams
import search.params.SearchVariant
import app.railway.genderpicker.SegmentFragmentFactory
import ru.zenvinex.core.main.model.SegmentId
import step1.Step1Router
import stepparams.BaggageStepParams
import selection.RalveNexParams
import app.baggage.ui.RalveNexFragment
import app.navigation6.BottomSheetScreen
import app.booking.passenger.TelmeRoDialogController

internal class BookingFlowActivity :
    AppCompatActivity(R.layout.activity_booking_flow),
    ZenvinexBottomSheetDialogFragment.ResultListener,
    OffersDependencies.Provider,
    PassengersDependencies.Provider,
    TariffsDependencies.Provider,
    PaymentDependencies.Provider,
    OfferDetailsDependencies.Provider,
    AuthDependencies.Provider,
    CoreDependencies.Provider,
    WebViewDependencies.Provider,
    AccountDependencies.Provider,
    ServicesDependencies.Provider,
    BaggageDependencies.Provider,
    InsuranceDependencies.Provider,
    PricingDependencies.Provider,
    SeatsDependencies.Provider,
    OrderDependencies.Provider,
    PassengerFormDependencies.Provider,
    DocumentsDependencies.Provider,
    Step2Dependencies.Provider,
    StepPaymentFlow.Provider,
    container.Deps.DepsProvider,
    talletec.TalleTecDependencies.DependenciesProvider,
    app.deps2.Deps.DepsProvider,
    app.di3.FeatureDependencies.FeatureDependenciesProvider,
    app.di3.RecordDependencies.RecordDependenciesProvider,
    app.injection5.Dependencies.DependenciesHolder,
    app.seatselection.di.SeatSelectionDeps.SeatSelectionDepsProvider,
    util.ComponentProvider.Provider,
    app.component7.SearchDeps.DepsProvider,
    app.itinerary.di.AppDependencies.DependenciesHolder,
    zenvelin.di.AirlinesListDependencies.Provider,
    citizenship.di.CitizenSearchDependencies.Provider {

    /**
     * Created through createDiViewModel on first access; most overrides below read its component
     * or stepDependencies.
     */
    private val diViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(BookingDIViewModel::class.java, ::createDiViewModel),
            BookingDIViewModel::class.java
        )
    }
    /**
     * Uses an explicit key from defaultKeyFor; the factory calls createFlowViewModel, so
     * diViewModel.component must be non-null the first time this is read.
     */
    private val flowViewModel by lazy {
        val key = defaultKeyFor(BookingFlowViewModel::class.java)
        ViewModelProvider(this, ViewModelFactory(BookingFlowViewModel::class.java) { createFlowViewModel() })
            .get(key, BookingFlowViewModel::class.java)
    }
    /**
     * findViewById only succeeds after super.onCreate has inflated the layout given to the
     * constructor, so this is first read after that call.
     */
    private val loaderBlock by lazy { findViewById<FrameLayout>(R.id.loader_block) }
    /**
     * Read from the intent extras on every access through IntentExtraDelegate; an intent without
     * extras makes any read throw.
     */
    private val bookingParams by IntentExtraDelegate(BOOKING_PARAMS)
    /**
     * Executes navigation commands against the fragment container R.id.container.
     */
    private var eventDispatcher = ActivityFragmentRouter(this, R.id.container)

    /**
     * Wraps the base context with applyLocaleAndDensity before the activity uses it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(applyLocaleAndDensity(base))
    }

    @GeneratedMarker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing happens when the component or its result handler is null.
        diViewModel.component?.activityResultHandler()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both view models are built before super.onCreate, which restores fragments; the provider
        // overrides below dereference diViewModel.component, so it must exist by then.
        diViewModel // lazy init
        flowViewModel
        super.onCreate(savedInstanceState)
        // Only on a fresh launch, not after recreation. A search launch goes straight to the first
        // step. A booking launch shows the loader, which the state observer hides when the first
        // screen arrives.
        if (savedInstanceState == null) {
            when (bookingParams) {
                is BookingFlowLaunchParams.SearchDestination -> eventDispatcher.execute(
                    NavigateCommand(
                        ScreenFactory.step1Screen()
                    )
                )

                is BookingFlowLaunchParams.BookingDestination -> {
                    loaderBlock.isVisible = true
                }
            }
        }
        // Runs on every creation, including recreations, unlike the initial navigation and
        // bindComponents.
        diViewModel.component?.onCreateAction()?.invoke()
        disableAutofill()
        reportSplitScreen()
        // Each non-null screen published by the flow view model hides the loader and is navigated
        // to.
        flowViewModel.stateLiveData.observeNonNull(this) {
            loaderBlock.isGone = true
            eventDispatcher.execute(NavigateCommand(it!!))
        }
        // A railway segment's seat choice (Step1Router.onSegmentChanged, handed on by the first step's screen)
        // opens the segment's carriage and seat picker over the step, which it goes back to when left.
        supportFragmentManager.setFragmentResultListener(Step1Router.SEGMENT_CHANGED, this) { key, result ->
            eventDispatcher.execute(Forward(SegmentFragmentFactory.buildSegmentScreen(result.get(key) as SegmentId)))
        }
        // The first step's baggage choice (Step1Router.openBaggage) opens the baggage selector of the fare's trip.
        supportFragmentManager.setFragmentResultListener(Step1Router.OPEN_BAGGAGE, this) { key, result ->
            val params = result.get(key) as BaggageStepParams
            // Built from the step's params: fare id, record index and trip index, then departure
            // and arrival as the direction, and the route title as the header.
            val screen = RalveNexParams(
                params.selectedFareId, params.recordIndex, params.tripIndex,
                RalveNexParams.Direction(params.travelInfo.departure, params.travelInfo.arrival),
                RalveNexParams.Header(params.travelInfo.routeTitle),
            )
            // The fragment is created lazily inside the bottom-sheet screen registered under
            // OPEN_BAGGAGE_KEY.
            eventDispatcher.execute(NavigateCommand(BottomSheetScreen.create(OPEN_BAGGAGE_KEY) { RalveNexFragment.newInstance(screen) }))
        }
        // Bound only on a fresh creation; after recreation the existing diViewModel is reused
        // without rebinding.
        if (savedInstanceState == null) {
            diViewModel.bindComponents()
        }
    }

    /**
     * Looks for the parent provider first on the activity itself, then on the application context,
     * and fails with error when neither is an ActivityDeps.Provider. The launch params then decide
     * the search variant, scheduler, deeplink info and source passed in.
     */
    private fun createDiViewModel(): BookingDIViewModel {
        val parentComponent = (when {
            this is ActivityDeps.Provider -> DaggerUtils.findParentComponent<ActivityDeps.Provider>(this)
            else -> applicationContext.let {
                if (it is ActivityDeps.Provider) DaggerUtils.findParentComponent<ActivityDeps.Provider>(it) else error("Can not find suitable dagger provider for $this")
            }
        } as ActivityDeps.Provider).provideActivityDeps()
        val searchVariant: SearchVariant
        val scheduler: Scheduler
        val deeplinkInfo: BookingFlowLaunchParams.BookingDestination.DeeplinkInfo?
        val fromSource: BookingFlowLaunchParams.BookingDestination.FromSource?
        when (val params = bookingParams) {
            is BookingFlowLaunchParams.SearchDestination -> {
                // Search launch: the variant is built from the key, the localization options and
                // the children's ages; the scheduler gets the carriages per segment; there is no
                // deeplink or source.
                searchVariant = SearchVariant.createWithChildrenAges(
                    params.searchVariantKey.value,
                    params.localizationOptions,
                    params.passengersCount.childrenAges
                )
                scheduler = Scheduler(params.carriagesBySegment)
                deeplinkInfo = null
                fromSource = null
            }

            is BookingFlowLaunchParams.BookingDestination -> {
                // Booking launch: the second argument is true only when a deeplink exists and
                // targets STEP_1, so a null deeplinkInfo gives false; the scheduler starts with an
                // empty map.
                searchVariant = SearchVariant.createWithToken(
                    params.bookingToken.value,
                    params.deeplinkInfo?.targetScreen == BookingFlowLaunchParams.BookingDestination.DeeplinkInfo.TargetScreen.STEP_1
                )
                scheduler = Scheduler(emptyMap())
                deeplinkInfo = params.deeplinkInfo
                fromSource = params.fromSource
            }
        }
        return BookingDIViewModel(this, parentComponent, searchVariant, deeplinkInfo, fromSource, scheduler)
    }

    private fun createFlowViewModel(): BookingFlowViewModel {
        return diViewModel.component!!.flowViewModel()
    }

    /**
     * Each provider override returns the same component, or the stepDependencies for the step
     * overrides, and throws if it is still null when a caller asks.
     */
    override fun provideOffersDependencies(): OffersDependencies = diViewModel.component!!

    override fun getPassengersDependencies(): PassengersDependencies = diViewModel.component!!

    override fun provideTariffsDependencies(): TariffsDependencies = diViewModel.component!!

    override fun getPaymentDependencies(): PaymentDependencies = diViewModel.component!!

    override val dependencies18: talletec.TalleTecDependencies get() = diViewModel.component!!

    override fun provideOfferDetailsDependencies(): OfferDetailsDependencies = diViewModel.component!!

    override fun provideAuthDependencies(): AuthDependencies = diViewModel.component!!

    override fun provideCoreDependencies(): CoreDependencies = diViewModel.component!!

    override fun provideWebViewDependencies(): WebViewDependencies = diViewModel.component!!

    override fun getAccountDependencies(): AccountDependencies = diViewModel.component!!

    override fun getServicesDependencies(): ServicesDependencies = diViewModel.component!!

    override fun getBaggageDependencies(): BaggageDependencies = diViewModel.component!!

    override fun getInsuranceDependencies(): InsuranceDependencies = diViewModel.component!!

    override fun providePricingDependencies(): PricingDependencies = diViewModel.component!!

    override fun getSeatsDependencies(): SeatsDependencies = diViewModel.component!!

    override fun provideOrderDependencies(): OrderDependencies = diViewModel.component!!

    override fun providePassengerFormDependencies(): PassengerFormDependencies = diViewModel.component!!

    override fun getDocumentsDependencies(): DocumentsDependencies = diViewModel.component!!

    override fun provideStep2Dependencies(): Step2Dependencies = diViewModel.stepDependencies!!

    override fun dependencies(): StepPaymentFlow = diViewModel.stepDependencies!!

    override fun provideDependencies2(): app.di3.FeatureDependencies = diViewModel.stepDependencies!!

    override fun provideDependencies(): app.mainflow.component.ActivityComponent = diViewModel.component!!

    override fun getDependencies19(): container.Deps = diViewModel.component!!

    override fun featureDependencies(): app.deps2.Deps = diViewModel.stepDependencies!!

    /**
     * Each read builds a fresh GraphDependencies around this activity.
     */
    override val dependencies get() = app.injection5.GraphDependencies(this)

    override val deps: app.seatselection.di.SeatSelectionDeps get() = diViewModel.component!!

    override fun getSearchDeps(): app.component7.SearchDeps = diViewModel.component!!

    override fun getDependencies(): app.itinerary.di.AppDependencies = diViewModel.component!!

    /**
     * The first step's mileage card editor and its airline list: the graph's airline lookups, and the card and the
     * airline picked handed back over the flow's navigator (to [Step1Router.requestTelmeRo]'s listener).
     */
    override fun provideComponent(): util.ComponentProvider = object : util.ComponentProvider {
        override fun getQuerySearchFunction() = diViewModel.component!!.querySearchFunction()
        // A new controller is built on every call, around the component's current order navigator.
        override fun getTelmeRoDialogContract() = TelmeRoDialogController(diViewModel.component!!.orderNavigator())
    }

    /**
     * The anonymous objects here and below read diViewModel.component on every call, not when they
     * are built, so they always reach the current component.
     */
    override fun getAirlinesListDependencies(): zenvelin.di.AirlinesListDependencies = object : zenvelin.di.AirlinesListDependencies {
        override fun getCodesSupplier() = diViewModel.component!!.codesSupplier()
        override fun getCodesSearchFunction() = diViewModel.component!!.codesSearchFunction()
        override fun getZenveLin() = diViewModel.component!!.zenveLin()
        override fun getTelmeRoDialogContract() = TelmeRoDialogController(diViewModel.component!!.orderNavigator())
    }

    override fun provideCitizenshipDependencies(): citizenship.di.CitizenSearchDependencies = object : citizenship.di.CitizenSearchDependencies {
        override val countriesSearch get() = diViewModel.component!!.countriesSearch()
        override val localizationSettingSupplier get() = diViewModel.component!!.localizationSettingSupplier()
        override val getPriorityCitizenshipsUseCase get() = diViewModel.component!!.priorityCitizenshipsUseCase()
        override val countryResultListener get() = diViewModel.component!!.countryResultListener()
    }

    /**
     * Returns when there is no window. Otherwise, when isApi27 holds, the decor view and all its
     * descendants are excluded from autofill.
     */
    private fun disableAutofill() {
        val window = window ?: return
        if (isApi27) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    private fun reportSplitScreen() {
        // Sends the current multi-window flag; nothing is sent when the component or its analytics
        // is null.
        diViewModel.component?.analytics()?.event(
            "is_split_screen_enabled",
            isInMultiWindowMode
        )
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        reportSplitScreen()
        // recreate rebuilds the activity. Because onCreate then receives saved state, the initial
        // navigation and bindComponents are skipped.
        recreate()
    }

    override fun onPause() {
        // The navigator is detached before the activity pauses and is attached again only in
        // onResumeFragments.
        diViewModel.component?.navigationHolder()?.navigator()?.detach()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        diViewModel.component?.lifecycleHost()?.resume()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attaches the router once the fragments have resumed, so navigation commands act on a
        // resumed fragment manager.
        diViewModel.component?.navigationHolder()?.navigator()?.attach(eventDispatcher)
    }

    /**
     * The current navigator is treated as an OrderNavigator and receives the result together with
     * its requestId; nothing happens without a component.
     */
    override fun onResult(dialogResult: ZenvinexBottomSheetDialogFragment.DialogResult) {
        diViewModel.component?.let { coreComponent ->
            val navigator = coreComponent.navigationHolder().currentNavigator() as OrderNavigator
            navigator.handleDialogResult(dialogResult.requestId, dialogResult)
        }
    }

    companion object {
        private const val BOOKING_PARAMS = "booking_params"
        private const val OPEN_BAGGAGE_KEY = "step1_baggage_selector"
        /**
         * Returns null when data is null. With CLEAR_TOP and SINGLE_TOP, an instance already in
         * the task has the activities above it cleared and is reused instead of a new one being
         * stacked.
         */
        fun createIntent(
            context: Context,
            data: BookingFlowLaunchParams?,
        ): Intent? {
            val createdIntent = data?.let {
                Intent(context, BookingFlowActivity::class.java).apply {
                    putExtra(BOOKING_PARAMS, it)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
            return createdIntent
        }
    }
}
