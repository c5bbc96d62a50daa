/*
 * Payload carrying the new upper limit, emitted by the ranges item's diff either alone or after
 * LowerLimitChange.
 */
package railway.seats.items

import ui.adapter.delegate.AdapterPayload

class UpperLimitChange(
    val upperLimitValue: Int
) : AdapterPayload
