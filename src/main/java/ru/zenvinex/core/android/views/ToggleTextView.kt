/*
 * A text view that shows one of two strings depending on its selected state and swaps the text
 * whenever setSelected runs. Both strings come from attributes, with default string resources as
 * the fallback.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import res.Strings
import app.common.text.ToggleStyleables
import app.ui.obtainStyledAttributes2
import app.ui.getStringFromTypedArray

class ToggleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val unselectedText: String
    private val selectedText: String

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Every selection change replaces the text, overwriting any text that was set directly.
        text = if (selected) selectedText else unselectedText
    }

    init {
        val ta = obtainStyledAttributes2(attrs, ToggleStyleables.ToggleTextView)
        // A missing or blank attribute falls back to the default unselected string, and the same
        // rule applies to the selected string below.
        unselectedText = getStringFromTypedArray(
            context,
            ta,
            ToggleStyleables.ToggleTextView_ids_unselectedText
        ).takeIf { it.isNotBlank() }
            ?: context.getString(Strings.toggle_text_view_default_unselected)

        selectedText = getStringFromTypedArray(
            context,
            ta,
            ToggleStyleables.ToggleTextView_ids_selectedText
        ).takeIf { it.isNotBlank() }
            ?: context.getString(Strings.toggle_text_view_default_selected)

        ta.recycle()

        // Applies the text for the starting selection state, because setSelected may never be
        // called afterwards.
        text = if (isSelected) selectedText else unselectedText
    }
}
