package app.travel.ui

/*
 * The passengers-and-class screen's state as the screen and its view model name it.
 */

typealias TravelGroupSize = TravelGroupSizeUiState
