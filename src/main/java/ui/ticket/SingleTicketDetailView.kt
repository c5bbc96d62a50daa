/*
 * Custom view that shows one avia or railway ticket. setTicket fills the segment name, the ticket
 * number, a status text and a seat text into the inflated layout. Tapping the number copies it to
 * the clipboard and shows a confirmation snackbar. Status strings come from two mappings, one for
 * each ticket kind, and the seat text comes from one of two overloads chosen by the ticket's seat
 * type.
 */
package ui.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.railway.booking.RailwayAppliedPlace
import app.railway.booking.RailwayPlacing
import app.ids.LayoutRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.ViewSingleTicketDetailBinding
import app.passengerdetail.TicketItem
import app.ticketstatus.AviaTicketStatus
import app.ticketstatus.RailwayTicketStatus
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.copyToClipboard
import app.ui.makeSnackbarRes

class SingleTicketDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ui by viewBinding(ViewSingleTicketDetailBinding::bind)

    init {
        // The layout must be inflated into this view before ui is first read, because the binding
        // binds to the children this call adds.
        inflate(context, LayoutRes.viewSingleTicketDetail, this)

        ui.b.setOnClickListener {
            copyTicketNumber(
                this,
                context,
                it,
            )
        }
    }

    /**
     * Reads the text at click time, so it copies whatever setTicket last set there, which is the
     * ticket number; the callback passed to copyToClipboard shows the copied snackbar.
     */
    private fun copyTicketNumber(ticketView: SingleTicketDetailView, context: Context, view: View) {
        val description = ticketView.resources.getString(StringRes.ticketNumberLabel)
        context.copyToClipboard(
            text = ui.b.text.toString(),
            label = description,
        ) {
            showTicketInfo(ticketView)
        }
    }

    private fun TicketItem.AviaTicketItem.getStatusTextRes(): Int {
        return when (status) {
            // Several avia statuses share a string: voided, refunded and rejected all show as
            // cancelled, and exchanged shows as issued. The when has no else, so a new status
            // needs a case here.
            AviaTicketStatus.UNKNOWN -> StringRes.ticketStatusUnknown
            AviaTicketStatus.ISSUED -> StringRes.ticketStatusIssued
            AviaTicketStatus.VOIDED -> StringRes.ticketStatusCancelled
            AviaTicketStatus.REFUNDED -> StringRes.ticketStatusCancelled
            AviaTicketStatus.REJECTED -> StringRes.ticketStatusCancelled
            AviaTicketStatus.EXCHANGED -> StringRes.ticketStatusIssued
        }
    }

    private fun TicketItem.RailwayTicketItem.getPlacesStatusTextRes(): Int {
        return when (status) {
            RailwayTicketStatus.UNKNOWN -> StringRes.ticketStatusUnknown
            RailwayTicketStatus.ELECTRONIC_REGISTRATION_ABSENT -> StringRes.electronicRegistrationAbsent
            RailwayTicketStatus.ELECTRONIC_REGISTRATION_PRESENT -> StringRes.electronicRegistrationPresent
            RailwayTicketStatus.NOT_CONFIRMED -> StringRes.placesNotConfirmed
            RailwayTicketStatus.PLACES_RETURNED -> StringRes.placesReturned
            RailwayTicketStatus.VOIDED -> StringRes.placesVoided
            RailwayTicketStatus.RETURNED -> StringRes.railwayTicketReturned
            RailwayTicketStatus.VOUCHER_ISSUED -> StringRes.voucherIssued
            RailwayTicketStatus.TRIP_WAS_INTERRUPTED -> StringRes.tripInterrupted
            RailwayTicketStatus.TRIP_WAS_INTERRUPTED_AND_RESUMED_AFTER -> StringRes.tripInterruptedAndResumed
        }
    }

    private fun showTicketInfo(ticketView: SingleTicketDetailView) {
        ticketView.makeSnackbarRes(StringRes.ticketNumberCopied)
    }

    private fun setFormatSeatTypeWithNumber(seatInfo: TicketItem.AviaTicketItem.SeatInfo?) {
        // A missing avia seat shows a dash instead of the formatted seat type and place name.
        ui.d.text = seatInfo?.let {
            context.getString(StringRes.seatTypeWithNumber, it.seatType, it.placeName)
        } ?: "-"
    }

    fun setTicket(ticket: TicketItem) {
        ui.h.text = ticket.segmentName
        ui.b.text = ticket.number
        ui.f.text = context.getString(
            when (ticket) {
                is TicketItem.AviaTicketItem -> ticket.getStatusTextRes()
                is TicketItem.RailwayTicketItem -> ticket.getPlacesStatusTextRes()
            }
        )

        // The seat argument's declared type picks the overload, the avia SeatInfo one or the
        // railway placing one.
        when (ticket) {
            is TicketItem.AviaTicketItem -> setFormatSeatTypeWithNumber(ticket.seatInfo)
            is TicketItem.RailwayTicketItem -> setFormatSeatTypeWithNumber(ticket.seat)
        }
    }

    private fun setFormatSeatTypeWithNumber(seats: RailwayPlacing?) {
        // Only an applied place yields text: car 5 with seats 12 and 13 gives the carriage label
        // and "5, ", then the lowercased seats label and "12, 13". Any other placing, or null,
        // shows the seats-not-applied string.
        ui.d.text = when (seats) {
            is RailwayAppliedPlace ->
                "${context.getString(StringRes.carriageLabel)} " +
                        "${seats.carNumber}, ${context.getString(StringRes.seatsLabel).lowercase()} " +
                        seats.seats.map { it.key.value }.joinToString(", ")
            else -> context.getString(StringRes.seatsNotApplied)
        }
    }
}
