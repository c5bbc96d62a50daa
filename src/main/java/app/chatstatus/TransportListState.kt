/*
 * TransportListState holds transport selection flags, their info and a shown flag; duration counts
 * transports flagged true, so {X:false, Y:true} gives 1.
 */
package app.chatstatus

import app.model.TransportCode
import app.search.filter3.DurationHolder
import app.search.model.TransportInfo

class TransportListState(transports: Map<TransportCode, Boolean>,
                         transportsInfos: Map<TransportCode, TransportInfo>,
isShown : Boolean
) : DurationHolder {

    override val duration get() = transports.count { it.value }

    val transports = transports
    val transportsInfos = transportsInfos
    val isShown = isShown
}
