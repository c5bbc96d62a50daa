/*
 * Holds the compose refund screen's UI state and turns its events into state changes or
 * navigation. The first state is built once, when the view model is made, from the booking's
 * refund availability and its current refund records. After that, onTriggerEvent and
 * onUploaderTriggerEvent replace the state through mutableState.update, and state gives collectors
 * the latest copy. Link and close events leave the state alone and call the router. Events with no
 * branch here are ignored.
 */
package refund.ui.base

import androidx.lifecycle.ViewModel
import app.refund.RefundScreenState
import app.refund.RefundScreenType
import app.refund.navigation.RefundArticle
import app.refund.navigation.RefundScreenController
import app.refund2.RefundEffect
import app.refund2.RefundEvent
import app.refund2.RefundScreenStateFactory
import app.refund2.RefundUiState
import app.uploader.UploaderEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import seatselection.di.SeatSelectionComponent

/**
 * The compose refund screen's state holder: the first state is built from the booking's refund
 * availability, the steps' choices update it, and the flow's links and close go to the router.
 */
internal class RefundComposeViewModel(
    private val router: RefundScreenController,
    refundComponent: SeatSelectionComponent,
    screenType: RefundScreenType,
) : ViewModel() {

    /**
     * Read once, at construction. Both the screen state and the first UI state below come from
     * this booking.
     */
    private val booking = refundComponent.getCalreNiaConfig()

    /**
     * Declared after booking so that booking is already set when this initializer runs, since
     * Kotlin runs property initializers in order.
     */
    private val screenState = RefundScreenState(screenType, booking)

    /**
     * Multiple tickets, the RU locale and the smart refund are passed as false here whatever the
     * booking holds. The email field takes the screen state's profileName, and a booking with no
     * current refund gives an empty record list.
     */
    private val mutableState = MutableStateFlow(
        RefundScreenStateFactory(
            isAutoVoluntaryAvailable = screenState.isCancelAllowed,
            isVoluntaryAvailable = screenState.isSecondaryOption,
            hasMultipleTickets = false,
            isAutoCompelledAvailable = screenState.isRefundAllowed,
            email = screenState.profileName,
            isOnlyRZD = screenState.trainOnly,
            groupedRecordList = booking.currentRefund?.records ?: emptyList(),
            isRuLocale = false,
            isRefundSmartEnabled = false,
        ).createState()
    )
    /**
     * The same flow, typed read-only so that callers can observe it but not set it.
     */
    val state: StateFlow<RefundUiState> = mutableState

    /**
     * The buffered channel lets a send go through without a collector until the buffer is full.
     */
    private val effects = Channel<RefundEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to one collector only, and effects sent while nothing
     * collects wait in the buffer.
     */
    val effect: Flow<RefundEffect> = effects.receiveAsFlow()

    fun onTriggerEvent(event: RefundEvent) {
        // Every state change goes through update, which runs its lambda again if another update
        // landed in between, so one change never overwrites a concurrent one.
        when (event) {
            is RefundEvent.ReasonCategoryEvent.CategorySelect -> mutableState.update { state ->
                state.copy(categoryState = state.categoryState.copy(
                    refundCategories = state.categoryState.refundCategories.map {
                        // This is a single choice: every category is rewritten, so the one whose
                        // kind matches is selected and the rest, including an earlier pick, are
                        // cleared. A kind that matches none leaves all of them cleared.
                        it.copy(isVoluntarySelected = it.kind == event.selectedCategory)
                    }
                ))
            }
            is RefundEvent.ReasonCategoryEvent.ReasonClick -> mutableState.update { state ->
                state.copy(categoryState = state.categoryState.copy(
                    refundReasons = state.categoryState.refundReasons.map {
                        // Reasons follow the same single-choice rule inside the category state.
                        it.copy(isSelected = it.reason == event.reason)
                    }
                ))
            }
            is RefundEvent.TicketCountEvent.SelectTicketCount -> mutableState.update { state ->
                state.copy(ticketCountState = state.ticketCountState.copy(
                    ticketCounts = state.ticketCountState.ticketCounts.map {
                        // For example, counts 1, 2 and 3 with selectedCount 2 become false, true
                        // and false.
                        it.copy(isSelected = it.ticketCount == event.selectedCount)
                    }
                ))
            }
            is RefundEvent.TicketCountEvent.TicketCountCommentChanged -> mutableState.update {
                // Only the comment changes here; the selected count stays as it was.
                it.copy(ticketCountState = it.ticketCountState.copy(comment = event.comment))
            }
            is RefundEvent.DescriptionEvent.DescriptionChanged -> mutableState.update {
                it.copy(timeDescription = event.description)
            }
            is RefundEvent.ConfirmationEvent.ConfirmationSwitchRowChanged -> mutableState.update {
                it.copy(noChangesFoundState = it.noChangesFoundState.copy(confirmationSwitchOn = event.switchOn))
            }
            // Voluntary refund and support are exclusive, so choosing one clears the other.
            RefundEvent.ConfirmationEvent.VoluntaryClick -> mutableState.update {
                it.copy(noChangesFoundState = it.noChangesFoundState.copy(
                    voluntaryRefundSelected = true,
                    supportServiceSelected = false,
                ))
            }
            RefundEvent.ConfirmationEvent.SupportClick -> mutableState.update {
                it.copy(noChangesFoundState = it.noChangesFoundState.copy(
                    voluntaryRefundSelected = false,
                    supportServiceSelected = true,
                ))
            }
            is RefundEvent.CancelSeatsEvent.SeatsSwitchRowChanged -> mutableState.update {
                // The switch only turns the cancel-seats block on or off; the chosen variant is
                // kept.
                it.copy(cancelSeatsState = it.cancelSeatsState.copy(isEnabled = event.isSelected))
            }
            is RefundEvent.CancelSeatsEvent.SelectCancelSeatsVariant -> mutableState.update { state ->
                state.copy(cancelSeatsState = state.cancelSeatsState.copy(
                    items = state.cancelSeatsState.items.map { it.copy(isSelected = it.option == event.selectedVariant) }
                ))
            }
            // Links open the matching article through the router and leave the state as it is.
            RefundEvent.DescriptionEvent.RzdLinkClick -> router.openRefundArticle(RefundArticle.RZD_REFUND)
            RefundEvent.TicketEvent.RzdFareClick -> router.openRefundArticle(RefundArticle.RZD_FARE)
            // The documents link and the compelled link both open the same article.
            RefundEvent.ConfirmationEvent.RefundDocumentsLinkClick,
            RefundEvent.CompelledLinkClick -> router.openRefundArticle(RefundArticle.REFUND_DOCS)
            // Closing is handed to the router's exitFlow, and the state is not touched.
            RefundEvent.CloseButtonClick -> router.exitFlow()
            else -> Unit
        }
    }

    fun onUploaderTriggerEvent(event: UploaderEvent) {
        // Only file deletion is handled; every other uploader event leaves the state as it is.
        if (event is UploaderEvent.OnDeleteFile) {
            mutableState.update {
                // The minus operator gives a new collection without the deleted file. If the file
                // is not in it, the files stay the same.
                it.copy(uploaderState = it.uploaderState.copy(files = it.uploaderState.files - event.file))
            }
        }
    }
}
