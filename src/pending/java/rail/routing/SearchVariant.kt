package rail.routing

data class SearchVariant(
    val id: String,
    val price: Price2,
    val vacantSeats: Int?,
    val baggage: Charge,
    val trips: List<Route>,
    val subvariantBySegments: List<SubvariantsBySegment>,
) {
    /**
     * Codes join with no separator, e.g. "A1" and "B2" give "A1B2".
     */
    val route: String = trips.asSequence().flatMap { it.tripSegmentNames() }.joinToString("")

    val transportTypes: Set<TransportType> = trips.flatMap { it.legs }.toSet()

    /**
     * Computed at construction, so an empty trips list throws NoSuchElementException. The last
     * trip counts only when it differs from the first.
     */
    val tripEndpoints: List<LocationCode> = buildList {
        if (trips.first().isDirect)
            add(trips.first().origin)
        if (trips.size > 1 && trips.last().isDirect)
            add(trips.last().destination)
    }

    /**
     * Mirrors tripEndpoints with origin and destination swapped.
     */
    val reverseTripEndpoints: List<LocationCode> = buildList {
        if (trips.first().isDirect)
            add(trips.first().destination)
        if (trips.size > 1 && trips.last().isDirect)
            add(trips.last().origin)
    }


    private fun Route.tripSegmentNames() = segments.asSequence().map {
        it.segmentName()
    }

    private fun Segment.segmentName() = uid.value
}
