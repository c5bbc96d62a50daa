/*
 * Extends the Material text field with a checkable state and an error state, and exposes both to
 * drawables and color lists through the view's drawable state. Setting hasError or checked
 * refreshes the drawable state, which makes onCreateDrawableState merge the extra states in. The
 * two error color properties then pick their color from that state through a two-entry
 * ColorStateList.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import com.google.android.material.textfield.TextInputEditText
import resources.CancelSeatsState

class InputEditText : TextInputEditText, Checkable {

    /**
     * Backs the Checkable contract and is read by extraDrawableStates to add state_checked.
     */
    private var checked: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var inputTextErrorColor: Int = textColors.defaultColor
        set(value) {
            field = value
            // Replaces the text colors with a list that keeps the current default color for an
            // enabled field without error and uses the given value while ERROR_STATE is set.
            setTextColor(errorColorStateList(textColors.defaultColor, value))
        }

    var inputPlaceHolderErrorColor: Int = textColors.defaultColor
        set(value) {
            field = value
            setHintTextColor(errorColorStateList(textColors.defaultColor, value))
        }

    var hasError: Boolean = false
        set(value) {
            field = value
            // Triggers onCreateDrawableState again, so ERROR_STATE is merged in or left out.
            refreshDrawableState()
        }

    /**
     * Holds only the states that are currently on, so with neither flag set the array is empty and
     * nothing is merged.
     */
    private fun extraDrawableStates(): IntArray {
        return mutableListOf<Int>().also { list ->
            if (hasError) list += ERROR_STATE
            if (checked) list += android.R.attr.state_checked
        }.toIntArray()
    }

    private fun errorColorStateList(defaultColor: Int, errorColor: Int): ColorStateList {
        return ColorStateList(STATE_LIST, intArrayOf(defaultColor, errorColor))
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val extra = extraDrawableStates()
        // Asks the parent for extra.size more slots so mergeDrawableStates has room to append the
        // custom states.
        return super.onCreateDrawableState(extraSpace + extra.size)
            .apply {
                if (extra.isNotEmpty()) {
                    View.mergeDrawableStates(this, extra)
                }
            }
    }

    override fun setChecked(value: Boolean) {
        checked = value
        refreshDrawableState()
    }

    override fun toggle() {
        setChecked(checked.not())
    }

    companion object {

        /**
         * Used as is to mark an error and negated in STATE_LIST, where a negative state means that
         * state must be absent; a disabled field without an error matches neither entry.
         */
        private val ERROR_STATE = CancelSeatsState.stateError

        // Paired by index with the colors passed to errorColorStateList: default, then error
        private val STATE_LIST = arrayOf(
            intArrayOf(android.R.attr.state_enabled, -ERROR_STATE),
            intArrayOf(ERROR_STATE)
        )
    }
}
