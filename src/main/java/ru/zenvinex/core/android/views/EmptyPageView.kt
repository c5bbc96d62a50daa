/*
 * Shows an empty-state page with an icon, a title, a description and an optional button, filled
 * from XML attributes at construction and changeable later through resource-id setters or the
 * string properties. Every property reads and writes the inflated binding directly and keeps no
 * copy of its own, and the button's visibility follows its text.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.getStringFromTypedArray
import app.ui.layoutInflater
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import ru.zenvinex.core.android.R
import ru.zenvinex.core.android.databinding.CoreViewEmptyPageBinding

class EmptyPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout preview needs the binding right away, at runtime it is inflated on first access
    private val ui by if (isInEditMode) {
        EagerViewBindingProperty<EmptyPageView, CoreViewEmptyPageBinding>(
            CoreViewEmptyPageBinding.inflate(context.layoutInflater, this)
        )
    } else {
        LazyViewBindingProperty<EmptyPageView, CoreViewEmptyPageBinding>(emptyVbCallback()) {
            CoreViewEmptyPageBinding.inflate(context.layoutInflater, this)
        }
    }

    init {
        // Reads only this view's own attributes with no default style, and an absent image
        // attribute yields resource id 0. Because setImage touches the binding here, the lazy
        // binding is in fact inflated during construction.
        with(this.context.obtainStyledAttributes(attrs, R.styleable.EmptyPageView, 0, 0)) {
            setImage(getResourceId(R.styleable.EmptyPageView_emptyPage_image, 0))
            title = getStringFromTypedArray(context, this, R.styleable.EmptyPageView_emptyPage_title)
            description = getStringFromTypedArray(context, this, R.styleable.EmptyPageView_emptyPage_description)
            buttonText = getStringFromTypedArray(context, this, R.styleable.EmptyPageView_emptyPage_buttonText)
            // Returns the TypedArray to the pool, so no attribute may be read from it after this
            // call.
            recycle()
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        title = context.getString(titleRes)
    }

    fun setImage(@DrawableRes imageRes: Int) {
        ui.emptyPageIcon.setImageResource(imageRes)
    }

    fun setDescription(@StringRes descriptionRes: Int) {
        description = context.getString(descriptionRes)
    }

    fun setButtonText(@StringRes buttonTextRes: Int) {
        buttonText = context.getString(buttonTextRes)
    }

    /**
     * Passing null removes any listener. Visibility is left alone, because only buttonText shows
     * or hides the button.
     */
    fun setOnButtonClickListener(onClick: (() -> Unit)?) {
        if (onClick != null) {
            ui.buttonView.setOnClickListener { onClick() }
        } else {
            ui.buttonView.setOnClickListener(null)
        }
    }

    var title: String
        get() = ui.emptyPageTitle.text.toString()
        set(value) {
            ui.emptyPageTitle.text = value
        }

    var description: String
        get() = ui.emptyPageDescription.text.toString()
        set(value) {
            with(ui.emptyPageDescription) {
                text = value
            }
        }

    var buttonText: String?
        get() = ui.buttonView.text.toString()
        set(value) {
            // Null, empty or whitespace-only text such as " " hides the button and keeps its
            // previous text. Any other text is shown and makes the button visible.
            if (value.isNullOrBlank()) {
                ui.buttonView.isVisible = false
            } else {
                with(ui.buttonView) {
                    text = value
                    isVisible = true
                }
            }
        }
}
