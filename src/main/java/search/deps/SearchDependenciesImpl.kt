/*
 * Implements SearchDependencies by passing the constructor values straight through, except
 * gsonBuilder, which is derived from the given Gson.
 */
package search.deps

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import app.logging.ExceptionLogger
import app.filters.SearchController
import suggest.GeoSuggests
import hosts.BaseUrlProvider

class SearchDependenciesImpl(
        override val searchUrlProvider: BaseUrlProvider,
        private val appConfigurationRepo: AppConfigRepo,
        private val errorLogger: ExceptionLogger,
        override val searchSession: SearchController,
        private val gson: Gson,
        override val appEnvironmentRepository: AppEnvironmentRepository,
        override val geoSuggests: GeoSuggests
) : SearchDependencies {

    /**
     * Built once, at construction. Gson.newBuilder starts from the existing Gson's configuration,
     * so callers add to those settings rather than starting from a blank builder.
     */
    override val gsonBuilder: GsonBuilder = gson.newBuilder()
}
