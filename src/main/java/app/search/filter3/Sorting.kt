/*
 * Pairs a sort field with a direction, which is ascending unless descending is set.
 */
package app.search.filter3

data class Sorting(
    val variant: SortingVariant,
    val descending: Boolean = false,
) {

    enum class SortingVariant { PRICE, DEPARTURE_TIME, ARRIVAL_TIME, TRAVEL_TIME, TRANSFERS_COUNT, CARRIER_NAME }

}
