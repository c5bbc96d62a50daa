package home.tracking

import app.search.query.SearchQuery
import search.state.LaunchSource

/**
 * The events of the home screen (HomeAnalytics writes them).
 */
interface MainScreenAnalytics {

    fun onHomeRefresh()

    fun onHomeShown()

    fun onHomeAction()

    fun onSearchSource(link: String?, searchQuery: SearchQuery, source: LaunchSource)

    fun onTagSelected(agent: String?, tag: String?)

    fun onHomeBanner()

    fun onSearchQuery(searchQuery: SearchQuery)
}
