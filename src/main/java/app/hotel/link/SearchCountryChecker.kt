/*
 * Implements CountryDistinguisher by looking up a city through CityFetcher or a port through
 * PortsRepo, then testing the location name with isRussia or isBelarus. A null code and a failed
 * lookup both yield false instead of an error.
 */
package app.hotel.link

import app.locale2.isBelarus
import app.locale2.isRussia

import io.reactivex.rxjava3.core.Single

import rail.routing.LocationCode

import suggestion.CityFetcher
import suggestion.PortsRepo

import travel.model.Location2

class SearchCountryChecker(
    private val getCityByCode: CityFetcher,
    private val portsRepo: PortsRepo,
) : CountryDistinguisher {

    override fun isCityInRussiaOrBelarus(cityCode: LocationCode?): Single<Boolean> {
        if (cityCode == null) {
            return Single.just(false)
        }
        return getCityByCode(cityCode)
            .map(CityCountryFilterAlt)
            .onErrorReturn { false }
    }

    /**
     * True when the city name passes isRussia or isBelarus.
     */
    private object CityCountryFilterAlt : (Location2.LocationDetails) -> Boolean {
        override fun invoke(source: Location2.LocationDetails): Boolean {
            return source.name.isRussia || source.name.isBelarus
        }
    }

    /**
     * Blocks the calling thread: the Single becomes an Observable, errors turn into false, and
     * blockingLast returns the last value, or false if none is emitted.
     */
    override fun isCityInRussia(cityCode: LocationCode?): Boolean {
        if (cityCode == null) {
            return false
        }
        return getCityByCode(cityCode)
            .toObservable()
            .map(CityCountryFilter)
            .onErrorReturn { false }
            .blockingLast(false)
    }

    /**
     * Same check as CityCountryFilterAlt: true for a name that passes isRussia or isBelarus.
     */
    private object CityCountryFilter : (Location2.LocationDetails) -> Boolean {
        override fun invoke(source: Location2.LocationDetails): Boolean {
            return source.name.isRussia || source.name.isBelarus
        }
    }

    override fun isPortInRussiaOrBelarus(portCode: LocationCode?): Single<Boolean> {
        if (portCode == null) {
            return Single.just(false)
        }
        // Because a port lookup error also gives false, SearchDestinationResolver routes such
        // ports to DestinationKind.BookingCom.
        return portsRepo.findPortByCode(portCode)
            .map(PortCountryFilter)
            .onErrorReturn { false }
    }

    /**
     * Applies the same Russia-or-Belarus name check to a port segment.
     */
    private object PortCountryFilter : (Location2.TransportSegment) -> Boolean {
        override fun invoke(source: Location2.TransportSegment): Boolean {
            return source.name.isRussia || source.name.isBelarus
        }
    }
}
