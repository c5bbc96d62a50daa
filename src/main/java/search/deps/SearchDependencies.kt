/*
 * Declares what a search component takes from its host: a Gson builder, the search base URL
 * provider, the environment repository, the search controller and geo suggestions.
 */
package search.deps

import com.google.gson.GsonBuilder
import environment.AppEnvironmentRepository
import app.filters.SearchController
import suggest.GeoSuggests
import hosts.BaseUrlProvider

interface SearchDependencies {

    val gsonBuilder: GsonBuilder

    val searchUrlProvider: BaseUrlProvider

    val appEnvironmentRepository: AppEnvironmentRepository

    val searchSession: SearchController

    val geoSuggests: GeoSuggests
}
