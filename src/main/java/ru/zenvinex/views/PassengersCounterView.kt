/*
 * A passenger counter held between a minimum and a maximum, shown as a number with two step
 * buttons, a title and an optional subtitle. Every change of the count goes through the countValue
 * setter. It ignores out-of-range values, refreshes the number, its color and the button states,
 * and notifies the listener only when the value really changed. Changing a bound pulls the count
 * into the new range, and rangedValue sets both bounds and then the count.
 */
package ru.zenvinex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.getStringFromTypedArray
import app.viewbinding.AttachedViewBindingDelegate
import app.ids.Colors
import app.ids.LayoutRes
import app.ids.R
import ru.zenvinex.app.databinding.ViewPassengerSelectorBinding
import ru.zenvinex.core.main.model.RangedValue

class PassengersCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> ViewPassengerSelectorBinding.bind(view) }

    /**
     * init sets the count before any listener can be set, so the value from attributes is never
     * reported.
     */
    private var onValueChangedListener: ((value: Int) -> Unit)? = null

    // Only shown, the stored value stays unchanged
    var title = ""
        set(value) {
            ui.valueText.text = value
        }

    // Only shown, the stored value stays unchanged
    var subtitle = ""
        set(title) {
            ui.subtitleText.text = title
            ui.subtitleText.visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
        }

    var valueMin = 0
        set(value) {
            field = value
            // When the count is below the new minimum it is moved up, and that setter also
            // refreshes the buttons. For example, count 2 and valueMin 3 give count 3 and a
            // listener call.
            if (value > countValue) {
                countValue = value
                return
            }
            updateButtons(countValue)
        }

    var valueMax = 9
        set(value) {
            field = value
            if (value < countValue) {
                countValue = value
                return
            }
            updateButtons(countValue)
        }

    var countValue = 0
        set(value) {
            // Out-of-range values are dropped without any refresh. With max 9, setting 10 keeps
            // the old count.
            if (value > valueMax || valueMin > value) {
                return
            }
            val changed = field != value
            field = value
            ui.titleText.text = value.toString()
            // Any count above zero gets the active color, and zero gets the inactive one.
            ui.titleText.setTextColor(getCounterColor(value > 0))
            updateButtons(value)
            if (changed) {
                onValueChangedListener?.invoke(value)
            }
        }

    var rangedValue: RangedValue<Int>
        set(value) {
            // Bounds go first, so the count is checked against the new range. From 0..9 with 5, a
            // min of 1, a max of 3 and a value of 2 report 3 and then 2.
            valueMin = value.min
            valueMax = value.max
            countValue = value.value
        }
        get() = RangedValue(countValue, valueMin, valueMax)

    init {
        // Must come before the attribute setters, which write to views in this layout.
        inflate(context, LayoutRes.PASSENGER_SELECTOR, this)

        context.obtainStyledAttributes(attrs, R.styleable.PassengersCounterView, 0, 0).apply {
            title = getStringFromTypedArray(context, this, R.styleable.PassengersCounterView_title)
            subtitle = getStringFromTypedArray(context, this, R.styleable.PassengersCounterView_subtitle)
            // A count outside the default 0..9 is ignored and stays 0.
            countValue = getInt(R.styleable.PassengersCounterView_count, 0)
            recycle()
        }

        // decrementButton raises the count and incrementButton lowers it, matching updateButtons,
        // which enables them below valueMax and above valueMin.
        ui.decrementButton.setOnClickListener { increaseCount() }
        ui.incrementButton.setOnClickListener { decreaseCount() }
    }

    fun setOnValueChangedListener(listener: ((value: Int) -> Unit)?) {
        onValueChangedListener = listener
    }

    private fun getCounterColor(isEnabled: Boolean): Int {
        val colorLink = if (isEnabled) {
            Colors.ACTIVE
        } else {
            Colors.INACTIVE
        }
        return ContextCompat.getColor(context, colorLink)
    }

    private fun updateButtons(value: Int) {
        ui.decrementButton.isEnabled = value < valueMax
        ui.incrementButton.isEnabled = value > valueMin
    }

    private fun increaseCount() {
        // This goes through the setter, so a step past a bound does nothing.
        countValue += 1
    }

    private fun decreaseCount() {
        countValue -= 1
    }

}
