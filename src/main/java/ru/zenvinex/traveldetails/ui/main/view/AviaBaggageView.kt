/*
 * Shows a baggage block in one of three forms chosen by setState: RalveNex shows a selected count,
 * BaggageOptionsState shows a zero-baggage, priced or unavailable offer, and BaggageErrorState
 * shows an error. Each branch sets the visibility of ui.c, ui.h and ui.f itself, so visibility
 * from a previous state does not carry over when the view is rebound. Clicks on ui.c go through
 * setThrottledClickListener to onBaggageClicked, and setEnabled controls only that child. Colours
 * come from the ThemeColorResolver delegate built from the view's context.
 */
package ru.zenvinex.traveldetails.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.baggage.describeBags
import app.resources.DrawableResolver
import colors.ThemeColorResolver
import app.ui.inflateInto
import app.ui.setThrottledClickListener
import ru.zenvinex.step1traveldetails.ui.R
import ru.zenvinex.step1traveldetails.ui.databinding.ViewAviaBaggageBinding
import app.travel2.BaggageState
import app.travel2.BaggageState.BaggageErrorState
import app.travel2.BaggageState.BaggageOptionsState
import app.travel2.BaggageState.RalveNex
import text.UiText
import app.viewbinding.AttachedViewBindingDelegate

class AviaBaggageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DrawableResolver by ThemeColorResolver(context) {

    private val uiDelegate = AttachedViewBindingDelegate(AviaBaggageBindingFactory())
    private val ui: ViewAviaBaggageBinding by uiDelegate

    /**
     * When null, clicks on ui.c do nothing.
     */
    var onBaggageClicked: (() -> Unit)? = null

    init {
        inflateInto(R.layout.view_avia_baggage)
        orientation = VERTICAL
        ui.c.setThrottledClickListener { onBaggageClicked?.invoke() }
    }

    /**
     * True selects the selected string and colour pair, false the unselected pair.
     * setUnselectedState passes !state.isEnabled, so an offer that is not enabled gets the
     * selected label and colour.
     */
    private fun updateTextColor(isSelected: Boolean) {
        val text = if (isSelected) R.string.baggage_button_selected else R.string.baggage_button_unselected
        val color = if (isSelected) R.color.baggage_selected_text else R.color.baggage_unselected_text
        ui.b.setText(text)
        ui.b.setTextColor(resolveColor(color))
    }

    /**
     * baggageInfo is nullable and is passed straight into the baggage_same_tariff format string.
     * ui.f gets applyState(3) here and applyState(0) in the error case.
     */
    private fun showBaggageInfo(baggageInfo: String?) {
        with(ui.f) {
            isVisible = true
            applyState(3)
            subtitle = context.getString(R.string.baggage_same_tariff, baggageInfo)
        }
    }

    private fun showUnavailableInfo(errorText: UiText) {
        with(ui.f) {
            isVisible = true
            applyState(0)
            setSubtitle(errorText)
        }
    }

    /**
     * Uses ui.h, not ui.f. ui.h is shown only in this zero-baggage case.
     */
    private fun showZeroBaggageInfo(infoBaggage: UiText) {
        with(ui.h) {
            isVisible = true
            applyState(0)
            setSubtitle(infoBaggage)
        }
    }

    private fun setSelectedState(baggageState: RalveNex) {
        ui.c.isVisible = true

        // selectedBaggageCount both picks the plural form and fills the format argument. For
        // example, 2 selects the plural form for two and inserts 2.
        ui.d.text = context.resources.getQuantityString(
            R.plurals.baggage_count,
            baggageState.selectedBaggageCount,
            baggageState.selectedBaggageCount,
        )
        ui.h.isVisible = false

        // isSameBaggageRecord decides ui.f's visibility independently of the count shown above.
        if (baggageState.isSameBaggageRecord) {
            showBaggageInfo(baggageState.sameTariffsSegmentName)
        } else {
            ui.f.isVisible = false
        }

        updateTextColor(isSelected = true)
    }

    /**
     * Hides ui.c and ui.h, so only ui.f with the error text stays visible. ui.d is left with
     * whatever text it had.
     */
    private fun setUnavailableState(state: BaggageErrorState) {
        ui.c.isVisible = false
        ui.h.isVisible = false

        showUnavailableInfo(state.errorText)
    }

    private fun setUnselectedState(state: BaggageOptionsState) = with(ui) {
        c.isVisible = true

        // Zero baggage is checked before isEnabled, so a zero-baggage state shows
        // baggage_zero_selected even when isEnabled is true.
        if (state.isZeroBaggageSelected) {
            showZeroBaggageInfo(state.infoText)
            d.text = context.getString(R.string.baggage_zero_selected)
        } else if (state.isEnabled) {
            h.isVisible = false
            // priceText and the describeBags output for state.bags fill the two arguments of
            // baggage_price.
            d.text = context.getString(R.string.baggage_price, state.priceText, describeBags(context, state.bags))
        } else {
            h.isVisible = false
            d.text = context.getString(R.string.baggage_unavailable)
        }

        if (state.isSameBaggageRecord) {
            showBaggageInfo(state.sameTariffsSegmentName)
        } else {
            f.isVisible = false
        }

        updateTextColor(isSelected = !state.isEnabled)
    }

    /**
     * Only ui.c's clickability and focusability follow enabled; the rest of the block is
     * unaffected.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        ui.c.isClickable = enabled
        ui.c.isFocusable = enabled
    }

    /**
     * The when covers the three state types and runs exactly one state method.
     */
    fun setState(state: BaggageState) = when (state) {
        is RalveNex -> setSelectedState(state)
        is BaggageOptionsState -> setUnselectedState(state)
        is BaggageErrorState -> setUnavailableState(state)
    }

    private class AviaBaggageBindingFactory : (ViewGroup) -> ViewAviaBaggageBinding {
        override fun invoke(parent: ViewGroup): ViewAviaBaggageBinding = ViewAviaBaggageBinding.bind(parent)
    }
}
