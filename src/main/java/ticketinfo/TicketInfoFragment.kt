/*
 * Shows one passenger's details and tickets. The arguments carry a PassengerDetailArgs, and the
 * view model is built from the host activity's factory with those args. onViewCreated binds three
 * view model streams to the layout. Each passenger row hides when its value is blank, and the
 * ticket list is rebuilt in full on every emission.
 */
package ticketinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ids.R
import app.locale2.DateUtils
import app.passengerdetail.PassengerDetailUiModel
import app.passengerdetail.PassengerDetailViewModel
import app.passengerdetail.TicketItem
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenvinex.app.databinding.FragmentTicketInfoBinding
import ui.ticket.PassengerDetailArgs
import ui.ticket.SingleTicketDetailView

/**
 * The passenger's ticket details, opened by FragmentNavigator for OpenTicketInfoCommand over the
 * order: the passenger's details (PassengerDetailViewModel, the citizenship looked up) and one
 * SingleTicketDetailView per ticket item, on a screen of its own whose toolbar goes back to the order.
 */
class TicketInfoFragment : BaseFragment(R.layout.fragment_ticket_info) {

    /** The host that hands the screen its view model factory (the order screen's activity). */
    interface Provider {
        /**
         * The hosting activity must implement this, because the cast in viewModel throws
         * ClassCastException otherwise.
         */
        val passengerDetailViewModelFactory: PassengerDetailViewModel.Factory
    }

    /**
     * These are read again from the arguments on each access. requireArguments throws when no
     * arguments were set, so the fragment has to be made through newInstance or be given the same
     * bundle key.
     */
    private val params: PassengerDetailArgs
        get() = requireArguments().getSerializable(ARG_PARAMS) as PassengerDetailArgs

    /**
     * lazy puts off the activity cast and the argument read until onViewCreated first touches
     * viewModel, when the fragment is attached.
     */
    private val viewModel by lazy {
        getViewModel(ViewModelFactory(PassengerDetailViewModel::class.java) {
            (requireActivity() as Provider).passengerDetailViewModelFactory.create(params)
        }, PassengerDetailViewModel::class.java)
    }

    private val ui by viewBinding(FragmentTicketInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.toolbar.setupToolbar(titleRes = R.string.ticket_info_title, enableArrowUp = true)
        observeViewLifecycle(viewModel.getPassengerDetail(), ::showPassenger)
        observeViewLifecycle(viewModel.getTickets2(), ::showTickets)
        observeViewLifecycle(viewModel.getHasTickets()) { ui.ticketsTitle.isVisible = it }
    }

    private fun showPassenger(passenger: PassengerDetailUiModel) {
        ui.passengerName.text = passenger.fullName
        ui.passengerBirthday.show(R.string.passenger_birthday, passenger.birthday?.let(DateUtils::formatFromString))
        ui.passengerCitizenship.show(R.string.passenger_citizenship, passenger.citizenship)
        ui.passengerDocument.show(R.string.passenger_document, passenger.document)
        ui.passengerExpireDate.show(R.string.passenger_detail_expire_date, passenger.expiredDate?.let(DateUtils::formatFromString))
        ui.passengerEmail.show(R.string.passenger_email, passenger.email)
        ui.passengerPhone.show(R.string.passenger_phone, passenger.phone)
    }

    /**
     * Hides the row for a null or blank value and formats only when the row is visible, so a row
     * that becomes hidden keeps its old text. For example, a null birthday hides
     * passengerBirthday, while "01.02.1990" fills the passenger_birthday format.
     */
    private fun TextView.show(@StringRes format: Int, value: String?) {
        isVisible = !value.isNullOrBlank()
        if (isVisible) text = getString(format, value)
    }

    /**
     * removeAllViews runs first, so each emission replaces the list instead of adding to it. For
     * example, two tickets followed by three leave three views, not five.
     */
    private fun showTickets(tickets: List<TicketItem>) {
        ui.tickets.removeAllViews()
        tickets.forEach { ticket ->
            ui.tickets.addView(SingleTicketDetailView(requireContext()).apply { setTicket(ticket) })
        }
    }

    companion object {
        private const val ARG_PARAMS = "params"

        fun newInstance(params: PassengerDetailArgs) = TicketInfoFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PARAMS, params) }
        }
    }
}
