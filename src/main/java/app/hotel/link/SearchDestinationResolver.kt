/*
 * Chooses the booking destination by asking CountryDistinguisher whether a city or port lies in
 * Russia or Belarus. True maps to DestinationKind.Ostrovok and false to
 * DestinationKind.BookingCom, so null codes and failed lookups end at BookingCom. The city paths
 * block the calling thread until the answer arrives.
 */
package app.hotel.link

import app.search.form2.SearchFormStore

import io.reactivex.rxjava3.core.Single

import app.search.query.LocationTarget
import app.search.query.SearchQuery
import rail.routing.LocationCode

class SearchDestinationResolver(
    private val searchFormStore: SearchFormStore,
    private val countryDistinguisher: CountryDistinguisher,
) : DestinationResolver {

    override fun getCurrentDestination(): DestinationKind {
        // Blocks twice: first for the current search form state, then for the country check on its
        // arrival city.
        return searchFormStore.state.blockingFirst().extractCityCode()
            .let(::distinguishCountry)
            .blockingGet()
    }

    override fun observePortDestination(portCode: LocationCode?): Single<DestinationKind> {
        return countryDistinguisher.isPortInRussiaOrBelarus(portCode)
            .map { it.toDestinationKind() }
    }

    override fun resolveCityDestination(cityCode: LocationCode?): DestinationKind {
        return distinguishCountry(cityCode).blockingGet()
    }

    private fun distinguishCountry(cityCode: LocationCode?): Single<DestinationKind> {
        return countryDistinguisher.isCityInRussiaOrBelarus(cityCode)
            .map { it.toDestinationKindFromCountry() }
    }

    private fun SearchQuery.extractCityCode(): LocationCode {
        // Uses the first trip's arrival; first() throws on an empty trip list, and the cast throws
        // if the arrival is not a LocationTarget.
        return (trips.first().arrival as LocationTarget).locationCode
    }

    private fun Boolean.toDestinationKind(): DestinationKind {
        return if (this) DestinationKind.Ostrovok else DestinationKind.BookingCom
    }

    private fun Boolean.toDestinationKindFromCountry(): DestinationKind {
        return if (this) DestinationKind.Ostrovok else DestinationKind.BookingCom
    }
}
