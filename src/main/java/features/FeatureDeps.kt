package features

import app.itinerary.tracking.ItineraryAnalytics

/**
 * What the search injector takes for its features from the parent graph (Dependencies.featureDeps):
 * the itinerary screen's analytics, which the search results' analytics tracker reports.
 */
typealias FeatureDeps = ItineraryAnalytics
