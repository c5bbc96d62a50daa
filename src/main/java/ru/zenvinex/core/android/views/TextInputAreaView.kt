/*
 * Turns the base text input layout into a multi-line area. The init block forces multi-line text
 * input, top gravity, vertical scrollbars and a fixed line count read from XML, defaulting to 4.
 * While the field is touched, onTouch asks the ancestor found by findScrollParent to stop
 * intercepting touches so the text can scroll itself, then releases that request on ACTION_UP. The
 * ancestor is looked up once, on first touch, and cached from then on.
 */
package ru.zenvinex.core.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.common.text.ToggleStyleables
import textinput.BaseTextInputLayout

@SuppressLint("ClickableViewAccessibility")
class TextInputAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseTextInputLayout(context, attrs, defStyleAttr) {

    private val parentScrollView by lazy { findScrollParent(this) }

    init {
        if (!inputType.hasMultiLineInputType()) {
            // Only the flag is added and the class bits are kept. For example, a number input
            // (class 2) fails the check and becomes 0x20002.
            inputType = inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
        editText.setSingleLine(false)
        editText.gravity = Gravity.TOP
        editText.isVerticalScrollBarEnabled = true
        val typedArray = context.obtainStyledAttributes(
            attrs, ToggleStyleables.TextInputAreaView, 0,
            0,
        )
        setDefaultLines(typedArray.getInt(ToggleStyleables.TextInputAreaView_defaultLines, 4))
        typedArray.recycle()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // On a ViewGroup this request is forwarded up through its own parents, so ancestors above
        // the one found are affected too.
        parentScrollView?.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_UP) {
            parentScrollView?.requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouch(v, event)
    }

    // Skips enclosing scroll containers and returns the first other ancestor
    private fun findScrollParent(v: View): ViewParent? {
        var p = v.parent
        while (p != null) {
            // Stops at the first ancestor that is not a NestedScrollView, ScrollView or
            // CoordinatorLayout; the result is null if every ancestor is one of these.
            if (!p.isScrollContainer()) break
            p = p.parent
        }
        return p
    }

    private fun ViewParent.isScrollContainer() =
        this is NestedScrollView || this is ScrollView || this is CoordinatorLayout

    private fun Int.hasMultiLineInputType() =
        (this and (InputType.TYPE_MASK_CLASS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)) ==
            (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

    fun setDefaultLines(lines: Int) {
        // setLines fixes the EditText height at this many lines, and the same count is passed to
        // setMaxLines.
        editText.setLines(lines)
        setMaxLines(lines)
    }
}
