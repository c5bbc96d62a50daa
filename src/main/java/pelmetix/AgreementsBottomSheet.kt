/*
 * Shows a single-select bottom sheet of bank cards: the base class drives the list and the result,
 * ItemTitleAdapter supplies each row's title, and addInitialStep sets the sheet title.
 */
package pelmetix

import android.os.Bundle
import android.view.View
import app.mainflow.LargeResIds
import text.UiText
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import listbehavior.BaseListBehavior
import payment.card.BankCardJson

class AgreementsBottomSheet(
    requestId : String,
    params : SingleSelectBottomSheetDialogFragment.SingleSelectionParams<BankCardJson>
) : SingleSelectBottomSheetDialogFragment<BankCardJson>(
    requestId,
    params,
    ::addInitialStep
) {

    /**
     * Convenience constructor that wraps a plain card list in selection params, passing only the
     * items.
     */
    constructor(
        requestId: String,
        cardList: List<BankCardJson>
    ) : this(
        requestId = requestId,
        params = SingleSelectBottomSheetDialogFragment.SingleSelectionParams(
            items = cardList
        )
    )

    private val itemTextProvider = ItemTitleAdapter(this)

    override fun createItemBinder(): BaseListBehavior.ItemViewAdapter<BankCardJson> {
        return itemTextProvider
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The forced expansion happens only on first creation; a sheet recreated from saved state
        // skips it.
        if (savedInstanceState == null) {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        /**
         * Kept in the companion so it can be passed to the superclass constructor, where no
         * instance member is usable yet.
         */
        private fun addInitialStep(dataBinder: BaseBottomSheetDialogFragment.DataBinder) {
            dataBinder.title = UiText.of(LargeResIds.appearance_payment_bank_card_block_others_title)
        }
    }
}
