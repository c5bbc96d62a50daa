package features

import app.itinerary.tracking.ItineraryAnalytics

/**
 * What the search injector takes for its features from the parent graph (Dependencies.featureDeps):
 * the itinerary screen's analytics.
 */
interface FeatureDeps : ItineraryAnalytics
