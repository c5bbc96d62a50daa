/*
 * Turns router commands into Android navigation on one FragmentActivity. FlowCommand subtypes are
 * handled here and every other UploadCommand goes to the ExtensibleNavigator base. Depending on
 * the command, it shows a bottom-sheet dialog through showBottomSheet, pushes a fragment screen
 * with showScreen, starts a NavHostActivity intent, opens a custom tab, finishes the activity or
 * shows a dialog. showBottomSheet records each sheet's key in the inherited backStackNames, which
 * hasBottomSheets reads.
 */
package ru.zenvinex.mainflow.common.view

import androidx.fragment.app.FragmentActivity
import baggage.purchase.BaggagePurchaseFragment
import app.ui.launchCustomTab
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog2.showRequiredInternetDialog
import app.dialog2.showThrowableDialog
import itinerary.ItineraryFragment
import app.navigation6.BottomSheetExtension
import app.navigation6.ExtensibleNavigator
import cyrovia.onlineregistration.CyroviaGalveRoFragment
import pdf.reader.PdfReaderFragment
import routing.UploadCommand
import ru.zenvinex.activities.NavHostActivity
import ru.zenvinex.mainflow.common.view.MainFlowRouter.CloseCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.ErrorCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.FlowCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenArticleCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenBaggageCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenItineraryCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenLinkCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenOnlineRegistrationCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenPdfCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenResultCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenSeatSummaryCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenSelectionCommand
import ru.zenvinex.mainflow.common.view.MainFlowRouter.OpenTicketInfoCommand
import com.github.terrakok.cicerone.androidx.FragmentScreen
import seatselection.SeatSelectionDetailsFragment
import prirera.PrireRaFragment
import ticketinfo.TicketInfoFragment

/**
 * Both constructor arguments go straight to ExtensibleNavigator together with a new
 * BottomSheetExtension; this class adds no state of its own.
 */
internal class FragmentNavigator(
    activity: FragmentActivity,
    containerId: Int
) : ExtensibleNavigator(activity, containerId, BottomSheetExtension()) {

    /**
     * Shows a dialog fragment inside a back-stack transaction, so a back press pops the sheet like
     * any other entry.
     */
    private fun showBottomSheet(fragment: BottomSheetDialogFragment, screenKey: String) {
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.addToBackStack("bottomsheet_dialog:$screenKey")
        // backStackNames gets the bare key while the back-stack entry gets the prefixed name: key
        // "itinerary" is stored as "itinerary", but the entry is named
        // "bottomsheet_dialog:itinerary".
        backStackNames.add(screenKey)
        // show() commits the transaction itself
        fragment.show(transaction, screenKey)
    }

    /**
     * True while backStackNames holds any key; within this class keys are only ever added, by
     * showBottomSheet.
     */
    fun hasBottomSheets() = backStackNames.isNotEmpty()

    override fun handleCommand(command: UploadCommand) {
        // The inner branches cover each FlowCommand subtype that MainFlowRouter declares, so a new
        // subtype needs a branch here; anything that is not a FlowCommand falls to the base
        // navigator.
        when (command) {
            is FlowCommand -> when (command) {
                is OpenItineraryCommand -> {
                    // The itinerary parameters come from the command unchanged and open as a sheet
                    // under the key "itinerary".
                    val f = ItineraryFragment.newInstance(params = command.params, showHandle = true)
                    showBottomSheet(f, "itinerary")
                }
                OpenOnlineRegistrationCommand -> {
                    showBottomSheet(CyroviaGalveRoFragment(), "postsale_online_reg")
                }
                OpenBaggageCommand -> {
                    showBottomSheet(BaggagePurchaseFragment(), "postsale_baggage")
                }
                is OpenTicketInfoCommand -> showScreen(
                    FragmentScreen("ticket_info", false) {
                        TicketInfoFragment.newInstance(command.params)
                    },
                    true
                )
                OpenSeatSummaryCommand -> showScreen(
                    FragmentScreen("seat_selection_summary", false) {
                        SeatSelectionDetailsFragment.create()
                    },
                    true
                )
                is OpenArticleCommand -> {
                    // Articles leave this container entirely: a new NavHostActivity is started
                    // with the article id.
                    val intent = NavHostActivity.createAgreementIntent(activity, command.articleId)
                    activity.startActivity(intent)
                }
                is OpenLinkCommand -> {
                    activity.launchCustomTab(command.link)
                }
                is OpenPdfCommand -> {
                    // The flag picks the host. With isFromPopup true the PDF opens in a separate
                    // NavHostActivity; with false it is pushed as a "pdf" screen in this
                    // container.
                    if (command.data.isFromPopup) {
                        val intent = NavHostActivity.createPdfIntent(activity, command.data.data)
                        activity.startActivity(intent)
                    } else {
                        // This fragment is created before showScreen, so the factory lambda
                        // returns this same instance every time it runs.
                        val pdfFragment = PdfReaderFragment.newInstance(command.data.data)
                        showScreen(
                            FragmentScreen("pdf", false) {
                                pdfFragment
                            },
                            true
                        )
                    }
                }
                // Finishes the whole activity, not just the top fragment.
                CloseCommand -> activity.finish()
                is OpenSelectionCommand -> {
                    val fragment = PrireRaFragment.newInstance(command.selection, false)
                    showBottomSheet(fragment, "smart_info")
                }
                OpenResultCommand -> {
                    // No screen is opened for this command; it only shows the required-internet
                    // dialog.
                    activity.showRequiredInternetDialog()
                }
                is ErrorCommand -> {
                    // The throwable from the command is passed as is to the dialog helper.
                    activity.showThrowableDialog(command.throwable)
                }
            }
            else -> super.handleCommand(command)
        }
    }
}
