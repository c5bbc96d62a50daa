/*
 * Entry point that wires the search feature from host-supplied services.
 */
package app.search.impl

import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.analytics.events2.EventBus as EventBroker
import app.logging.AppLogger
import network.RetrofitFactory
import app.deps4.AppDependencies as SearchApi
import app.filters.FiltersHolder as SearchConfigSupplier

object SearchModule {

  /**
   * Creates a UtmParamProvider over the given environment repository and packs it, with every
   * argument, into a SearchDepsImpl. That goes to the SearchApi.createComponent extension, which
   * builds the component through SearchFeatureComponent. Each call builds a new provider and
   * dependency holder.
   */
  fun createSearchApi(
    baseUrl: String,
    searchConfigurationProvider: SearchConfigSupplier,
    retrofitFactory: RetrofitFactory,
    log: AppLogger,
    appEnvironmentRepository: AppEnvironmentRepository,
    appConfigurationRepo: AppConfigRepo,
    analyticsEventBroker: EventBroker
  ): SearchApi {
    val provider: UtmParamProvider = UtmParamProvider(appEnvironmentRepository)
    return SearchApi.createComponent(
      deps = SearchDepsImpl(
            baseUrl = baseUrl,
            searchConfigProvider = searchConfigurationProvider,
            retrofitFactory = retrofitFactory,
            log = log,
            utmParamProvider = provider,
            appEnvironmentRepository = appEnvironmentRepository,
            appConfigurationRepo = appConfigurationRepo,
            analyticsEventBroker = analyticsEventBroker
        )
    )
  }

}
