package ru.zenvinex.itinerary.android.presentation.model

import app.results.items.SearchListItem
import app.results.items.VariantGroupItem
import app.search.model.SearchVariantGroup

/**
 * The itinerary of a search result being chosen: its rows, the tariff of the chosen group, the
 * baggage choice, the carriages chosen per train segment and the group they were built from.
 */
data class SelectionItineraryViewState(
    override val items: List<SearchListItem>,
    val routeSelection: VariantGroupItem?,
    override val isBaggageSelected: Boolean,
    val selectedCarriages: List<CarriageSelection>,
    val baseVariantGroup: SearchVariantGroup,
) : TariffViewState {

    override val tariffInfo: VariantGroupItem? get() = routeSelection
}
