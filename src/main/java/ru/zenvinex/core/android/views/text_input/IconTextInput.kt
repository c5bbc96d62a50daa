/*
 * An abstract text input that shows a tinted icon at the end of its inner edit field and hands
 * taps on that icon to a subclass action. At construction it installs the touch listener, asks the
 * subclass for the theme attribute of the icon, loads and tints that drawable, and then lets the
 * subclass apply its masking.
 */
package ru.zenvinex.core.android.views.text_input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import app.common.text.ColorRes
import kotlin.properties.Delegates
import resources.WizenResources
import ru.zenvinex.core.android.views.TextInputView
import colors.ColorResolver

abstract class IconTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputView(context, attrs, defStyleAttr) {

    /**
     * Assigned in setIconDrawable during init, so any read before that throws.
     */
    private var iconDrawable by Delegates.notNull<Drawable>()

    init {
        init(attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(attrs: AttributeSet?) {

        // Touches that land on the trailing icon are consumed; releasing there toggles the state
        editText.setOnTouchListener { _, event ->
            val right = width - editText.paddingEnd - iconDrawable.intrinsicWidth
            val x = event.x.toInt()
            // Only touches between the icon's left edge and the view's width count; for example,
            // width 500, end padding 16 and icon 48 give right = 436, so x = 450 is consumed and x
            // = 300 falls through to normal editing.
            if (x < right || x > width) return@setOnTouchListener false

            // Down and move events are also consumed but do nothing, so only the release toggles.
            if (event.action == MotionEvent.ACTION_UP) toggleVisibility()

            true
        }

        val iconAttr = getIconAttr(attrs)
        setIconDrawable(iconAttr)

        applyPasswordMask(attrs)

    }

    private fun setIconDrawable(attrResId: Int) {
        // Fails with IllegalArgumentException when the attribute resolves to no drawable.
        iconDrawable = requireNotNull(
            WizenResources.getAttributeDrawable(context, attrResId)?.apply {
                setTint(ColorResolver.resolve(context, ColorRes.iconTint))
            }
        )

            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null)

    }

    abstract fun getIconAttr(attrs: AttributeSet?): Int

    abstract fun toggleVisibility()

    abstract fun applyPasswordMask(attrs: AttributeSet?)
}
