package ru.zenvinex.itinerary.android.presentation.model

import app.results.items.SearchListItem

/**
 * What the itinerary screen shows: its list rows.
 */
interface ItineraryViewState {
    val items: List<SearchListItem>
}
