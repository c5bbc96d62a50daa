/*
 * Narrows a TrainFilter's selected transport codes to an allowed set, copied once at construction
 * and exposed through getTags.
 */
package app.filter

import app.model.TransportCode
import app.search.filter3.TrainFilter
import search.model.TagsHolder

class TransportCodeFilter(allowedTransportCodes: Collection<TransportCode>) : TagsHolder {

    private val transportCodes = allowedTransportCodes.toSet()

    override fun getTags(): Set<TransportCode> {

        return transportCodes
    }

    fun filterTransports(target: TrainFilter): TrainFilter {

        // An empty allowed set clears every selection.
        return TrainFilter(target.selectedTransportCodes intersect getTags())
    }
}
