package app.search.impl

import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.analytics.events2.EventBus as EventBroker
import app.logging.AppLogger
import network.RetrofitFactory
import booking.core.providers.ResultProvider
import app.filters.FiltersHolder as SearchConfigSupplier

/**
 * Holds the values passed to its constructor and returns each one unchanged, with no copying or
 * caching.
 */
class SearchDepsImpl(
  private val baseUrl: String,
  private val searchConfigProvider: SearchConfigSupplier,
  private val retrofitFactory: RetrofitFactory,
  private val log: AppLogger,
  private val utmParamProvider: ResultProvider,
  private val appEnvironmentRepository: AppEnvironmentRepository,
  private val appConfigurationRepo: AppConfigRepo,
  private val analyticsEventBroker: EventBroker
) : SearchApiDeps {

  /**
   * The analytics broker is exposed as the general event broker of the search API.
   */
  override fun getEventBroker(): EventBroker {
    return analyticsEventBroker
  }

  override fun getRetrofitFactory(): RetrofitFactory {
    return retrofitFactory
  }

  override fun getBaseUrl(): String {
    return baseUrl
  }

  override fun getAppEnvironmentRepository(): AppEnvironmentRepository {
    return appEnvironmentRepository
  }

  override fun getSearchConfigProvider(): SearchConfigSupplier {
    return searchConfigProvider
  }

  override fun getAppConfigRepo(): AppConfigRepo {
    return appConfigurationRepo
  }

  override fun getUtmParamProvider(): ResultProvider {
    return utmParamProvider
  }

  override fun getLog(): AppLogger {
    return log
  }

}
