package suggestion

import geo.Coordinates
import qg.v_2
import travel.model.Location2.LocationDetails

interface NearbyCitiesSource : (Coordinates, Int) -> v_2<List<LocationDetails>> {

    fun findNearbyCities(coordinates: Coordinates, maxCount: Int): v_2<List<LocationDetails>>

    /**
     * Any source can be called as a function, so implementers only provide findNearbyCities.
     */
    override operator fun invoke(coordinates: Coordinates, maxCount: Int): v_2<List<LocationDetails>> {
        return findNearbyCities(coordinates, maxCount)
    }
}
