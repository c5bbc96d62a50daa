/*
 * Decides whether a list of origin-destination code pairs qualifies for an airport availability
 * route. When the config flag is on, all distinct codes are resolved through GeoSuggests in one
 * lookup, and hasAvailableRoute checks the resulting map. When the flag is off, or the lookup or
 * check fails, the result is false.
 */
package app.flow.search

import app.config5.AppConfigRepo
import app.locale2.LocaleCodes
import app.logging.ExceptionLogger
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.utils.anyMatches
import suggest.GeoSuggests
import travel.model.Location2

class AirportAvailabilityChecker(
    private val appConfigurationRepo: AppConfigRepo,
    private val geoSuggests: GeoSuggests,
    private val errorLogger: ExceptionLogger
) {

    fun checkAirportsAvailable(airports: List<Pair<String, String>>): Single<Boolean> {
        return if (appConfigurationRepo.getCurrentConfig().isAirportAvailabilityEnabled()) {
            // Codes are deduplicated, so a code used on both ends is looked up once. Parsing runs
            // before the Single exists, so if LocationCode.parse throws, the exception reaches the
            // caller instead of becoming false.
            return airports.flatMap { listOf(it.first, it.second) }
                .distinct()
                .map { LocationCode.parse(it) }
                .let { geoSuggests.getPlaceMapByLocationCodes(it) }
                .map { hasAvailableRoute(airports, it) }
                .doOnError {
                    // Errors are logged and then mapped to false. This includes
                    // NoSuchElementException from first() when the list is empty.
                    errorLogger.recordException(it)
                }
                .onErrorReturn { false }
        } else {
            Single.just(false)
        }
    }

    private fun hasAvailableRoute(
        airports: List<Pair<String, String>>,
        suggestLocations: Map<LocationCode, Location2>
    ): Boolean {
        fun isAirportAvailable(locationCode: LocationCode): Boolean =
            suggestLocations[locationCode]?.name?.let(LocaleCodes::isRussia) ?: false

        fun isDepartureAirportNotAvailable() = !(airports
            .first().first
            .let { LocationCode.parse(it) }
            .run(::isAirportAvailable))

        fun isDestinationAirportAvailable() = airports.map { it.second }
            .map { LocationCode.parse(it) }
            .anyMatches(::isAirportAvailable)

        fun isDestinationAirportNotSvo() = airports.first().second != "SVO"

        // True only when the first origin fails the check, at least one destination passes it, and
        // the first destination is not "SVO". A code missing from the map counts as failing.
        return (isDepartureAirportNotAvailable() && isDestinationAirportAvailable() && isDestinationAirportNotSvo())
    }
}
