/*
 * Bottom sheet that shows passengers in a Compose view. Tapping a passenger sends it to the result
 * listener as a ListDialogResult tagged with requestId, then closes the sheet. Passengers are set
 * only by the two-argument constructor, which also sets the title and passes false to the base
 * class.
 */
package documentpicker

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.mainflow.LargeResIds
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import bottomsheet.dialog.LayoutOrViewContent
import bottomsheet.dialog.SheetContent
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment as SingleSelectBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import passengers.notebook.components.NotebookBottomContent
import ru.zenvinex.api.account.model.account_get.Passenger
import text.UiText

class NotebookPassengerSheet : BaseBottomSheetDialogFragment {

    /**
     * A plain field that starts empty and is filled only by the two-argument constructor.
     */
    private var passengers: List<Passenger> = emptyList()

    /**
     * Leaves passengers empty, so a sheet made this way shows no items.
     */
    constructor() : super()

    constructor(
        requestId: String,
        passengers: List<Passenger>,
    ) : super(requestId, { title = UiText.fromResource(LargeResIds.passengerNotebookTitle) }, false) {
        this.passengers = passengers
    }

    /**
     * Each call builds a new Compose view from the current passengers list and wraps it so the
     * base sheet can host it.
     */
    override fun createActions(): SheetContent {
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent {
            NotebookBottomContent(
                items = passengers,
                onItemClick = ::onItemSelected
            )
        }
        return LayoutOrViewContent(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expands only on a fresh start, leaving a restored sheet as it is.
        if (savedInstanceState == null) {
            // переключаться на Expanded состояние диалога при запуске
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * If no listener is found the result is dropped, but the sheet is still dismissed.
     */
    private fun onItemSelected(item: Passenger) {
        val listener = findResultListener()
        listener?.onResult(SingleSelectBottomSheetDialog.ListDialogResult(requestId, item))
        dismiss()
    }
}
