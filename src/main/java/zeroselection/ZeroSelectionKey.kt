package zeroselection

import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.TripIndex

/**
 * One passenger's baggage choice on one record and trip of step 1; a null trip stands for the whole
 * record. Used as the key of "no baggage" selections.
 */
data class ZeroSelectionKey(
    val recordIndex: Int,
    val tripIndex: TripIndex?,
    val passengerIndex: PassengerIndex,
)
