package geolocation

import geo.Geo
import io.reactivex.rxjava3.core.Single

/**
 * The place of the device's public address: found once from the IP and the geo service, then
 * kept.
 */
interface GeoLocationRepository {

    fun geoFlow(): Single<Geo>

    /** The place last found, or null before any lookup succeeded. */
    fun currentGeo(): Geo?

    /** The assistant reads the same place under this name. */
    fun getGeo(): Geo? = currentGeo()
}
