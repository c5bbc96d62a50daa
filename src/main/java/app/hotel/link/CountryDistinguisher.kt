/*
 * Tells whether a city or port code lies in Russia or Belarus: two answers come as a Single, and
 * isCityInRussia returns a plain Boolean.
 */
package app.hotel.link

import app.result.GeneratedMarker

import io.reactivex.rxjava3.core.Single

import rail.routing.LocationCode

interface CountryDistinguisher {
    fun isCityInRussiaOrBelarus(cityCode: LocationCode?): Single<Boolean>
    fun isPortInRussiaOrBelarus(portCode: LocationCode?): Single<Boolean>

    @GeneratedMarker
    fun isCityInRussia(cityCode: LocationCode?): Boolean
}
