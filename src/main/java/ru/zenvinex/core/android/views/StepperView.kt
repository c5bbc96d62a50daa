/*
 * Shows a count with increase and decrease buttons, bounded by valueMin and valueMax. Every change
 * goes through the countValue setter, which ignores values out of range. For accepted values it
 * updates the text and the buttons, and it notifies the listener only when the value actually
 * changed. Moving a bound past the count clamps the count into the new range.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import resources.LoadingState
import app.common.text.ToggleStyleables
import ru.zenvinex.core.android.databinding.CoreViewStepperBinding
import app.viewbinding.AttachedViewBindingDelegate

class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ui by AttachedViewBindingDelegate(CoreViewStepperBinding::bind)

    private var count: Int = 0

    var countValue: Int
        get() = count
        set(value) {
            // Out-of-range values are dropped silently and leave the count, the text and the
            // buttons as they were.
            if (value in valueMin..valueMax) {
                val changed = count != value
                count = value
                ui.countTextView.text = value.toString()
                // The text and buttons refresh even when the value is unchanged; only the listener
                // is skipped.
                updateButtons(count)
                if (changed) {
                    onValueChangedListener?.invoke(value)
                }
            }
        }

    var valueMax: Int = Int.MAX_VALUE
        set(value) {
            field = value
            // Lowering the max below the count pulls the count down through countValue, which also
            // notifies the listener.
            if (value < count) {
                countValue = value
            } else {
                updateButtons(count)
            }
        }

    var valueMin: Int = Int.MIN_VALUE
        set(value) {
            field = value
            // Raising the min above the count pushes the count up the same way.
            if (value > count) {
                countValue = value
            } else {
                updateButtons(count)
            }
        }

    var onValueChangedListener: ((Int) -> Unit)? = null

    init {
        inflate(context, LoadingState.coreViewStepper, this)
        context.obtainStyledAttributes(attrs, ToggleStyleables.ViewSelector, 0, 0).apply {
            // The bounds must be set before the count. With min 1, max 5 and no countValue
            // attribute, setting min moves the count from 0 to 1. The default 0 is then out of
            // range and ignored, so the count stays 1.
            valueMax = getInt(ToggleStyleables.valueMax, Int.MAX_VALUE)
            valueMin = getInt(ToggleStyleables.valueMin, Int.MIN_VALUE)
            countValue = getInt(ToggleStyleables.countValue, 0)
            recycle()
        }
        ui.increaseButton.setOnClickListener {
            countValue += 1
        }
        ui.decreaseButton.setOnClickListener {
            countValue -= 1
        }
    }

    private fun updateButtons(value: Int) {
        ui.increaseButton.isEnabled = value < valueMax
        ui.decreaseButton.isEnabled = value > valueMin
    }

    override fun setEnabled(enabled: Boolean) {
        // Each button is enabled only when the view is enabled and the count still has room to
        // move in that button's direction.
        ui.increaseButton.isEnabled = enabled && count < valueMax
        ui.decreaseButton.isEnabled = enabled && count > valueMin
        ui.countTextView.isEnabled = enabled
        super.setEnabled(enabled)
    }
}
