package ticketinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ui.ticket.PassengerDetailArgs

/**
 * The passenger's ticket details, opened by FragmentNavigator for OpenTicketInfoCommand: the
 * passenger's name and one row per ticket of the booking (its number and status).
 * Plain form: PassengerDetailViewModel, PassengerDetailView and SingleTicketDetailView, which hold
 * the full screen, are not in the build yet.
 */
class TicketInfoFragment : Fragment() {

    private val params: PassengerDetailArgs
        get() = requireArguments().getSerializable(ARG_PARAMS) as PassengerDetailArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val passenger = params.passengerBooking
        content.addView(TextView(context).apply {
            text = passenger.getFullName()
        })
        passenger.tickets.forEach { ticket ->
            content.addView(TextView(context).apply {
                text = listOfNotNull(ticket.number, ticket.status).joinToString(" ")
            })
        }
        return ScrollView(context).apply { addView(content) }
    }

    companion object {
        private const val ARG_PARAMS = "params"

        fun newInstance(params: PassengerDetailArgs) = TicketInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PARAMS, params) }
        }
    }
}
