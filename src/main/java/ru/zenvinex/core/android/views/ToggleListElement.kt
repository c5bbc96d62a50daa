/*
 * A horizontal row that pairs a label with a checkable toggle from a generated binding and
 * implements Checkable by handing all checked state to the inner toggle view. Construction
 * inflates the binding and then reads the label text, the label appearance and the initial checked
 * value from styled attributes. A click anywhere on the row flips the toggle and reports the new
 * state to toggleListener.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import res.Styles
import app.common.text.ToggleStyleables
import ru.zenvinex.core.android.databinding.ToggleListElementBinding
import app.ui.setTextAppearanceCompat

class ToggleListElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = Styles.Widget_IdsApp_ToggleListElement
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), Checkable {

    private val binding: ToggleListElementBinding

    /**
     * Called after each row click with the state the toggle has after flipping; setChecked and
     * toggle called from code do not invoke it.
     */
    var toggleListener: ((Boolean) -> Unit)? = null

    /**
     * Holds the label's resource id from attributes, or 0 when the label was given as literal text
     * or not given at all.
     */
    @StringRes
    private var labelRes: Int = 0

    init {
        orientation = HORIZONTAL

        // Ищем статический inflate у биндинга: сначала с флагом attachToParent, затем вариант для <merge>
        val inflateWithAttach = try {
            ToggleListElementBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        // With attachToParent set to true, the inflated views become children of this layout; the
        // static method is invoked with a null receiver.
        val inflate: (ViewGroup) -> ToggleListElementBinding = inflateWithAttach?.let { method ->
            { parent: ViewGroup ->
                method.invoke(null, LayoutInflater.from(parent.context), parent, true) as ToggleListElementBinding
            }
        } ?: run {
            val inflateMerge = try {
                ToggleListElementBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            // The two-argument form, used for <merge> layouts, attaches to the parent by itself;
            // if neither form exists, construction fails with an exception.
            inflateMerge?.let { method ->
                { parent: ViewGroup ->
                    method.invoke(null, LayoutInflater.from(parent.context), parent) as ToggleListElementBinding
                }
            } ?: throw Exception("No appropriate inflate method found for ${ToggleListElementBinding::class.java}")
        }
        // binding must be assigned before any of the code below reads or writes the label or the
        // toggle.
        binding = inflate(this)

        val ta = context.obtainStyledAttributes(
            attrs,
            ToggleStyleables.ToggleListElement,
            defStyleAttr,
            defStyleRes
        )
        labelRes = ta.getResourceId(ToggleStyleables.ToggleListElement_ids_label, 0)
        // A literal string value has no resource id, so getText reads it directly; an absent
        // attribute yields null text.
        binding.label.text = if (labelRes == 0) {
            ta.getText(ToggleStyleables.ToggleListElement_ids_label)
        } else {
            context.getString(labelRes)
        }

        val labelAppearance = ta.getResourceId(ToggleStyleables.ToggleListElement_ids_labelTextAppearance, 0)
        binding.label.setTextAppearanceCompat(labelAppearance)

        // Goes through setChecked, so the initial value lands on the inner toggle.
        isChecked = ta.getBoolean(ToggleStyleables.ToggleListElement_ids_initialChecked, false)
        // The TypedArray is recycled only after the last attribute has been read.
        ta.recycle()

        setOnClickListener {
            // The toggle is flipped first, so the listener receives the new state.
            toggle()
            toggleListener?.invoke(isChecked)
        }
    }

    override fun isChecked(): Boolean = binding.toggle.isChecked

    override fun setChecked(checked: Boolean) {
        binding.toggle.isChecked = checked
    }

    override fun toggle() {
        binding.toggle.toggle()
    }

    fun setLabelText(@StringRes stringRes: Int) = setLabelText(context.getString(stringRes))

    fun setLabelText(text: CharSequence) {
        binding.label.text = text
        // LinkMovementMethod is installed only when the text carries ClickableSpans, so plain text
        // keeps the label's existing movement method.
        if (text is Spanned && text.getSpans(0, text.length, ClickableSpan::class.java).isNotEmpty()) {
            binding.label.movementMethod = LinkMovementMethod()
        }
    }

    fun setLabelTextAppearance(@StyleRes styleResId: Int) {
        binding.label.setTextAppearanceCompat(styleResId)
    }
}
