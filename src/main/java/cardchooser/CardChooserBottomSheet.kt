package cardchooser

import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import listbehavior.BaseListBehavior.ItemViewAdapter
import payment.card.BankCardJson
import resources.R
import text.UiText

/**
 * Lists the account's saved cards to pay a post-sale order with; a card without a number stands
 * for paying with a new card. The picked card goes back as the list result under [requestId].
 */
class CardChooserBottomSheet : SingleSelectBottomSheetDialogFragment<BankCardJson> {

    /** Used when the sheet is recreated; the cards are read back from its arguments. */
    constructor() : super()

    constructor(requestId: String, cards: List<BankCardJson>) : super(
        requestId = requestId,
        params = SingleSelectionParams(cards),
        builder = { title = UiText.fromResource(R.string.card_chooser_title) },
    )

    override fun createItemBinder(): ItemViewAdapter<BankCardJson> = object : ItemViewAdapter<BankCardJson> {
        override fun getTitle(item: BankCardJson): String? =
            item.pan?.let { "•••• ${it.takeLast(4)}" } ?: getString(R.string.card_chooser_new_card)

        override fun getSubtitle(item: BankCardJson): String? = item.cardholder
    }
}
