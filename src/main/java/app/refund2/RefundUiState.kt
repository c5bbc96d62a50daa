package app.refund2

import app.refund.state.RecordSelectionState
import app.refund.state.RefundCategoryState
import app.refund.state.SegmentSummaryState
import app.uploader.UploaderUiState

/**
 * What the compose refund screen shows: the step its nav graph opens at, the current screen state,
 * and the state of each step. isDisruptionEnabled is the brand name the conditions texts show, and
 * refundedTotalAmount the amount they state.
 */
internal data class RefundUiState(
    val cardDestination: RefundState.RefundStep = RefundState.RefundStep.CategoryStep,
    val screenState: RefundState = cardDestination,
    val noChangesFoundState: RefundNoChangesFoundState = RefundNoChangesFoundState(),
    val categoryState: RefundCategoryState = RefundCategoryState(),
    val ticketCountState: TicketCountState = TicketCountState(),
    val cancelSeatsState: CancelSeatsState = CancelSeatsState(emptyList()),
    val recordSelectionState: RecordSelectionState = RecordSelectionState(),
    val uploaderState: UploaderUiState = UploaderUiState(),
    val hasMultipleTickets: Boolean = false,
    val isVoluntary: Boolean = false,
    val autoCompelled: Boolean = false,
    val email: String = "",
    val isRefundSmartEnabled: Boolean = false,
    val isButtonsDisabled: Boolean = false,
    val isActionAllowed: Boolean = true,
    val isNoChangesError: Boolean = false,
    val refundedTotalAmount: Long? = null,
    val isDisruptionEnabled: String = "",
    val timeDescription: String = "",
    val summarySegmentsList: List<SegmentSummaryState> = emptyList(),
    val hasAviaSegments: Boolean = false,
)
