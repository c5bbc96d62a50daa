/*
 * Guarantee option row with a status and a subtitle. The layout is inflated in init before the ui
 * binding is used. setParams maps SELECTED to the selected text and every other state to
 * purchased, while setSubtitle writes the given string unchanged.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import oblavo.SeatParams
import oblavo.SeatState
import app.viewbinding.AttachedViewBindingDelegate
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.ViewGuaranteeBinding

class GuaranteeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewGuaranteeBinding by AttachedViewBindingDelegate {
        ViewGuaranteeBinding.bind(it)
    }

    init {
        inflate(context, R.layout.view_guarantee, this)
    }

    override fun setParams(params: SeatParams) {
        with(ui) {
            textStatus.text = context.getString(params.statusTextRes)
        }
    }

    private val SeatParams.statusTextRes: Int
        @StringRes get() = when (state) {
            SeatState.SELECTED -> R.string.option_status_selected
            else -> R.string.option_status_purchased
        }

    /**
     * This takes text that is already formatted, and no currency formatting happens here.
     */
    fun setSubtitle(price: String) {
        with(ui) {
            textSubtitle.text = price
        }
    }
}
