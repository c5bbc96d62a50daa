package app.analytics2

import analytics.AnalyticsAggregator

/**
 * The app's own analytics (events to the Analytics host), as the application graph hands it out.
 */
typealias EventTracker = AnalyticsAggregator
