/*
 * Payload carrying the new lower limit, emitted by
 * ParameterizedRangesRailwaySeatsAdapterItem.diffPayloads.
 */
package railway.seats.items

import ui.adapter.delegate.AdapterPayload

class LowerLimitChange(
    val lowerLimitValue: Int
) : AdapterPayload
