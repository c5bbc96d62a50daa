/*
 * Meal option row with a status line and a subtitle. After init inflates the layout, there are two
 * ways to fill it: setParams writes a status and setSubtitle writes text, or setMeal writes a
 * payment-details meal title into the status line and its price into the subtitle. Whichever of
 * setParams or setMeal runs last decides the status line.
 */
package app.ui.options

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import app.common.text.asString
import app.payment.details.AdditionalServiceInfo
import oblavo.SeatParams
import oblavo.SeatState
import app.viewbinding.AttachedViewBindingDelegate
import ru.zenvinex.app.R
import ru.zenvinex.app.databinding.ViewMealBinding

class MealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePaddedView(context, attrs, defStyleAttr) {

    private val ui: ViewMealBinding by AttachedViewBindingDelegate {
        ViewMealBinding.bind(it)
    }

    init {
        inflate(context, R.layout.view_meal, this)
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

    fun setSubtitle(price: String) {
        with(ui) {
            textSubtitle.text = price
        }
    }

    /**
     * A meal line of the payment details: the meal's title where the status goes, its price below.
     */
    fun setMeal(meal: AdditionalServiceInfo) {
        // This overwrites any status that setParams wrote, and a later setParams call would
        // replace the title again.
        ui.textStatus.text = meal.title.asString(context)
        // This goes through setSubtitle, so the price string is shown without further formatting.
        setSubtitle(meal.priceText.asString(context))
    }
}
