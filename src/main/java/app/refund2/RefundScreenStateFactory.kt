/*
 * Turns the availability flags, e-mail, locale and grouped ticket records given at construction
 * into the initial RefundUiState of the refund screen. createState is the entry point: it calls
 * the private builders, which read only constructor values, and assembles their results. The
 * starting step comes from buildSelectionStyle, category items from CancellationKind, the count
 * filter from RefundScope, seat choices from CancelSeatOption, and record cards from the ticket
 * mappers. No state is kept between calls, so each call rebuilds everything from the same inputs.
 */
package app.refund2

import app.refund.state.RecordCardState
import app.refund.state.RecordSelectionState
import app.refund.state.RefundCategoryState
import app.tickets.TicketBlockMapper
import app.tickets.TicketsBlockMapper
import refund.CancellationKind
import refund.RefundScope
import refund.TicketRecord
import refund.TransportType
import androidx.compose.runtime.toMutableStateList

internal class RefundScreenStateFactory(
    private val isAutoVoluntaryAvailable: Boolean,
    private val isVoluntaryAvailable: Boolean,
    private val hasMultipleTickets: Boolean,
    private val isAutoCompelledAvailable: Boolean,
    private val email: String,
    private val isOnlyRZD: Boolean,
    private val groupedRecordList: List<TicketRecord>,
    private val isRuLocale: Boolean,
    private val isRefundSmartEnabled: Boolean,
) {
    /**
     * The voluntary preselection of the no-changes form follows isAutoVoluntaryAvailable only, not
     * isVoluntaryAvailable.
     */
    fun createState(): RefundUiState {
        val initialNoChanges = RefundNoChangesFoundState(
            voluntaryRefundSelected = isAutoVoluntaryAvailable,
            email = email,
        )
        val refundCategoryState = buildOptionsState()
        val refundTicketCountState = TicketCountState(
            ticketCounts = buildFilterItems(),
        )
        val cancelSeatsState = CancelSeatsState(
            items = buildReasonItems(),
        )

        val recordCardStates = buildRecordItems()

        // Wrapped in a Compose snapshot state list so that later changes to the cards can be
        // observed by the UI.
        val recordSelectionState = RecordSelectionState(recordCardStates.toMutableStateList())

        // The multiple-tickets flag is forced to false when refund smart is on, e.g. smart on with
        // several tickets still gives false.
        return RefundUiState(
            cardDestination = buildSelectionStyle(),
            noChangesFoundState = initialNoChanges,
            categoryState = refundCategoryState,
            ticketCountState = refundTicketCountState,
            cancelSeatsState = cancelSeatsState,
            recordSelectionState = recordSelectionState,
            hasMultipleTickets = isRefundSmartEnabled.not() && hasMultipleTickets,
            isVoluntary = isAutoVoluntaryAvailable,
            autoCompelled = isAutoCompelledAvailable,
            email = email,
            isRefundSmartEnabled = isRefundSmartEnabled,
        )
    }

    /**
     * Marks only the first declared CancelSeatOption as selected; all others start unselected.
     */
    private fun buildReasonItems(): List<CancelSeatItem> {
        return CancelSeatOption.entries.mapIndexed { index, option ->
            CancelSeatItem(
                option = option,
                isSelected = index == 0,
            )
        }
    }

    /**
     * Order matters: refund smart wins over isOnlyRZD, so both true gives RecordsStep, and neither
     * gives CategoryStep.
     */
    private fun buildSelectionStyle(): RefundState.RefundStep {
        return when {
            isRefundSmartEnabled -> RefundState.RefundStep.RecordsStep
            isOnlyRZD -> RefundState.RefundStep.RzdStep
            else -> RefundState.RefundStep.CategoryStep
        }
    }

    private fun buildOptionsState(): RefundCategoryState {
        // Here the availability flags are not passed, so RefundCategoryState keeps its own
        // defaults for them.
        if (isOnlyRZD) {
            return RefundCategoryState(
                refundCategories = buildTypeItems(),
            )
        }

        // Voluntary refund counts as available when either the automatic or the plain voluntary
        // flag is set.
        return RefundCategoryState(
            refundCategories = buildTypeItems(),
            voluntaryAvailable = isAutoVoluntaryAvailable || isVoluntaryAvailable,
            autoCompelled = isAutoCompelledAvailable,
            autoVoluntary = isAutoVoluntaryAvailable,
        )
    }

    private fun buildRecordItems(): List<RecordCardState> {
        // True only when the records hold more than one distinct passengerIndex and passenger
        // pair, e.g. two tickets with the same index and passenger make one pair and give false.
        val hasMultipleTicketsFromRecords =
            groupedRecordList.flatMap { it.ticketsBlock }.flatMap { it.tickets }
                .map { it.passengerIndex to it.passenger }.distinct().size > 1

        // Each record is mapped by its transport type, and the shared passenger flag decides
        // whether passengers are shown on the cards.
        return groupedRecordList.flatMap { ticketRecord ->
            when (ticketRecord.type) {
                TransportType.AVIA -> TicketsBlockMapper().map(
                    block = ticketRecord.ticketsBlock,
                    hasMultipleTickets = hasMultipleTicketsFromRecords,
                    ruLocale = isRuLocale
                )

                TransportType.TRAIN -> TicketBlockMapper().mapTicketBlock(
                    ticketsBlock = ticketRecord.ticketsBlock,
                    showPassengers = hasMultipleTicketsFromRecords,
                    isRuLocale = isRuLocale
                )
            }
        }
    }

    private fun buildTypeItems(): List<RefundTypeItem> {
        return CancellationKind.entries.map {
            // VOLUNTARY is the only kind that can be flagged, and only when neither voluntary flag
            // is set.
            val isSelected = !isAutoVoluntaryAvailable && !isVoluntaryAvailable &&
                    it == CancellationKind.VOLUNTARY
            // With both flags false, VOLUNTARY becomes unselectable and COMPELLED selectable; with
            // auto voluntary on, VOLUNTARY is selectable and COMPELLED is not.
            val selectable = when (it) {
                CancellationKind.VOLUNTARY -> isSelected.not()
                CancellationKind.COMPELLED -> isAutoVoluntaryAvailable.not()
            }
            // isVoluntarySelected gets the inverse of isSelected, so with both flags false
            // VOLUNTARY receives false and COMPELLED receives true.
            RefundTypeItem(
                kind = it,
                isVoluntarySelected = isSelected.not(),
                selectable = selectable
            )
        }
    }

    /**
     * Preselects only the first declared RefundScope entry.
     */
    private fun buildFilterItems(): List<RefundTicketCountItem> {
        return RefundScope.entries.mapIndexed { index, filter ->
            RefundTicketCountItem(
                ticketCount = filter,
                isSelected = index == 0
            )
        }
    }

    companion object
}
