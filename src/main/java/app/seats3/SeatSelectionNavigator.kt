/*
 * Turns seat selection navigation commands into UI: screen keys become fragments or bottom sheets
 * in the host's child fragment manager, and WarningCommands become alert dialogs. Each dialog's
 * confirm and decline callbacks report true or false to SeatSelectionRouter under the command's
 * request id, so the router can match the answer to the request it registered. Commands other than
 * Action and WarningCommand go to the base navigator.
 */
package app.seats3

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.logging.AppLogger
import app.navigator.BaseNavigator
import app.passenger.CalreNiaFragment
import app.seatselection.R
import app.state2.SeatSelectionFragment
import booking.dialog.createSeatSelectionDialog as createNoSeatsSelectedWarningDialog
import booking.dialog.createSeatReviewDialog as createNotAllAvailableSeatsSelectedWarningDialog
import booking.dialog.createSeatConfirmationDialog as createSeatsNotBookedWarningDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zenvinex.cicerone.commands.Action
import ru.zenvinex.cicerone.commands.Command
import calrenia.CalreNiaScreenData

internal class SeatSelectionNavigator(
    private val seatSelectionRouter: SeatSelectionRouter,
    private val host: Fragment,
    log: AppLogger
) : BaseNavigator(host.childFragmentManager, R.id.seat_selection_container, log) {

    /**
     * Any data other than CalreNiaScreenData gives null, so no sheet is shown.
     */
    private fun createSeatsMapSheet(data: Any?): BottomSheetDialogFragment? =
        when (data) {
            is CalreNiaScreenData -> CalreNiaFragment.newInstance(data)
            else -> null
        }

    /**
     * Reached only from the confirm callback built for a WarningCommand, so the cast holds;
     * reports true for that request id.
     */
    private fun onSeatsConfirmed(command: Command) {
        seatSelectionRouter.hasResult((command as WarningCommand).requestId, true)
    }

    private fun onSeatsDeclined(command: Command) {
        seatSelectionRouter.hasResult((command as WarningCommand).requestId, false)
    }

    /**
     * Same key mapping as createSheet; an unknown key, or SEATS_MAP without CalreNiaScreenData,
     * gives null.
     */
    override fun createScreen(screenKey: String, data: Any?): Fragment? =
        when (screenKey) {
            SeatSelectionRouter.SEATS_MAP -> createSeatsMapSheet(data)
            SeatSelectionRouter.SELECTION_DETAILS -> SeatSelectionFragment()
            else -> null
        }

    private fun createSheet(screenKey: String, data: Any?): BottomSheetDialogFragment? =
        when (screenKey) {
            SeatSelectionRouter.SEATS_MAP -> createSeatsMapSheet(data)
            SeatSelectionRouter.SELECTION_DETAILS -> SeatSelectionFragment()
            else -> null
        }

    override fun executeCommand(command: Command) {
        when (command) {
            is Action -> {
                // An Action opens its key as a bottom sheet tagged by key, e.g. SEATS_MAP gives
                // tag sheet:SEATS_MAP; a null sheet shows nothing.
                createSheet(command.key, command.data)?.show(fragmentManager, "sheet:${command.key}")
            }

            is WarningCommand -> {
                val create: ((Context, () -> Unit, () -> Unit) -> AlertDialog)? =
                    when (command.screen) {
                        SeatSelectionRouter.NO_SEATS_SELECTED -> ::createNoSeatsSelectedWarningDialog
                        SeatSelectionRouter.SEATS_NOT_BOOKED -> ::createSeatsNotBookedWarningDialog
                        SeatSelectionRouter.NOT_ALL_SEATS_SELECTED -> ::createNotAllAvailableSeatsSelectedWarningDialog
                        else -> null
                    }
                // A screen with no dialog factory shows nothing, so no result reaches the router
                // for that request id; requireContext throws if the host fragment is not attached.
                if (create != null) {
                    create(host.requireContext(), { onSeatsConfirmed(command) }, { onSeatsDeclined(command) }).show()
                }
            }

            else -> super.executeCommand(command)
        }
    }

    /**
     * Finishing the flow maps straight to exit.
     */
    override fun onFinish() = exit()

    /**
     * Messages are ignored and nothing is displayed.
     */
    override fun showMessage(message: String) = Unit
}
