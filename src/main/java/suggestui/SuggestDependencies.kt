package suggestui

import app.analytics.events2.SearchTrackingListener
import app.config5.AppConfigRepo
import app.logging.ExceptionLogger
import app.navigation.ResultNavigator
import geolocation.GeoLocationRepository
import suggest.GeoSuggests
import suggestion2.SuggestionFlagProvider
import suggestion2.SuggestionSelector
import suggestion2.SuggestionsProvider

/**
 * What the place suggestions (CydeFenFragment) take from the screen that opens them: the places
 * store, the device's place, the recent searches and where a choice is stored, the flag that
 * picks which stations are offered, the analytics, the configuration, and where the chosen place
 * goes.
 */
interface SuggestDependencies {

    val exceptionLogger: ExceptionLogger

    val geoSuggests: GeoSuggests

    val geoLocationRepository: GeoLocationRepository

    val suggestionsProvider: SuggestionsProvider

    val suggestionSelector: SuggestionSelector

    val suggestionFlagProvider: SuggestionFlagProvider

    val searchTrackingListener: SearchTrackingListener

    val appConfigRepo: AppConfigRepo

    val resultNavigator: ResultNavigator

    /**
     * A fragment, activity or application that hands these dependencies to the suggestions.
     */
    interface Provider {
        fun provideSuggestDependencies(): SuggestDependencies
    }
}
