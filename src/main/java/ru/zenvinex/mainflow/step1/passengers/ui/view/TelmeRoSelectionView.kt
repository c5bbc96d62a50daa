/*
 * Shows a read-only mileage-card picker: the numbered card goes into an inner text input, with an
 * airline logo as its start drawable. The view inflates its layout into itself on creation, and
 * the binding reads the children from that tree. Setting telmeRo refreshes the text and the logo
 * only when the card really changes. Every touch is intercepted, so the inner field never gets the
 * touch directly.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import airlines.AirlineLogoLoader
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.mainflow.AppLayouts
import ru.zenvinex.mainflow.databinding.ViewTelmeRoSelectorBinding
import travel.MileageCard as TelmeRo
import app.viewbinding.AttachedViewBindingDelegate

internal class TelmeRoSelectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Binds the layout's children from this view. It relies on the init block having inflated the
     * layout into this.
     */
    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> ViewTelmeRoSelectorBinding.bind(view) }

    init {
        // The layout is inflated with this view as its parent, so its children become direct
        // content of the FrameLayout.
        View.inflate(context,
                AppLayouts.viewTelmeRoSelector, this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // View.setEnabled does not pass down to children, so the inner edit text is switched by
        // hand.
        ui.textInput.editText.isEnabled = enabled
    }

    // Takes every touch so the inner field is never edited directly
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    var telmeRo: TelmeRo? = null
        set(newValue) {
            // If the card equals the current one, nothing is redrawn and no logo load is started.
            if (newValue != field) {
                field = newValue
                // A null card clears the field to an empty string. A card with a null pan does the
                // same.
                ui.textInput.text = newValue?.pan ?: ""
                setStartDrawable(newValue?.airline?.code)
            }
        }

    private fun setStartDrawable(airLineCode: String?) {
        when {
            airLineCode == null -> ui.textInput.clearStartDrawable()
            else -> context?.let { context ->
                AirlineLogoLoader.load(context, airLineCode) {
                    ui.textInput.setStartDrawable(it)
                }
            }
        }
    }

    fun setError(error: String?) {
        ui.textInput.setError(error)
    }
}
