/*
 * A diff payload that carries changed passenger items keyed by Int. Two payloads are equal when
 * their maps have the same contents.
 */
package app.railway.seats2

import passenger.adapter.PassengerAdapterItem
import ui.adapter.delegate.AdapterPayload

/**
 * The map is a var, and equals and hashCode both read it, so reassigning it changes the payload's
 * hash.
 */
internal class SeatsChangedPayload(
    var changedPassengerItemsList: Map<Int, PassengerAdapterItem>
) : AdapterPayload {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeatsChangedPayload) return false

        if (changedPassengerItemsList != other.changedPassengerItemsList) return false

        return true
    }

    override fun hashCode(): Int {
        return changedPassengerItemsList.hashCode()
    }

    override fun toString(): String {
        return "SeatsChangedPayload(changedPassengerItemsList=$changedPassengerItemsList)"
    }
}
