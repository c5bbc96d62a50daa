/*
 * Holds one leg of a search, with value equality over all three fields. Its copy and reversed
 * methods build new instances and never mutate this one.
 */
package app.search.query

import java.io.Serializable

class TripParams(val departure: Origin, val arrival: Target2, val date: DateSelection) : Serializable {
    fun hasDistinctEnds(): Boolean = departure != arrival

    /**
     * A null argument keeps the current value, so no field can be cleared through copy.
     */
    fun copy(departure: Origin? = null, arrival: Target2? = null, date: DateSelection? = null): TripParams =
        TripParams(departure ?: this.departure, arrival ?: this.arrival, date ?: this.date)

    fun reversed(): TripParams {
        // When the arrival cannot act as an origin, the trip is returned unreversed.
        val origin = arrival.asOrigin() ?: return this
        return copy(departure = origin, arrival = departure.asTarget())
    }

    /**
     * The javaClass check makes instances of subclasses unequal to a plain TripParams.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TripParams
        if (departure != other.departure) return false
        if (arrival != other.arrival) return false
        if (date != other.date) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal trips hash alike.
     */
    override fun hashCode(): Int {
        var result = departure.hashCode()
        result = 31 * result + arrival.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripParams(departure=$departure, arrival=$arrival, date=$date)"
    }
}
