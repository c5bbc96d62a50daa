/*
 * Builds the main screen's view model and the objects it needs from a MainScreenDependencies.
 * create makes a component, and inject gives MainScreenComposeFragment a Provider whose every
 * get() calls createViewModel. The What's new data source and interactor, the trending routes
 * analytics and the search form presenter are lazy properties. They are made on the first view
 * model creation, then shared by every later view model of the same component; the focus relay is
 * shared too.
 */
package mainscreen.di

import app.search3.DepartureUpdater
import app.search3.RouteUpdater
import app.search3.SearchFormResetter
import app.search3.SearchFormStateProvider
import app.search3.SearchLauncher
import app.search3.SearchQuerySetter
import app.searchform2.SearchFormPresenter
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider
import mainscreen.MainScreenViewModel
import mainscreen.ui.MainScreenComposeFragment
import mappers.WhatsNewMapper
import trendinganalytics.TrendingRoutesAnalytics
import whatsnew.WhatsNewInteractor
import whatsnew.WhatsNewRemoteDataSource

/**
 * The main screen's graph: its view model over the search form's presenter (built as the search
 * form screen builds it) and the app's dependencies. One component per fragment.
 */
internal class MainScreenComponent private constructor(private val deps: MainScreenDependencies) {

    /**
     * One instance feeds both whatsNewInteractor and the view model, so both work on the same data
     * source.
     */
    private val whatsNewRemoteDataSource: WhatsNewRemoteDataSource by lazy {
        WhatsNewRemoteDataSource(deps.appEnvironmentRepository, deps.featureDependencies, WhatsNewMapper())
    }

    private val whatsNewInteractor: WhatsNewInteractor by lazy {
        WhatsNewInteractor(deps.appEnvironmentRepository, whatsNewRemoteDataSource, deps.settings)
    }

    private val trendingRoutesAnalytics: TrendingRoutesAnalytics by lazy { TrendingRoutesAnalytics(deps.analyticsClient) }

    /**
     * A BehaviorRelay replays its latest value, so each subscriber to searchFormFocusChanges()
     * gets false at once.
     */
    private val searchFormFocus: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * flightsFeature is the one store handed to the state provider and to all four updaters, so
     * they all act on the same search form state.
     */
    private val searchFormPresenter: SearchFormPresenter by lazy {
        val store = deps.flightsFeature
        val searchFormState = SearchFormStateProvider(store, deps.resourceManager)
        SearchFormPresenter(
            searchFormState,
            SearchLauncher(
                deps.analytics, searchFormState, deps.config, deps.insuranceFeature,
                deps.trackingProvider, deps.trackingFeature, deps.localeSettingSupplier,
            ),
            RouteUpdater(store),
            SearchFormResetter(store),
            DepartureUpdater(store),
            SearchQuerySetter(store),
            deps.searchFeature,
            deps.scopeProvider,
            deps.storage,
            deps.networkClient,
            deps.bookingFeature,
        )
    }

    /**
     * No view model is built here. The Provider defers it, and each get() builds a new one over
     * the shared lazy objects.
     */
    fun inject(fragment: MainScreenComposeFragment) {
        fragment.mainScreenViewModel = Provider { createViewModel() }
    }

    /** Whether the search form has the input focus; the form on the main screen starts without it. */
    fun searchFormFocusChanges(): Observable<Boolean> = searchFormFocus

    /** The main screen shows no logo of its own, so a logo tap has nothing to do. */
    fun logoClickAction(): Completable = Completable.complete()

    /**
     * Passes the component itself as one argument, next to the lazily built objects; the other
     * arguments come straight from deps.
     */
    private fun createViewModel(): MainScreenViewModel = MainScreenViewModel(
        searchFormPresenter,
        deps.storage,
        deps.searchInteractor,
        deps.trendingRoutesLoader,
        deps.mainScreenRouter,
        this,
        deps.mainScreenAnalytics,
        deps.utmParamsManager,
        deps.appEnvironmentRepository,
        deps.trendingRoutesStore,
        deps.currencyTool,
        whatsNewInteractor,
        whatsNewRemoteDataSource,
        deps.whatsNewAnalytics,
        deps.needToShowNotificationBannerUseCase,
        deps.appOpenedRepository,
        deps.pushNotificationSettingsInteractor,
        deps.account,
        trendingRoutesAnalytics,
        deps.networkClient,
        deps.flightsFeature,
        deps.isMainScreenAnimationEnabledUseCase,
        deps.isUseOnlyAviaTextsUseCase,
        deps.isShowStaticSloganUseCase,
        deps.searchHistoryItemsLoader,
        deps.localeSettingSupplier,
        deps.scopeProvider,
    )

    /**
     * The constructor is private, so this is the only way to make a component.
     */
    companion object {
        fun create(deps: MainScreenDependencies): MainScreenComponent = MainScreenComponent(deps)
    }
}
