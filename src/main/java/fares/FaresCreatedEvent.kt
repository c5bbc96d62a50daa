/*
 * Singleton event recorded by RecordFares.create. It compares equal only to itself and has a fixed
 * hash.
 */
package fares

import search.params.SearchVariantBase

object FaresCreatedEvent : SearchVariantBase() {
    override fun equals(other: Any?): Boolean = this === other || other is FaresCreatedEvent

    override fun hashCode(): Int = 1724801137

    override fun toString(): String = "FaresCreated"
}
