package booking.events

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import app.navigation6.BottomSheetScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Opens the booking's seat selection sheet (app.seatselection3.SeatSelectionFragment) over the
 * checkout. The sheet reports its result under [requestKey]; the two flags are its
 * open-with-details and open-with-free-seats arguments. The fragment is made by the activity's
 * fragment factory from its class name, with the arguments that its delegates read.
 */
object BookingSheetLauncher {

    private const val SEAT_SELECTION_SHEET = "app.seatselection3.SeatSelectionFragment"

    fun createBottomSheet(
        requestKey: String,
        cancelClosed: Boolean,
        dispatchError: Boolean
    ): BottomSheetScreen = BottomSheetScreen.create(requestKey) { factory: FragmentFactory ->
        val sheet = factory.instantiate(BookingSheetLauncher::class.java.classLoader!!, SEAT_SELECTION_SHEET)
        sheet.arguments = Bundle().apply {
            putString("request_id", requestKey)
            putBoolean("open_with_details", cancelClosed)
            putBoolean("open_with_free_seats", dispatchError)
        }
        sheet as BottomSheetDialogFragment
    }
}
