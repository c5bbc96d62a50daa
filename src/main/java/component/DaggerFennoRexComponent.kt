/*
 * A hand-written graph with no caching: factory() returns a new factory, create(deps) returns an
 * injector holding deps, and inject sets the fragment's view model factory.
 */
package component

import app.config.CacheConfigProvider
import app.config.LocalizationFlagChecker
import app.nortanix.FennoRexFragment
import app.nortanix.NortaNixViewModel
import calendar.args.DayPrice

/**
 * The price calendar's graph: gives the fragment the factory of its view model, built on the
 * dependencies of its host.
 */
object DaggerFennoRexComponent {

    fun factory(): DependencyInjector.Factory = object : DependencyInjector.Factory {
        override fun create(deps: Dependencies): DependencyInjector = object : DependencyInjector {
            // Calling inject again replaces the factory already on the fragment.
            override fun inject(target: FennoRexFragment) {
                target.fennoRexViewModelFactory = object : NortaNixViewModel.Factory {
                    // Each view model gets its own LocalizationFlagChecker and
                    // CacheConfigProvider, which share deps.coroutineDispatchers, and a feature
                    // from deps.tracker.provideFeature(), called once per view model; requestId
                    // may be null.
                    override fun create(requestId: Int?, dayPrice: DayPrice): NortaNixViewModel =
                        NortaNixViewModel(
                            requestId,
                            dayPrice,
                            deps.tracker.provideFeature(),
                            deps.remoteConfig,
                            LocalizationFlagChecker(deps.api2, deps.coroutineDispatchers),
                            deps.searchDatesListener,
                            deps.tripSelectionListener,
                            CacheConfigProvider(deps.coroutineDispatchers),
                        )
                }
            }
        }
    }
}
