/*
 * Maps a trip search form state to a SearchUiState by dispatching on its two form kinds. Each
 * result is an anonymous object whose properties recompute from the wrapped state on every read
 * instead of copying values up front.
 */
package search.state

import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.trips.CompositeTripSearchFormState
import app.trips.TripSearchFormState
import app.trips.TripSearchFormUiState

fun TripSearchFormState.toUiState(): SearchUiState {
    return when (this) {
        is TripSearchFormUiState -> toSingleCityState(this)
        is CompositeTripSearchFormState -> toMultiCityState(this)
    }
}

/**
 * With departure A, arrival B and a back date, there are two segments, A to B on the there-date
 * and B to A on the back date; without a back date there is only the first.
 */
fun toSingleCityState(state: TripSearchFormUiState): SearchUiState {
    return object : SearchUiState {
        override val segments: List<SearchUiState.SegmentItem>
            get() = buildList {
                add(SearchUiState.SegmentItem(state.departure, state.arrival, state.thereDate))
                if (state.backDate != null) {
                    add(SearchUiState.SegmentItem(state.arrival, state.departure, state.backDate))
                }
            }
        override val travellers: SearchTravelGroup get() = state.travelGroup
        override val cabin: CabinClass2 get() = state.cabinClass
        override val isOneWay: Boolean get() = false
    }
}

fun toMultiCityState(state: CompositeTripSearchFormState): SearchUiState {
    return object : SearchUiState {
        /**
         * One segment per trip, in trip order, each keeping its own departure, arrival and date.
         */
        override val segments: List<SearchUiState.SegmentItem> get() = state.trips.map {
            SearchUiState.SegmentItem(it.departure, it.arrival, it.date)
        }
        override val isOneWay: Boolean get() = true
        override val travellers: SearchTravelGroup get() = state.travelGroup
        override val cabin: CabinClass2 get() = state.cabinClass
    }
}
