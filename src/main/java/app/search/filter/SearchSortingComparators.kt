/*
 * Turns a Sorting choice into a comparator over search variants, and the class can itself be
 * passed wherever a (Sorting) -> Comparator function is expected. Each sorting variant maps to one
 * comparator, and descending order is made by reversing it. The time, duration and transfer
 * comparators read only the first trip of each variant. The carrier-name comparator instead walks
 * every trip and segment and looks names up in the carriers map given to the constructor.
 */
package app.search.filter

import place.AirlineCode
import ru.zenvinex.core.main.utils.listComparator
import app.search.model.CarrierInfo as Carrier
import app.search.model.SearchVariant as Variant
import app.search.filter3.Sorting

class SearchSortingComparators(
    private val carriers: Map<AirlineCode, Carrier>,
) : (Sorting) -> Comparator<Variant> {
    /**
     * A new comparator instance is built on each call for every variant except PRICE, which
     * returns the shared object.
     */
    fun comparatorFor(sorting: Sorting): Comparator<Variant> {
        val comparator = when (sorting.variant) {
            Sorting.SortingVariant.PRICE -> PriceComparators.priceComparator
            Sorting.SortingVariant.DEPARTURE_TIME -> departureTimeComparator()
            Sorting.SortingVariant.ARRIVAL_TIME -> arrivalTimeComparator()
            Sorting.SortingVariant.TRAVEL_TIME -> travelTimeComparator()
            Sorting.SortingVariant.TRANSFERS_COUNT -> transfersCountComparator()
            Sorting.SortingVariant.CARRIER_NAME -> carrierNameComparator()
        }

        // For ascending order the base comparator is returned unchanged; for descending order it
        // is reversed, so equal elements still compare as equal.
        return (comparator.takeIf { !sorting.descending } ?: comparator.reversed())
    }

    override fun invoke(sorting: Sorting): Comparator<Variant> = comparatorFor(sorting)

    private fun departureTimeComparator(): Comparator<Variant> =
        DepartureTimeComparator()

    private fun arrivalTimeComparator(): Comparator<Variant> =
        ArrivalTimeComparator()

    private fun travelTimeComparator(): Comparator<Variant> =
        TravelTimeComparator()

    private fun transfersCountComparator(): Comparator<Variant> =
        TransfersCountComparator()

    private fun carrierNameComparator(): Comparator<Variant> =
        CarrierNameComparator(listComparator(), this)

    /**
     * Compares by the first trip only, so a variant with an empty trips list makes first() throw
     * NoSuchElementException.
     */
    private class DepartureTimeComparator : Comparator<Variant> {
        override fun compare(o1: Variant, o2: Variant): Int =
            compareValues(
                o1.trips.first().departureTime,
                o2.trips.first().departureTime
            )
    }

    private class ArrivalTimeComparator : Comparator<Variant> {
        override fun compare(o1: Variant, o2: Variant): Int =
            compareValues(
                o1.trips.first().arrivalTime,
                o2.trips.first().arrivalTime
            )
    }

    private class TravelTimeComparator : Comparator<Variant> {
        override fun compare(o1: Variant, o2: Variant): Int =
            compareValues(
                o1.trips.first().durationMinutes,
                o2.trips.first().durationMinutes
            )
    }

    private class TransfersCountComparator : Comparator<Variant> {
        override fun compare(o1: Variant, o2: Variant): Int =
            compareValues(
                o1.trips.first().transfersCount,
                o2.trips.first().transfersCount
            )
    }

    /**
     * Receives the outer instance so it can read its private carriers map; names are compared as
     * whole lists by the injected list comparator.
     */
    private class CarrierNameComparator(
        private val namesComparator: Comparator<List<String>>,
        private val comparators: SearchSortingComparators,
    ) : Comparator<Variant> {
        override fun compare(o1: Variant, o2: Variant): Int {
            // Collects one name per segment across all trips, in trip then segment order, keyed by
            // the operator code; an unknown code adds an empty string, so the list length always
            // equals the segment count.
            val carrierNames1 = mutableListOf<String>().apply {
                o1.trips.forEach {
                    addAll(it.segments.map { segment ->
                        comparators.carriers[segment.cabinClass.operatorCode()]?.name.orEmpty()
                    })
                }
            }

            val carrierNames2 = mutableListOf<String>().apply {
                o2.trips.forEach {
                    addAll(it.segments.map { segment ->
                        comparators.carriers[segment.cabinClass.operatorCode()]?.name.orEmpty()
                    })
                }
            }

            return namesComparator.compare(carrierNames1, carrierNames2)
        }
    }
}
