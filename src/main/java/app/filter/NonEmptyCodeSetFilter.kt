/*
 * Keeps a non-empty set of departure location codes and narrows a DeparturesFilter's selection to
 * that set.
 */
package app.filter

import app.search.filter3.DeparturesFilter
import rail.routing.LocationCode
import search.model.PortCodes

class NonEmptyCodeSetFilter(codes: Collection<LocationCode>) : PortCodes {

    override val codes = codes as? Set<LocationCode> ?: codes.toSet()

    init {
        // An empty collection throws IllegalStateException here, before any instance exists.
        check(codes.isNotEmpty()) {
            "Должен существовать хотя бы один пункт отправления"
        }
    }

    fun filterCodeSet(target: DeparturesFilter): DeparturesFilter {

        return DeparturesFilter(target.selectedDepartures intersect codes)
    }
}
