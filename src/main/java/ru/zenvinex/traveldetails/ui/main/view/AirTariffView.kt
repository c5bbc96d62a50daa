/*
 * Renders one air tariff as a vertical block: setState writes the title and the price difference
 * text into bound child views, stores the selection flag on this view, and rebuilds one
 * TariffOptionView per option. It then sets the enabled flag from isChangeAvailable, and the
 * setEnabled override makes clickability and focusability follow it. setState relies on the layout
 * inflated in init.
 */
package ru.zenvinex.traveldetails.ui.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.inflateInto
import ru.zenvinex.step1traveldetails.ui.R
import ru.zenvinex.step1traveldetails.ui.databinding.ViewAirTariffBinding
import tariff.TariffOptionView
import app.travel2.TariffOption
import app.travel2.AviaTariffState as TariffState
import app.viewbinding.AttachedViewBindingDelegate

class AirTariffView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, R.style.Widget_Component_AirTariffView) {

    /**
     * The factory binds ViewAirTariffBinding against this view as the parent, which works because
     * init inflates view_air_tariff into it.
     */
    private val uiDelegate = AttachedViewBindingDelegate(AirTariffBindingFactory())
    private val ui: ViewAirTariffBinding by uiDelegate

    init {
        inflateInto(R.layout.view_air_tariff)
        orientation = VERTICAL
    }

    private fun createOptionView(option: TariffOption): TariffOptionView {
        val optionView = TariffOptionView(context)
        optionView.setState(option)

        return optionView
    }

    /**
     * Empties ui.c and refills it in list order. Only the first option gets a zero top margin;
     * each later one gets air_tariff_option_margin, so three options with a margin m get 0, m and
     * m. An empty list leaves ui.c with no children.
     */
    private fun setOptions(options: List<TariffOption>) {
        with(ui.c) {
            removeAllViews()
            options.forEachIndexed { index, option ->
                val topMargin = if (index == 0) 0 else resources.getDimensionPixelSize(R.dimen.air_tariff_option_margin)
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { setMargins(0, topMargin, 0, 0) }
                addView(createOptionView(option), layoutParams)
            }
        }
    }

    private fun setPriceDifferent(priceDifferenceText: String?) {
        ui.d.text = priceDifferenceText
    }

    /**
     * Selection is kept on this view itself, not on a child.
     */
    private fun setSelectedState(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    private fun setTitle(title: String?) {
        ui.b.text = title
    }

    /**
     * Keeps clickable and focusable in step with enabled, so a disabled tariff takes neither taps
     * nor focus.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        isClickable = enabled
        isFocusable = enabled
    }

    fun setState(state: TariffState) {
        setTitle(state.titleName)
        setPriceDifferent(state.priceDifferenceText)
        setSelectedState(state.isSelected)
        setOptions(state.options)

        // Applied after the content setters, through the setEnabled override above.
        isEnabled = state.isChangeAvailable
    }

    private class AirTariffBindingFactory : (ViewGroup) -> ViewAirTariffBinding {
        override fun invoke(parent: ViewGroup): ViewAirTariffBinding = ViewAirTariffBinding.bind(parent)
    }
}
