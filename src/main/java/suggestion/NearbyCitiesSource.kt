/*
 * Lets a nearby-city source be called as a function, with invoke forwarding both arguments to
 * findNearbyCities.
 */
package suggestion

import geo.Coordinates
import io.reactivex.rxjava3.core.Single
import travel.model.Location2.LocationDetails

interface NearbyCitiesSource : (Coordinates, Int) -> Single<List<LocationDetails>> {

    fun findNearbyCities(coordinates: Coordinates, maxCount: Int): Single<List<LocationDetails>>

    override operator fun invoke(coordinates: Coordinates, maxCount: Int): Single<List<LocationDetails>> {
        return findNearbyCities(coordinates, maxCount)
    }
}
