/*
 * Stateless singleton variant of SearchVariantBase that carries no data of its own.
 */
package itinerary2

import search.params.SearchVariantBase

data object ItineraryCreated : SearchVariantBase()
