package textinput

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field: one edit text in a frame, with its input type, placeholder, number of lines and
 * the keyboard's done action. Touches on the field reach [onTouch].
 */
@SuppressLint("ClickableViewAccessibility")
open class BaseTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    private val input = AppCompatEditText(context)

    /** The field itself; its text is set and read as plain text. */
    val editText: TextView
        get() = input

    var inputType: Int
        get() = input.inputType
        set(value) {
            input.inputType = value
        }

    /** The field's text as plain text. */
    var text: String
        get() = input.text?.toString().orEmpty()
        set(value) {
            input.setText(value)
        }

    /** Shows [error] on the field; null or empty clears it. */
    fun setError(error: String?) {
        input.error = error?.takeIf { it.isNotEmpty() }
    }

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean = false

    fun setMaxLines(lines: Int) {
        input.maxLines = lines
    }

    fun setPlaceHolder(holder: String) {
        input.hint = holder
    }

    /** [action] runs when the keyboard's done (OK) key is pressed in the field. */
    fun setOnOkClicked(action: () -> Unit) {
        input.imeOptions = EditorInfo.IME_ACTION_DONE
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                action()
                true
            } else {
                false
            }
        }
    }
}
