package rail.routing

/**
 * @param trips - Данный подварик действует на список [trips]
 */
class SubvariantsBySegment(
    val trips: List<Route>,
    val subvariants: List<Subvariant>
) {
}
