package ru.zenvinex.itinerary.android.presentation.model

import app.results.items.VariantGroupItem

/**
 * A state that also shows the tariff block: the price, the baggage upsale and its checkbox.
 */
interface TariffViewState : ItineraryViewState {
    val tariffInfo: VariantGroupItem?
    val isBaggageSelected: Boolean
}
