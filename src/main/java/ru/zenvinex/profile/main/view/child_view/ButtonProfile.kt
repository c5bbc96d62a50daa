/*
 * Clickable profile row that inflates its own layout and takes its icon, title and count text
 * color from XML attributes. It shows a numeric count badge only when the count is nonzero. All
 * setup happens in init, and the binding is used only after the layout has been inflated there.
 */
package ru.zenvinex.profile.main.view.child_view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.ids.Colors
import app.ids.LayoutRes
import app.ids.Styleables
import ru.zenvinex.app.databinding.ButtonProfileBinding

import app.viewbinding.AttachedViewBindingDelegate

class ButtonProfile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by AttachedViewBindingDelegate(ButtonProfileBinding::bind)

    /**
     * Zero hides the badge and leaves its old text in place; any other value, negative included,
     * is shown as its decimal string.
     */
    var countValue: Int = 0
        set(value) {
            binding.count.isVisible = value != 0
            if (value != 0) {
                binding.count.text = value.toString()
            }
            field = value
        }

    init {
        inflate(context, LayoutRes.buttonProfile, this)
        isClickable = true
        isFocusable = true

        // Resolves the theme's selectableItemBackground attribute to a drawable resource, so
        // presses on the row use the theme's standard feedback.
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        context.theme.obtainStyledAttributes(attrs, Styleables.buttonProfile, defStyleAttr, 0).apply {
            try {
                // An absent attribute yields resource id 0, so the title attribute must be set
                // because id 0 has no string to load.
                binding.icon.setImageResource(getResourceId(Styleables.buttonProfileIcon, 0))
                binding.title.text = context.getString(getResourceId(Styleables.buttonProfileTitle, 0))
                val color = getColor(
                    Styleables.buttonProfileCountColor,
                    ContextCompat.getColor(context, Colors.defaultCountText)
                )
                binding.count.setTextColor(color)
            } finally {
                // recycle sits in finally, so the TypedArray is returned even when a lookup
                // throws.
                recycle()
            }
        }
    }

}
