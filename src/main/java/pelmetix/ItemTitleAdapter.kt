/*
 * Gives each bank card row its title: the card's pan, or, when pan is null, the default card title
 * string from the owning sheet.
 */
package pelmetix

import app.mainflow.LargeResIds
import listbehavior.BaseListBehavior
import payment.card.BankCardJson

class ItemTitleAdapter internal constructor(
    private val fragment: AgreementsBottomSheet
) : BaseListBehavior.ItemViewAdapter<BankCardJson> {
    override fun getTitle(item: BankCardJson): String {
        return item.pan ?: fragment.getString(LargeResIds.appearance_payment_bank_card_default_title)
    }
}
