package debugpanel

import app.common.SelfTyped
import app.text2.TextValue

/**
 * An on/off row of the debug panel: its label for a value, the value it starts on, its flags, its
 * id and what runs when the value changes.
 */
class TicketCountState(
    val labelFunction: (Boolean) -> TextValue,
    val default: Boolean,
    val singleChoice: Boolean,
    val unique: Boolean,
    val filterDialog: Boolean,
    val id: String,
    val onFilterHandler: (Boolean) -> Unit,
) : SelfTyped<TicketCountState>
