package app.hotel.link

import app.result.GeneratedMarker

import io.reactivex.Single

import ru.zenvinex.travel.domain.LocationCode

interface CountryDistinguisher {
    fun isCityInRussiaOrBelarus(cityCode: LocationCode?): Single<Boolean>
    fun isPortInRussiaOrBelarus(portCode: LocationCode?): Single<Boolean>

    /**
     * Synchronous counterpart of the Single-returning checks; it blocks the caller.
     */
    @GeneratedMarker
    fun isCityInRussia(cityCode: LocationCode?): Boolean
}
