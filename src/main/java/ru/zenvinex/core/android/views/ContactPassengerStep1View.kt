/*
 * Collapsible passenger-contact block. Tapping the title flips an expanded flag, animates the
 * layout change, swaps the title's arrow, and shows or hides the description, the phone field, the
 * email field and the bottom space. Child views come from the passenger_contact layout inflated
 * into this view and are reached through a binding. The phone and email inputs are exposed to
 * callers and follow this view's enabled state.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import colors.ColorResolver
import colors.ThemeColorResolver
import drawables.DrawableResolver
import drawables.ThemeDrawableResolver
import app.ui.inflateInto
import extensions.tintColor
import ru.zenvinex.core.android.R
import ru.zenvinex.core.android.databinding.PassengerContactBinding
import app.dialog2.TransitionRunningTracker
import app.viewbinding.AttachedViewBindingDelegate
import androidx.transition.ChangeBounds

class ContactPassengerStep1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    DrawableResolver by ThemeDrawableResolver(context),
    ColorResolver by ThemeColorResolver(context) {

    /**
     * Starts collapsed but is not applied at construction, so the initial visibility comes from
     * the layout.
     */
    private var expanded = false

    private val transitionListener = TransitionRunningTracker()

    private val ui: PassengerContactBinding by AttachedViewBindingDelegate(ViewBinder())

    init {

        inflateInto(R.layout.passenger_contact)

        ui.passengerContactTitle.setOnClickListener(::toggleExpanded)
    }

    private fun toggleExpanded(view: View) {
        expanded = expanded.not()
        setExpandedState(expanded)
    }

    private fun setExpandedState(expanded: Boolean) {
        // A new ChangeBounds transition starts only when the tracker reports none running. It must
        // begin before the visibility changes below so that they are captured and animated.
        if (!transitionListener.isTransitioning) {
            val transitionSet = ChangeBounds()

            transitionSet.addListener(transitionListener)

            TransitionManager.beginDelayedTransition(this, transitionSet)
        }

        getDrawable(
            if (expanded) R.drawable.ic_arrow_pointing_up else
                R.drawable.ic_arrow_pointing_down, null,
        )?.tintColor(getColor(R.color.expand_arrow_tint))
            .run {
                // Relative variant: the arrow goes on the end side, which is the right in LTR and
                // the left in RTL.
                ui.passengerContactTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    this,
                    null)
            }

        ui.passengerContactDescription.visibility = if (expanded) VISIBLE else GONE
        ui.passengerInfoPhone.visibility = if (expanded) VISIBLE else GONE
        ui.passengerInfoEmail.visibility = if (expanded) VISIBLE else GONE
        ui.bottomSpace.visibility = if (expanded) VISIBLE else GONE
    }

    val phoneNumber: TextInputView
        get() = ui.passengerInfoPhone

    val email: TextInputView
        get() = ui.passengerInfoEmail

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the two inputs follow this state; the title's enabled state is left unchanged.
        ui.passengerInfoPhone.setEnabled(enabled)
        ui.passengerInfoEmail.setEnabled(enabled)
    }

    private class ViewBinder : (ViewGroup) -> PassengerContactBinding {

        override fun invoke(view: ViewGroup): PassengerContactBinding {
            return PassengerContactBinding.bind(view)
        }
    }
}
