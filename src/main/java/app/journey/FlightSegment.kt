/*
 * Holds one journey segment: an Id, departure and arrival points, two flags and an airline string.
 * It is Serializable so it can travel through Java serialization. The nested Id gives segments
 * value identity and a total order that sorts by record and then by segment. Its equals and
 * hashCode agree with that order, so Ids behave the same in sorted and hashed collections.
 */
package app.journey

import java.io.Serializable
import ru.zenvinex.core.main.model.SpacetimePoint

class FlightSegment(
    val id: Id,
    val departure: SpacetimePoint,
    val arrival: SpacetimePoint,
    val drareVanAvailable: Boolean,
    val isFreeSeatsIncluded: Boolean,
    val airline: String
): Serializable {

    class Id(val segment: Int, val record: Int) : Serializable, Comparable<Id> {
        // Ordered by record first, then by segment
        override operator fun compareTo(other: Id): Int {
            return when {
                this.segment == other.segment && this.record == other.record -> 0
                // For example, Id(segment=5, record=1) sorts before Id(segment=0, record=2)
                // because record 1 < 2, and segment only decides when the records are equal.
                this.record > other.record || this.record == other.record && this.segment > other.segment -> 1
                else -> -1
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Id) return false

            if (segment != other.segment) return false
            if (record != other.record) return false

            return true
        }

        override fun hashCode(): Int {
            var result = segment
            // Gives 31 * segment + record, so Id(1, 2) hashes to 33; Int overflow simply wraps,
            // which still keeps equal Ids on equal hashes.
            result = 31 * result + record
            return result
        }

        override fun toString(): String {
            return "Id(segment=$segment, record=$record)"
        }

    }


}
