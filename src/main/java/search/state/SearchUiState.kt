/*
 * Describes the search form as the UI reads it: ordered segments, trip mode, travellers and cabin
 * class. The flags property scans the segments once for missing departures, arrivals and dates.
 */
package search.state

import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.DateSelection
import travel.model.Location2

interface SearchUiState {
    val segments: List<SegmentItem>
    val isOneWay: Boolean
    val travellers: SearchTravelGroup
    val cabin: CabinClass2

    /** Whether any segment lacks its departure, arrival or date. */
    val flags: Triple<Boolean, Boolean, Boolean>
        get() {
            // All three stay false when segments is empty.
            var changedDeparture = false
            var changedArrival = false
            var changedDate = false

            for (item in segments) {
                if (item.departure == null) {
                    changedDeparture = true
                }
                if (item.arrival == null) {
                    changedArrival = true
                }
                if (item.date == null) {
                    changedDate = true
                }

                // The scan stops once all three gaps are found, since later segments cannot change
                // the result.
                if (changedDeparture && changedArrival && changedDate) {
                    break
                }
            }
            return Triple(
                changedDeparture,
                changedArrival,
                changedDate,
            )
        }

    /**
     * Every field is nullable, and a null here is what flags reports as missing.
     */
    class SegmentItem(
        val departure: Location2?,
        val arrival: Location2?,
        val date: DateSelection?
    )
}
