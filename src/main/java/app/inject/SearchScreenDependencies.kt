/*
 * Declares every object the search screen needs as read-only properties of one interface:
 * repositories, formatters, analytics sinks, search and subscription functions, locale and
 * currency helpers, feature flags and connectivity. Nothing here builds these objects. A parent
 * component that implements the nested Provider hands out an implementation, and the screen reads
 * properties from it. Because every member is abstract, adding a property forces every
 * implementation to supply it.
 */
package app.inject

import account.AccountView
import airline.api.AirlinesRepo
import analytics.logging.AnalyticsEventLogger
import app.vallanex.AnalyticsTracker
import app.config5.AppConfigRepo
import app.filters.DateFormatter
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.Connectivity
import app.search.form2.SearchFormStore
import app.search.pricesubs.BraraRiaInteractor
import app.search.pricesubs.QueryAvailabilityFunction
import app.search.pricesubs.SearchSubscriptionStateSource
import app.search.pricesubs.SubscriptionQueryFunction
import app.search3.SearchFormStateProvider
import currency.CurrencyTool
import util.ParentComponent
import environment.AppEnvironmentRepository
import flags.FeatureFlagSource
import pricemap.di.ComponentProvider
import search.events.SearchEventListener
import search.history.SearchHistory
import search.query.QueryResultFactory
import search.query.SourcedQueryResultFactory
import subscriptions.analytics.SubscriptionAnalytics
import suggest.GeoSuggests

/**
 * This is a pure interface with no defaults, so a test fake must override each property.
 */
interface SearchScreenDependencies {

  val searchSessionRepository: SearchSessionRepository

  val searchFormStateProvider: SearchFormStateProvider

  val dateFormatter: DateFormatter

  val analyticsTracker: AnalyticsTracker

  /** The sink of the search results' own analytics (the price chart's events). */
  val analyticsEventLogger: AnalyticsEventLogger

  val queryResultFactory: QueryResultFactory

  val searchHistory: SearchHistory

  val searchSubscriptionStateSource: SearchSubscriptionStateSource

  val subscriptionAnalytics: SubscriptionAnalytics

  val subscriptionQueryFunction: SubscriptionQueryFunction

  val queryAvailabilityFunction: QueryAvailabilityFunction

  /**
   * Supplies BraraRiaPresenter2 instances through ContentSupplier.get rather than exposing a
   * presenter directly.
   */
  val contentSupplier: ContentSupplier

  val localizationSettingSupplier: LocalizationSettingSupplier

  val currencyTool: CurrencyTool

  val searchActions: SearchActions

  val appEnvironmentRepository: AppEnvironmentRepository

  val featureFlagSource: FeatureFlagSource

  val account: AccountView

  val geoSuggests: GeoSuggests

  val searchController: SearchController

  val sourcedQueryResultFactory: SourcedQueryResultFactory

  val braraRiaInteractor: BraraRiaInteractor

  val searchFormStore: SearchFormStore

  val localeSettingSupplier: LocaleSettingSupplier

  val componentProvider: ComponentProvider

  val searchEventListener: SearchEventListener

  val airlinesRepo: AirlinesRepo

  val connectivity: Connectivity

  val appConfigRepo: AppConfigRepo

  /**
   * Whichever ParentComponent implements this returns the full dependency set through
   * provideSearchScreenDependencies.
   */
  interface Provider : ParentComponent {

    fun provideSearchScreenDependencies(): SearchScreenDependencies
  }
}
