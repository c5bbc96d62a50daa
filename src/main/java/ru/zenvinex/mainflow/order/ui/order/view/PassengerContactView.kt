/*
 * A vertical list of passenger rows with a title and subtitle. bindPassengers checks once whether
 * any passenger is a PassengerBookingGet with tickets, and that one answer picks both the header
 * strings and the row view type for the whole list. Each call clears and rebuilds the rows, puts
 * separators between them, and wires each row's tap to onClickListener with the passenger and its
 * zero-based position.
 */
package ru.zenvinex.mainflow.order.ui.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.inflateInto
import app.ui.options.BasePassengerView
import app.ui.options.SinglePassengerView
import app.ui.options.SinglePassengerWithTicketsView
import app.viewbinding.AttachedViewBindingDelegate
import app.ids.R
import ru.zenvinex.api.account.model.booking_get.PassengerBookingGet
import ru.zenvinex.api.booking.model.steptwo.PassengerStepTwoRequest
import ru.zenvinex.app.databinding.ItemPassengersInfoBinding
import ru.zenvinex.core.main.model.PassengerIndex

class PassengerContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> ItemPassengersInfoBinding.bind(view) }
    /**
     * Gets the tapped passenger and its list position; when it is null, taps do nothing.
     */
    var onClickListener: ((PassengerStepTwoRequest, PassengerIndex) -> Unit)? = null

    init {
        inflateInto(R.layout.item_passengers_info)
        orientation = VERTICAL
    }

    fun bindPassengers(passengers: List<PassengerStepTwoRequest>) {
        val hasBookedTickets = passengers.any {
            // A null or empty tickets list counts as no booked tickets; other request types never
            // count.
            it is PassengerBookingGet && it.tickets.isNullOrEmpty().not()
        }
        if (hasBookedTickets) {
            ui.title.text = context.getString(R.string.error_order_passengers_info)
            ui.subtitle.text = context.getString(R.string.passengers_tickets)
        } else {
            ui.title.text = context.getString(R.string.order_passengers_title)
            ui.subtitle.text = context.getString(R.string.passengers)
        }
        with(ui) {
            passengersContainer.removeAllViews()
            passengers.forEachIndexed { index, passenger ->
                // Separator between neighbouring passengers
                if (index != 0) View.inflate(context, R.layout.passenger_separator, passengersContainer)
                val passengerView: BasePassengerView =
                    if (hasBookedTickets) SinglePassengerWithTicketsView(context)
                    else SinglePassengerView(context)
                passengerView.setPassenger(passenger)
                // The index is captured per iteration, so each row reports its own position in the
                // passed list.
                passengerView.setOnClickListener { notifyPassengerClicked(passenger, PassengerIndex(index)) }
                passengersContainer.addView(passengerView)
            }
        }
    }

    private fun notifyPassengerClicked(
        passenger: PassengerStepTwoRequest,
        passengerIndex: PassengerIndex
    ) {
        onClickListener?.invoke(passenger, passengerIndex)
    }
}
