/*
 * Describes one page of search output: messages, requested filters, completion and loading flags,
 * status, two fare offers and shared extras.
 */
package app.search.model

import filters.SearchFilters

interface SearchPage {

    val messages: List<String>

    val request: SearchFilters

    val isComplete: Boolean

    val status: TripDetails

    val isLoading: Boolean

    val primaryOptions: FareOffer

    val secondaryOptions: FareOffer

    val extras: SearchExtras
}
