/*
 * Edit text that shows a clear icon at its right edge while it is focused and holds text, and
 * empties the text when that icon is tapped. Focus and text listeners drive setClearIconVisible,
 * which puts the cached icon into the right compound slot or removes it. handleTouch reads that
 * same slot to decide whether a touch hits the icon. The icon comes from the clearIcon attribute,
 * or from R.drawable.ic_clear when the attribute is absent, and is tinted once when it is loaded.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import annotations.CustomView
import callbacks.ClearedCallback
import app.ui.tintDrawableRes
import ru.zenvinex.core.android.R
import androidx.appcompat.content.res.AppCompatResources

@CustomView
class ClearableEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * Loaded and tinted once in init; setClearIconVisible only swaps this instance in and out.
     */
    private var clearIconDrawable: Drawable? = null

    // Not supported: always null, assigned values are ignored.
    var onCleared: ClearedCallback?
        get() = null
        set(value) {}

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        setOnTouchListener { _, event -> handleTouch(event) }
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            setClearIconVisible(hasFocus && text?.isNotEmpty() == true)
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so clearing to "" hides the icon and typing the first
                // character shows it again while the view is focused.
                setClearIconVisible(text?.isNotEmpty() == true)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        var clearIconRes = R.drawable.ic_clear
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText, 0, 0)
            clearIconRes = attributes.getResourceId(
                R.styleable.ClearableEditText_clearIcon,
                clearIconRes,
            )
            attributes.recycle()
        }

        setClearIconDrawable(clearIconRes)
        setClearIconVisible(isInEditMode)
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        // Index 2 of compoundDrawables is the right drawable, which is present only while the icon
        // is shown.
        val drawable = compoundDrawables[2]
        if (drawable != null) {
            // The hit zone runs from the icon's left edge to the view's right edge, padding
            // included; e.g. width 300, paddingRight 16 and icon 24 give x in 260..300.
            val right = width - paddingRight - drawable.intrinsicWidth
            val left = width
            val isInBounds = event.x.toInt() in right..left
            if (isInBounds) {
                if (event.action == MotionEvent.ACTION_UP) {
                    setText("")
                }
                // Every event inside the zone is consumed, so the text never reacts to DOWN or
                // MOVE there; only UP clears.
                return true
            }
        }
        return false
    }

    private fun setClearIconDrawable(clearIconId: Int) {
        var drawable = AppCompatResources.getDrawable(context, clearIconId)
        drawable?.tintDrawableRes(context, R.color.clear_icon_tint, true)
        clearIconDrawable = drawable
    }

    private fun setClearIconVisible(clearIconVisible: Boolean) {
        // Cannot show the icon while unfocused; hiding still applies.
        if (!isFocused && clearIconVisible) return
        val drawables = compoundDrawables
        // Skips the call when the right slot already matches the wanted state; setting it also
        // replaces the other three compound drawables with null.
        if (clearIconVisible != (drawables[2] != null)) {
            val showDrawable = if (clearIconVisible) clearIconDrawable else null
            setCompoundDrawablesWithIntrinsicBounds(null, null, showDrawable, null)
        }
    }

}
