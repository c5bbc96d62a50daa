package app.trendingroutes

/**
 * Which way the user scrolled the trending routes.
 */
data class TrendingRoutesScrollParams(val isScrollingLeft: Boolean)
