/*
 * Compound view that inflates the setting selector layout into itself, fills the title and
 * selector text from XML attributes, and styles itself as a clickable, focusable item. Both texts
 * are read straight from the bound TextViews. Writes are checked against a cached copy first, so
 * setting an unchanged value leaves the views untouched.
 */
package ru.zenvinex.profile.settings.view

import android.content.Context
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import app.ids.DocumentType
import app.ids.LayoutRes
import ru.zenvinex.app.databinding.ViewSettingSelectorBinding
import app.ui.getStringFromTypedArray
import app.ui.getViewSelectableItemBackgroundResId
import app.ui.inflateInto

/**
 * View showing a title and a selector text
 */
class SettingSelectorView : ConstraintLayout {

    // in edit mode the binding is created right away
    private val ui: ViewSettingSelectorBinding by run<ViewBindingProperty<ViewGroup, ViewSettingSelectorBinding>> {
        val onViewDestroyed: (ViewSettingSelectorBinding) -> Unit = emptyVbCallback()
        val uiDelegate: ViewBindingProperty<ViewGroup, ViewSettingSelectorBinding> = if (isInEditMode) {
            EagerViewBindingProperty(ViewSettingSelectorBinding.bind(this))
        } else {
            // Outside edit mode, SelectorBindingFactory creates the binding on the first access of
            // ui, which in the constructor happens only after inflateInto.
            LazyViewBindingProperty(onViewDestroyed, SelectorBindingFactory())
        }
        uiDelegate
    }
    /**
     * Last value written through the setter. It starts empty, so an empty attribute value never
     * touches the view.
     */
    private var cachedTitle: String
    private var cachedSelectorText: String

    var title: String
        get() = ui.title.text.toString()
        set(value) {
            // Equal values are skipped. For example, assigning "Language" twice sets the TextView
            // text only once.
            if (value != cachedTitle) {
                ui.title.text = value
                cachedTitle = value
            }
        }
    var selectorText: String
        get() = ui.selectorText.text.toString()
        set(value) {
            if (value != cachedSelectorText) {
                ui.selectorText.text = value
                cachedSelectorText = value
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @Suppress("MemberVisibilityCanBePrivate")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        cachedTitle = ""
        cachedSelectorText = ""

        // This must run before the attribute block, because the setters there reach the child
        // views through ui.
        inflateInto(LayoutRes.view_setting_selector)
        // use recycles the TypedArray once both attributes are read.
        context.obtainStyledAttributes(attrs, DocumentType.SettingSelectorView, 0, 0).use {
            title = context.getStringFromTypedArray(it, DocumentType.SettingSelectorView_title)
            selectorText = context.getStringFromTypedArray(it, DocumentType.SettingSelectorView_selectorText)
        }
        // The selectable background, together with being focusable and clickable, gives the whole
        // row tap feedback.
        setBackgroundResource(getViewSelectableItemBackgroundResId())
        isFocusable = true
        isClickable = true
    }

}
