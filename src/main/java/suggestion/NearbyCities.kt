/*
 * Finds cities around a position in two stages. First, two square areas of cities are loaded from
 * the repository, and each city is sorted by its straight-line distance into a near map or a far
 * map, both keyed by distance in kilometres. Then the result takes every near city, nearest first,
 * and fills the rest of maxCount with the highest-ranked far cities. Both the split maps and the
 * final list are kept in fields. After the first success, any later call returns the same list,
 * whatever coordinates or maxCount it passes.
 */
package suggestion

import android.location.Location
import android.location.LocationManager
import geo.Coordinates
import java.util.Comparator
import java.util.TreeMap
import io.reactivex.rxjava3.core.Single
import travel.model.Location2.LocationDetails

class NearbyCities(private val citiesRepo: CitiesRepo) : NearbyCitiesSource {
    /**
     * Set by selectCities. While it is non-null, findCitiesNear returns it without looking at its
     * arguments.
     */
    private var cachedResult: List<LocationDetails>? = null
    /**
     * first holds the near map and second the far map. The zip step fills it, only after both area
     * loads succeed.
     */
    private var cachedFarAndNear: Pair<TreeMap<Float, LocationDetails>, TreeMap<Float, LocationDetails>>? =
        null

    override fun findNearbyCities(
        coordinates: Coordinates,
        maxCount: Int
    ): Single<List<LocationDetails>> {
        return findCitiesNear(coordinates, maxCount)
    }

    private fun loadNearAndFarCities(coordinates: Coordinates):
            Single<Pair<TreeMap<Float, LocationDetails>, TreeMap<Float, LocationDetails>>> {
        // Builds an Android Location so that distanceTo can measure distances to each city.
        val currentCoordinates = Location("")
        currentCoordinates.latitude = coordinates.latitude
        currentCoordinates.longitude = coordinates.longitude

        // A cached split is reused even when the new coordinates differ from the ones it was built
        // for.
        cachedFarAndNear?.let { return Single.just(it) }

        // Bounding boxes of ±1.5 and ±8 degrees around the current position
        val singleLoadPreviousAreaCities: Single<out List<LocationDetails>> =
            citiesRepo.findCitiesInBounds(
                currentCoordinates.latitude - 1.5,
                currentCoordinates.latitude + 1.5,
                currentCoordinates.longitude - 1.5,
                currentCoordinates.longitude + 1.5
            )

        // The far box contains the near box, so a city in the near box comes back in both lists.
        val singleLoadFarAreaCities: Single<out List<LocationDetails>> =
            citiesRepo.findCitiesInBounds(
                currentCoordinates.latitude - 8,
                currentCoordinates.latitude + 8,
                currentCoordinates.longitude - 8,
                currentCoordinates.longitude + 8
            )

        // zipWith waits for both loads. If either one fails, the whole Single fails and nothing is
        // cached.
        return singleLoadPreviousAreaCities.zipWith(singleLoadFarAreaCities) { previousAreaNearbyCities: List<LocationDetails>,
                                                                           farAreaNearbyCities: List<LocationDetails> ->
            val previousAreaCities = TreeMap<Float, LocationDetails>()
            val farAreaCities = TreeMap<Float, LocationDetails>()

            splitByDistance(
                currentCoordinates,
                previousAreaNearbyCities,
                previousAreaCities,
                farAreaCities
            )

            // A city processed twice gets the same distance, so its second put replaces the first
            // and no duplicate appears. Two different cities at exactly the same Float distance
            // also collide, and the later one wins.
            splitByDistance(currentCoordinates, farAreaNearbyCities, previousAreaCities, farAreaCities)

            val farAndNear = Pair(previousAreaCities, farAreaCities)
            cachedFarAndNear = farAndNear

            return@zipWith farAndNear
        }
    }

    // Distances are in kilometres: up to 150 is near, up to 800 is far, the rest is dropped
    private fun splitByDistance(
        currentCoordinates: Location,
        source: List<LocationDetails>,
        nearCities: TreeMap<Float, LocationDetails>,
        farCities: TreeMap<Float, LocationDetails>
    ) {
        val maxNear = 150.0
        val maxFar = 800.0

        // One Location is reused for every city, with its coordinates overwritten on each pass.
        val loc = Location(LocationManager.NETWORK_PROVIDER)
        for (city in source) {
            // Cities with null coordinates are skipped.
            val (latitude, longitude) = city.coordinates ?: continue
            loc.latitude = latitude
            loc.longitude = longitude
            // distanceTo returns metres, so dividing by 1000 gives kilometres. For example, 120000
            // m becomes 120 (near), 500 km is far, and 900 km is dropped.
            val distance = currentCoordinates.distanceTo(loc) / 1000
            if (distance <= maxNear) {
                nearCities[distance] = city
            } else if (distance <= maxFar) {
                farCities[distance] = city
            }
        }
    }

    private fun findCitiesNear(
        coordinates: Coordinates,
        maxCount: Int
    ): Single<List<LocationDetails>> {
        cachedResult?.let { return Single.just(it) }

        val singleFarAndNear = loadNearAndFarCities(coordinates)
        return singleFarAndNear.map { pair -> selectCities(maxCount, pair) }
    }

    private fun selectCities(
        totalCount: Int,
        pair: Pair<TreeMap<Float, LocationDetails>, TreeMap<Float, LocationDetails>>
    ): List<LocationDetails> {
        val previouseAreaCities = pair.first
        val farAreaCities = pair.second

        // The TreeMap gives its values in ascending key order, so near cities come nearest first.
        // They are all kept, even when there are more of them than totalCount.
        val result = ArrayList(previouseAreaCities.values)

        // For example, with totalCount 5 and 2 near cities, 3 far slots are free; if the far map
        // has at least 3 cities, the 3 highest-ranked are added. If it has only 2, none are added.
        // If the near cities already exceed totalCount, the count is negative, so the loop runs
        // zero times.
        val farCitiesCount = totalCount - result.size
        if (farCitiesCount != 0 && farCitiesCount <= farAreaCities.size) {
            val farAreaCandidates = ArrayList(farAreaCities.values)
            // The sort is stable, so far cities of equal rank stay in distance order, closer
            // first.
            sortByRank(farAreaCandidates)
            for (index in 0 until farCitiesCount) {
                result.add(farAreaCandidates[index])
            }
        }

        cachedResult = result

        return result
    }

    private fun sortByRank(suggestions: ArrayList<LocationDetails>) {
        // Lists with zero or one element need no sorting.
        if (suggestions.size > 1) {
            val rankComparator = RankComparator()
            suggestions.sortWith(rankComparator)
        }
    }

    // Higher rank first
    private class RankComparator : Comparator<LocationDetails> {
        override fun compare(o1: LocationDetails, o2: LocationDetails): Int {
            // The arguments are swapped to get descending order. For example, with ranks 5 and 3,
            // compareValues(3, 5) is negative, so rank 5 sorts first.
            return compareValues(o2.rank, o1.rank)
        }
    }
}
