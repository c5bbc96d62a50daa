/*
 * Exposes application-level services, such as preferences, configuration, logging, analytics,
 * navigation and the place-suggestion sources, to the child components built from the application
 * graph. A Provider hands out the graph itself.
 */
package app.resource.ids

import analytics.Analytics
import app.analytics.events2.SearchTrackingListener
import app.config5.AppConfigRepo
import app.locale2.Preferences
import app.logging.AppLogger
import app.logging.ExceptionLogger
import app.navigation.ResultNavigator
import geolocation.GeoLocationRepository
import suggest.GeoSuggests
import suggestion2.SuggestionFlagProvider
import suggestion2.SuggestionSelector
import suggestion2.SuggestionsProvider

/**
 * The application graph as the child components built from it see it.
 */
interface ParentComponent {

    fun preferences(): Preferences

    fun appConfigRepo(): AppConfigRepo

    fun appLogger(): AppLogger

    fun analytics(): Analytics

    // What the place suggestions' graph (app.component2.ComponentFactory) reads.
    fun resultNavigator(): ResultNavigator

    fun exceptionLogger(): ExceptionLogger

    fun geoSuggests(): GeoSuggests

    fun suggestionsProvider(): SuggestionsProvider

    fun geoLocationRepository(): GeoLocationRepository

    fun suggestionSelector(): SuggestionSelector

    fun suggestionFlagProvider(): SuggestionFlagProvider

    fun searchTrackingListener(): SearchTrackingListener

    /**
     * An implementer also satisfies util.ParentComponent, so a caller that finds it can get this
     * graph from getNetworkComponent.
     */
    interface Provider : util.ParentComponent {
        /**
         * Returns this file's ParentComponent, not util.ParentComponent.
         */
        fun getNetworkComponent(): ParentComponent
    }
}
