/*
 * Draws a rail segment card: a title with an optional coloured transport name, a passenger list in
 * ui.d driven by an AsyncDelegationAdapter, and a seat action area shaped by one of four
 * ButtonState variants. setState submits the passengers and then dispatches to one state method.
 * Each state method sets the visibility of ui.k, ui.b and ui.f and either replaces or clears
 * ui.g's click listener. The card itself is made non-clickable and non-focusable in init, so only
 * its children react to taps.
 */
package ru.zenvinex.traveldetails.ui.main.view

import ui.adapter.delegate.AsyncDelegationAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import colors.ColorResolver.Companion.resolve
import com.google.android.material.card.MaterialCardView
import app.ui.delegates.SpacingItemDecoration
import app.traveldetails.tariff.createTariffDelegates
import attributes.AttributeSource
import app.ui.appendColoredText
import app.ui.getViewDimensionPixelSize
import app.ui.inflateInto
import app.resources2.ResourceDensity
import app.resources2.create
import ru.zenvinex.step1traveldetails.ui.R
import ru.zenvinex.step1traveldetails.ui.databinding.ViewRailwaySegmentBinding
import app.common.text.asString
import app.travel2.ButtonState.ChangeButtonState
import app.travel2.ButtonState.PassengerCountButtonState
import app.travel2.ButtonState.PriceButtonState
import app.travel2.ButtonState.SelectButtonState
import app.travel2.TravelState.RailwayState
import text.UiText

class RailwaySegmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr), ResourceDensity by ResourceDensity.create(context) {

    /**
     * Bound through ViewRailwaySegmentBinding::bind on this view, after inflateInto has added the
     * layout in init.
     */
    private val uiDelegate = viewBinding<ViewRailwaySegmentBinding>(ViewRailwaySegmentBinding::bind)
    private val ui: ViewRailwaySegmentBinding by uiDelegate

    /**
     * Created on first access, which happens in init when ui.d receives its adapter.
     * LazyThreadSafetyMode.NONE skips locking, so this must only be touched from one thread.
     */
    private val passengersAdapter: AsyncDelegationAdapter by lazy(LazyThreadSafetyMode.NONE) { createPassengersAdapter() }

    init {
        inflateInto(R.layout.view_railway_segment)

        // The radius is read as whole pixels and converted to a float for all four corners.
        val cardCorner = getViewDimensionPixelSize(R.dimen.railway_segment_corner_radius)

        setCardBackgroundColor(resolve(context, R.color.railway_segment_background))
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(cardCorner.toFloat())
            .build()
        ui.d.apply {
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    AttributeSource.createDecorationParams(R.dimen.railway_passenger_spacing),
                ),
            )

            adapter = passengersAdapter
        }

        isClickable = false
        isFocusable = false
    }

    private fun createPassengersAdapter(): AsyncDelegationAdapter {
        return createTariffDelegates()
    }

    private fun onChangeSeatClick(state: ChangeButtonState, view: View) {
        state.changeClickListener.invoke()
    }

    private fun onSelectSeatClick(state: ChangeButtonState, view: View) {
        state.changeClickListener.invoke()
    }

    private fun onReadySeatClick(state: SelectButtonState, view: View) {
        state.selectClickListener.invoke()
    }

    private fun onReadyTitleClick(state: SelectButtonState, view: View) {
        state.selectClickListener.invoke()
    }

    /**
     * Replaces the title text, then appends the transport name only when it is not blank. For
     * example, segment "A" and transport "B" give "A • B", with the " • B" part in
     * railway_transport_name colour.
     */
    private fun setSegmentTitle(segmentName: String, transportName: String) {
        ui.h.text = segmentName

        if (transportName.isNotBlank()) {
            appendColoredText(
                ui.h,
                " \u2022 $transportName",
                resolveColor(R.color.railway_transport_name),
            )
        }
    }

    /**
     * Shows ui.b with the change_seats plural for passengerCount and hides ui.k and ui.f. ui.b and
     * ui.g both end up calling the same changeClickListener.
     */
    private fun setChangeableState(btState: ChangeButtonState) {
        setSubTitle(btState.priceText)

        ui.k.isVisible = false
        ui.b.isVisible = true
        ui.b.text = resources.getQuantityString(
            R.plurals.change_seats,
            btState.passengerCount,
            btState.passengerCount,
        )

        ui.f.isVisible = false
        ui.g.isEnabled = true

        ui.b.setOnClickListener { view -> onChangeSeatClick(btState, view) }
        ui.g.setOnClickListener { view -> onSelectSeatClick(btState, view) }
    }

    /**
     * ui.k stays visible with the select text but is disabled along with ui.g. ui.g's listener is
     * cleared so no stale action remains.
     */
    private fun setNotAvailableState(btState: PassengerCountButtonState) {
        setSubTitle(null)

        ui.g.isEnabled = false
        ui.k.isEnabled = false
        ui.k.isVisible = true
        ui.b.isVisible = false

        setSelectBtnText(btState.passengerCount)

        ui.f.isVisible = false

        ui.g.setOnClickListener(null)
    }

    /**
     * Like the unavailable state, but ui.k and ui.g are enabled, and both call
     * selectClickListener.
     */
    private fun setReadyForChooseState(btState: SelectButtonState) {
        setSubTitle(null)

        ui.g.isEnabled = true
        ui.k.isEnabled = true
        ui.k.isVisible = true
        ui.b.isVisible = false

        setSelectBtnText(btState.passengerCount)

        ui.f.isVisible = false

        ui.k.setOnClickListener { view -> onReadySeatClick(btState, view) }
        ui.g.setOnClickListener { view -> onReadyTitleClick(btState, view) }
    }

    /**
     * Only ui.f is shown. ui.g is disabled and loses its listener, and ui.k's text is left
     * unchanged because ui.k is hidden.
     */
    private fun setReservedState(btState: PriceButtonState) {
        setSubTitle(btState.priceText)

        ui.k.isVisible = false
        ui.b.isVisible = false
        ui.f.isVisible = true

        ui.g.isEnabled = false
        ui.g.setOnClickListener(null)
    }

    /**
     * The count both picks the plural form and fills the format argument, as in the change_seats
     * text.
     */
    private fun setSelectBtnText(passengerWithPlaceCount: Int) {
        ui.k.text = resources.getQuantityString(
            R.plurals.select_seats,
            passengerWithPlaceCount,
            passengerWithPlaceCount,
        )
    }

    /**
     * A null price clears and hides ui.e. Otherwise the UiText is resolved with asString against
     * this view's context.
     */
    private fun setSubTitle(priceText: UiText?) {
        ui.e.text = priceText?.asString(context)
        ui.e.isVisible = priceText != null
    }

    fun setState(state: RailwayState) {
        setSegmentTitle(state.title, state.transportName)
        // The passengers are submitted before the seat state so the list updates whatever variant
        // follows.
        passengersAdapter.submitList(state.passengers)

        when (val seatsState = state.seatsState) {
            is PassengerCountButtonState -> setNotAvailableState(seatsState)
            is SelectButtonState -> setReadyForChooseState(seatsState)
            is ChangeButtonState -> setChangeableState(seatsState)
            is PriceButtonState -> setReservedState(seatsState)
        }
    }
}
