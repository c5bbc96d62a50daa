package app.picker

import androidx.core.widget.TextViewCompat
import com.kupi.R
import ru.zenvinex.core.android.views.TextInputView

/**
 * Turns the input into a picker: its text can't be typed, a tap reaches the input's own click
 * listener, and an arrow at its end shows that it opens a choice.
 */
fun TextInputView.setupAsPicker() {
    with(editText) {
        isFocusable = false
        isFocusableInTouchMode = false
        isCursorVisible = false
        keyListener = null
        setOnClickListener { this@setupAsPicker.performClick() }
    }
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(editText, 0, 0, R.drawable.ic_arrow_down, 0)
}
