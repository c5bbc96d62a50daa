/*
 * CarrierListState holds carrier selection flags with their info; duration counts carriers flagged
 * true, so {A:true, B:false, C:true} gives 2.
 */
package app.chatstatus

import app.search.filter3.DurationHolder
import app.search.model.CarrierInfo
import place.AirlineCode

class CarrierListState(carriers: Map<AirlineCode, Boolean>,
                                  carrierInfos: Map<AirlineCode, CarrierInfo>,
isShown: Boolean
) : DurationHolder {

    override val duration get() = carriers.count { it.value }

    val carriers = carriers
    val carrierInfos = carrierInfos
    val isShown = isShown
}
