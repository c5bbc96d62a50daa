/*
 * Lists the nine objects a search results screen pulls from its parent graph. Each getter takes no
 * arguments, so the implementing graph decides whether a call returns a shared or a new instance.
 */
package searchresults

import analytics2.HotelSearchListener
import analytics2.ParamActionListener
import app.filters.SearchSessionRepository
import flags.FeatureFlagSource
import search.events.SearchEventListener
import search.listener.SearchCallback
import search.query.QueryResultFactory
import search.query.SourcedQueryResultFactory
import search.ui.SchedulerProvider

/**
 * Dependencies of search results: their events, actions and queries, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getSearchEventListener(): SearchEventListener
    fun getSchedulerProvider(): SchedulerProvider
    fun getQueryResultFactory(): QueryResultFactory
    /**
     * The plain and the sourced query result factories are separate getters. Adding a getter here
     * obliges every implementing graph to supply that object too.
     */
    fun getSourcedQueryResultFactory(): SourcedQueryResultFactory
    fun getSearchCallback(): SearchCallback
    fun getFeatureFlagSource(): FeatureFlagSource
    fun getHotelSearchListener(): HotelSearchListener
    fun getSearchSessionRepository(): SearchSessionRepository
    fun getParamActionListener(): ParamActionListener
}
