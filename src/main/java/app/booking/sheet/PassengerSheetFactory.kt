/*
 * Opens the passenger picker for a list of passengers, and turns the picker's result back into the
 * chosen passenger.
 */
package app.booking.sheet

import androidx.fragment.app.FragmentFactory
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import supportmodel.Passenger2

internal class PassengerSheetFactory(val passengers: List<Passenger2>) : SheetFactory {

    override fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment =
        PassengerSheet(requestId = screenKey, args = this)

    companion object PassengerResultMapper {
        // Returns null when the result is not a list-dialog result or its item is not a
        // Passenger2, for example after a result from another sheet.
        fun toPassenger(result: Any): Passenger2? {
            return (result as? SingleSelectBottomSheetDialogFragment.ListDialogResult<*>)?.item as? Passenger2
        }
    }
}
