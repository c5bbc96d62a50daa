/*
 * Draws a small tag with a text label, a tinted background and an optional icon, styled once from
 * XML attributes during construction. The binding is inflated lazily by reflection on first use,
 * which happens inside applyAttributes from init, so all child views exist before the label text
 * and style are applied. setType maps the integer type attribute to one of three style methods
 * that tint the container background and the label. The icon style also shows the icon and sets
 * its color filter. The icon property can be changed later and updates the image view directly.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.common.text.ColorRes
import app.common.text.DividerDefaults
import app.common.text.ToggleStyleables
import app.ui.getStringFromTypedArray
import colors.resolveColor
import ru.zenvinex.core.android.databinding.CoreViewTagLabelBinding

class TagLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflates the binding reflectively, preferring inflate(LayoutInflater, ViewGroup, Boolean)
    // and falling back to inflate(LayoutInflater, ViewGroup)
    private val ui by lazy {
        val bindingClass = CoreViewTagLabelBinding::class.java
        // getMethod throws NoSuchMethodException rather than returning null, so each lookup is
        // wrapped to turn a missing signature into null for the fallback chain.
        val inflateWithAttach = try {
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        val inflateBinding: (ViewGroup) -> ViewBinding = inflateWithAttach?.let { method ->
            { parent: ViewGroup ->
                method.invoke(null, LayoutInflater.from(parent.context), parent, true) as CoreViewTagLabelBinding
            }
        } ?: run {
            val inflateWithoutAttach = try {
                bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            } catch (e: NoSuchMethodException) {
                null
            }
            inflateWithoutAttach?.let { method ->
                { parent: ViewGroup ->
                    method.invoke(null, LayoutInflater.from(parent.context), parent) as CoreViewTagLabelBinding
                }
            } ?: throw Exception("No appropriate inflate method found for $bindingClass")
        }
        inflateBinding(this) as CoreViewTagLabelBinding
    }

    /**
     * The setter ignores equal values, so assigning the default before any other value never
     * touches the image view, and the layout's own icon stays.
     */
    var icon: Int = DividerDefaults.tagDefaultIcon
        set(value) {
            if (field == value) return
            field = value
            ui.icon.setImageResource(value)
        }

    /**
     * Holds the last color resource id applied, not a resolved color, so setIconColor can skip
     * repeats.
     */
    private var iconColor: Int = ColorRes.tagIconDefault

    init {
        applyAttributes(attrs, defStyleAttr, defStyleRes)
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, ToggleStyleables.TagLabelView, defStyleAttr,
            defStyleRes,
        )
        val text = context.getStringFromTypedArray(typedArray, ToggleStyleables.TagLabelView_text)
        ui.label.text = text
        // A missing type attribute falls back to 1, which selects the accent style.
        val type = typedArray.getInt(ToggleStyleables.TagLabelView_type, 1)
        setType(type)
        // Recycled after all reads are done; the array must not be read after this.
        typedArray.recycle()
    }

    private fun applyDefaultStyle() {
        with(ui) {
            container.background.setTint(context.resolveColor(ColorRes.tagDefaultBackground))
            label.setTextColor(context.resolveColor(ColorRes.tagDefaultText))
        }
    }

    private fun applyAccentStyle() {
        with(ui) {
            container.background.setTint(context.resolveColor(ColorRes.tagAccentBackground))
            label.setTextColor(context.resolveColor(ColorRes.tagAccentContent))
        }
    }

    private fun applyIconStyle() {
        with(ui) {
            container.background.setTint(context.resolveColor(ColorRes.tagAccentBackground))
            label.setTextColor(context.resolveColor(ColorRes.tagAccentContent))
            // Only this style makes the icon visible; the other styles leave its visibility as the
            // layout set it.
            icon.isVisible = true
            setIconColor(ColorRes.tagAccentContent)
        }
    }

    private fun setIconColor(newColor: Int) {
        if (iconColor == newColor) return
        iconColor = newColor
        ui.icon.setColorFilter(context.resolveColor(ColorRes.tagAccentContent))
    }

    // 0 and 1 select the accent style, 2 the default style, 4 the accent style with an icon
    private fun setType(type: Int) {
        // Values with no branch, such as 3, leave the look defined by the layout untouched.
        when (type) {
            0, 1 -> applyAccentStyle()
            2 -> applyDefaultStyle()
            4 -> applyIconStyle()
        }
    }
}
