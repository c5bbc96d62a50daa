/*
 * Pairs arrival and departure slider states under a title; every field has a default, with TRIP as
 * the category.
 */
package app.search.filters

import java.io.Serializable

import text.UiText

data class TripState(
    val title: UiText = UiText.of(""),
    val arrival: TripSliderState = TripSliderState(),
    val departure: TripSliderState = TripSliderState(),
    val categoryType: CategoryType = CategoryType.TRIP,
) : Serializable
