package app.search.impl

import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.analytics.events2.EventBus as EventBroker
import app.logging.AppLogger
import network.RetrofitFactory
import booking.core.providers.ResultProvider
import app.filters.FiltersHolder as SearchConfigSupplier

/**
 * Dependencies the search API needs. SearchDepsImpl implements it from values given at
 * construction.
 */
interface SearchApiDeps {

  fun getEventBroker(): EventBroker

  fun getRetrofitFactory(): RetrofitFactory

  fun getBaseUrl(): String

  fun getAppEnvironmentRepository(): AppEnvironmentRepository

  fun getSearchConfigProvider(): SearchConfigSupplier

  fun getAppConfigRepo(): AppConfigRepo

  /**
   * In SearchModule this is a UtmParamProvider.
   */
  fun getUtmParamProvider(): ResultProvider

  fun getLog(): AppLogger

}
