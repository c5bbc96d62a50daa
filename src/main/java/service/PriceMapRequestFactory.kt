/*
 * Builds the JSON request bodies for the two price map endpoints from search parameters plus
 * caller-supplied agent, currency, language and fare filters. Each public create function forwards
 * its arguments unchanged to a private builder. Both builders encode the cabin class as its
 * lowercased enum name and send the language uppercased as returnPath. They put the outbound trip
 * first and the return trip after it when one exists. The city request adds the android platform
 * and the visible map corners, and the countries request sends a list of countries instead.
 */
package service

import app.search.model5.CabinClass2 as CabinClass
import app.locale2.DateUtils
import fare.FareType
import pricemap.MapSearchParams
import pricemap.PriceSearchRequest
import ru.zenvinex.core.main.utils.toLowerEnglish
import ru.zenvinex.core.main.utils.toUpperEnglish
import ru.zenvinex.pricemap.data.network.model.CameraCoordinatesJson
import ru.zenvinex.pricemap.data.network.model.CountriesPriceMapRequestJson
import ru.zenvinex.pricemap.data.network.model.FiltersJson
import ru.zenvinex.pricemap.data.network.model.PriceMapRequestJson
import ru.zenvinex.pricemap.data.network.model.TripDateJson
import ru.zenvinex.pricemap.data.network.model.TripJson

internal object PriceMapRequestFactory {

    /**
     * Request for the city map of the area currently visible on the map, bounded by
     * request.visibleMapBounds.
     */
    fun createPriceMapRequest(
        request: MapSearchParams,
        agentName: String,
        currency: String,
        language: String,
        filters: Set<FareType>,
    ): PriceMapRequestJson =
        buildPriceMapRequest(request, agentName, currency, language, filters)

    /**
     * The countries list is passed through as is, so its order and any duplicates reach the
     * request unchanged.
     */
    fun createCountriesPriceMapRequest(
        request: PriceSearchRequest,
        agentName: String,
        currency: String,
        language: String,
        countries: List<String>,
        filters: Set<FareType>,
    ): CountriesPriceMapRequestJson =
        buildCountriesPriceMapRequest(request, agentName, currency, language, countries, filters)

    /**
     * Camera corners are sent as two-element arrays: topLeft as [top, left] and bottomRight as
     * [bottom, right]. In filters, withLuggage and direct are true when the matching FareType is
     * in the set and null otherwise, never false. withoutStopover is always true, and business is
     * true only for CabinClass.BUSINESS. Example: filters {DIRECT} with a non-business cabin gives
     * withLuggage null, direct true, withoutStopover true, business false.
     */
    private fun buildPriceMapRequest(
        request: MapSearchParams,
        agentName: String,
        currency: String,
        language: String,
        filters: Set<FareType>,
    ): PriceMapRequestJson =
        PriceMapRequestJson(
            agentName = agentName,
            cabinClass = request.cabinClass.name.toLowerEnglish(),
            platform = "android",
            currency = currency,
            returnPath = language.toUpperEnglish(),
            trips = buildList {
                // A null departure or arrival location is sent as a null code, and both ends of
                // the date range are formatted with DateUtils.formatIsoDate.
                add(
                    TripJson(
                        departure = request.tripTo.departure?.code,
                        arrival = request.tripTo.arrival?.code,
                        date = TripDateJson(
                            fromDate = DateUtils.formatIsoDate(request.tripTo.fromDate),
                            toDate = DateUtils.formatIsoDate(request.tripTo.toDate),
                        ),
                    ),
                )
                // Without returnTrip the trips list has one entry. With it the list has two,
                // outbound first, which the server sees in that order.
                request.returnTrip?.let { returnTrip ->
                    add(
                        TripJson(
                            departure = returnTrip.departure?.code,
                            arrival = returnTrip.arrival?.code,
                            date = TripDateJson(
                                fromDate = DateUtils.formatIsoDate(returnTrip.fromDate),
                                toDate = DateUtils.formatIsoDate(returnTrip.toDate),
                            ),
                        ),
                    )
                }
            },
            coordinates = CameraCoordinatesJson(
                topLeft = with(request.visibleMapBounds) { arrayOf(top, left) },
                bottomRight = with(request.visibleMapBounds) { arrayOf(bottom, right) },
            ),
            filters = FiltersJson(
                withLuggage = if (filters.contains(FareType.WITH_BAGGAGE)) true else null,
                withoutStopover = true,
                direct = if (filters.contains(FareType.DIRECT)) true else null,
                business = request.cabinClass == CabinClass.BUSINESS,
            ),
        )

    private fun buildCountriesPriceMapRequest(
        request: PriceSearchRequest,
        agentName: String,
        currency: String,
        language: String,
        countries: List<String>,
        filters: Set<FareType>?,
    ): CountriesPriceMapRequestJson =
        CountriesPriceMapRequestJson(
            agentName = agentName,
            cabinClass = request.cabinClass.name.toLowerEnglish(),
            currency = currency,
            returnPath = language.toUpperEnglish(),
            countries = countries,
            trips = buildList {
                // Built exactly like the outbound leg of the city request, from the same tripTo
                // fields.
                add(
                    TripJson(
                        departure = request.tripTo.departure?.code,
                        arrival = request.tripTo.arrival?.code,
                        date = TripDateJson(
                            fromDate = DateUtils.formatIsoDate(request.tripTo.fromDate),
                            toDate = DateUtils.formatIsoDate(request.tripTo.toDate),
                        ),
                    ),
                )
                request.returnTrip?.let { returnTrip ->
                    add(
                        TripJson(
                            departure = returnTrip.departure?.code,
                            arrival = returnTrip.arrival?.code,
                            date = TripDateJson(
                                fromDate = DateUtils.formatIsoDate(returnTrip.fromDate),
                                toDate = DateUtils.formatIsoDate(returnTrip.toDate),
                            ),
                        ),
                    )
                }
            },
            // No filters object is sent when no filter set is given
            filters = if (filters != null) {
                // Uses the same rules as the city request: only WITH_BAGGAGE and DIRECT in the set
                // change the output, and any other FareType values are ignored.
                FiltersJson(
                    withLuggage = if (filters.contains(FareType.WITH_BAGGAGE)) true else null,
                    withoutStopover = true,
                    direct = if (filters.contains(FareType.DIRECT)) true else null,
                    business = request.cabinClass == CabinClass.BUSINESS,
                )
            } else {
                null
            },
        )
}
