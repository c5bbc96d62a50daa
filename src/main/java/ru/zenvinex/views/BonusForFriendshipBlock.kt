/*
 * A card that shows a friendship bonus amount, or an empty-state text when there is none. The
 * card's layout is inflated into it at creation, and the ui binding is bound to this view to reach
 * that layout's text.
 */
package ru.zenvinex.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.viewbinding.AttachedViewBindingDelegate
import app.ids.LayoutRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.BlockBonusForFriendshipBinding

class BonusForFriendshipBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> BlockBonusForFriendshipBinding.bind(view) }

    /**
     * A non-null amount is formatted into the amount string, and null shows the empty-state string
     * instead.
     */
    var bonusAmount: Long? = null
        set(bonusAmount) {
            field = bonusAmount
            if (bonusAmount != null) {
                ui.amountText.text = context.getString(StringRes.BONUS_FOR_FRIENDSHIP_AMOUNT, bonusAmount)
            } else {
                ui.amountText.text = context.getString(StringRes.BONUS_FOR_FRIENDSHIP_EMPTY)
            }
        }

    init {
        // The ui binding looks up the children this call adds, so bonusAmount is only usable after
        // init.
        inflate(context, LayoutRes.BLOCK_BONUS_FOR_FRIENDSHIP, this)
    }
}
