/*
 * Event naming the chosen fare. Equality and hash depend only on the fare id, so two selections of
 * the same fare compare equal.
 */
package fares

import app.avia.model.AviaFareId
import search.params.SearchVariantBase

class FareSelectedEvent(private val id: AviaFareId) : SearchVariantBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FareSelectedEvent) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = "FareSelected(id=$id)"
}
