package ru.zenvinex.itinerary.android.presentation.model

import app.results.items.SearchListItem

/**
 * The rows of one itinerary's details.
 */
data class ItineraryItemsLoaded(
    override val items: List<SearchListItem>,
) : ItineraryViewState
