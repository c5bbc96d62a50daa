package app.trips

/*
 * The search form's states as the presenter and the form's composables name them.
 */

typealias SimpleTripSearchFormState = TripSearchFormUiState

typealias CompositeTripSearchFormState = CompositeTripSearchFormUiState

typealias TripFormState = TripsUiState

typealias TripUi = TripsUiState
