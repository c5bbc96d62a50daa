package app.search.form

import app.search.form2.SearchFormStore

/**
 * The place of the search form that other products start from: the first trip's destination
 * city, or its origin when the destination is not a city (a country or anywhere).
 */
class GetSearchFormStateUseCase(private val searchFormStore: SearchFormStore) {

    operator fun invoke(): State {
        val trip = searchFormStore.state.blockingFirst().trips.first()
        val code = trip.arrival.departureCode ?: trip.departure.originCode
        return State(placeCode = code.code)
    }

    class State(val placeCode: String)
}
