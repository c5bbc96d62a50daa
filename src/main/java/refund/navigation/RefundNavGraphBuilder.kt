/*
 * Registers the refund flow's destinations on a Compose navigation graph. Each destination wraps
 * one screen composable and turns its callbacks into RefundEvent values passed to onTriggerEvent.
 * Private helpers at the bottom decide each step's next move: they either push a step's route
 * through navController or emit an event that the caller handles. State and flags are captured as
 * parameters when the graph is built and are read inside the click lambdas. Most "next" handlers
 * send an analytics screen event first, then the event or navigation that moves the flow on.
 */
package refund.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.refund.card.RefundCategorySelector
import app.refund.card.RefundConditions
import app.refund.card.RefundRailway
import app.refund.card.RefundTicketCountSelector
import app.refund.card.refundCancelSeatsSelector
import app.refund.state.RecordSelectionState
import app.refund.state.RefundCategoryState
import app.refund.state.SegmentSummaryState
import app.refund.summary.RefundRecordsSelector
import app.refund.summary.SelectedRecordSummary
import app.refund2.CancelClickEvent
import app.refund2.CancelSeatsState
import app.refund2.RefundEvent
import app.refund2.RefundNoChangesFoundState
import app.refund2.RefundState
import app.refund2.TicketCountState
import app.ui.search.RefundChangesNotFound
import app.uploader.UploaderEvent
import app.uploader.UploaderUiState
import refund.CancellationKind
import refund.RefundScope as ChoiceRefundTicketState
import refund.analytics.RefundAnalyticsScreen

/**
 * The selector's callbacks are positional, so each lambda must stay in the selector's parameter
 * order. They forward the parent card change (ticket index, segment index, group state), the child
 * card change, the select-all toggle, next, the fare click and, as the trailing lambda, the fare
 * description click.
 */
internal fun NavGraphBuilder.addRecordsScreen(
    state: RecordSelectionState,
    onTriggerEvent: (RefundEvent) -> Unit,
    navController: NavHostController
) {
    composable(RefundRoute.RECORDS.route) {
        RefundRecordsSelector(
            state,
            { ticketInd, segInd, segGroupState ->
                onTriggerEvent(
                    RefundEvent.TicketEvent.CardParentChanged(
                        ticketInd,
                        segInd,
                        segGroupState
                    )
                )
            },
            { segInd, passInd, segState ->
                onTriggerEvent(
                    RefundEvent.TicketEvent.CardChildChanged(
                        segInd,
                        passInd,
                        segState
                    )
                )
            },
            { onTriggerEvent(RefundEvent.TicketEvent.AllTicketClicked(it)) },
            {
                // Navigation to the summary step happens right after this event, whatever the
                // event handler does, so the summary route is always pushed on next.
                onTriggerEvent(RefundEvent.TicketEvent.TicketNextClick)
                navigateTo(RefundState.RefundStep.SummaryStep, navController)
            },
            { onTriggerEvent(RefundEvent.TicketEvent.RzdFareClick) }
        ) {
            onTriggerEvent(RefundEvent.TicketEvent.FareDescriptionClick(it))
        }
    }
}

/**
 * isEnabled is not shown to the screen. On submit it is passed on as the smart-refund flag, which
 * decides whether a non-automatic single-ticket refund creates a ticket request or goes to seat
 * cancellation.
 */
fun NavGraphBuilder.addCategoryScreen(
    state: RefundCategoryState,
    uploaderState: UploaderUiState,
    hasMultipleTickets: Boolean,
    isNeedToShowHint: Boolean,
    isNeedToShowCounter: Boolean,
    isEnabled: Boolean,
    onReasonClick: () -> Unit,
    onTriggerEvent: (RefundEvent) -> Unit,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
    navController: NavHostController
) {
    composable(RefundRoute.CATEGORY.route) {
        // The two boolean flags are passed positionally as counter then hint. On submit, the
        // CATEGORY analytics screen is reset first. Routing then reads
        // isAutoCompelledForDisruption, autoVoluntary and refundType from state at click time.
        RefundCategorySelector(
            state,
            uploaderState,
            isNeedToShowCounter,
            isNeedToShowHint,
            onReasonClick = { onReasonClick() },
            onCategoryClick = {
                onTriggerEvent(RefundEvent.ReasonCategoryEvent.CategorySelect(it))
            },
            onSubmit = {
                onTriggerEvent(RefundEvent.ScreenEvent.ResetScreenEvent(RefundAnalyticsScreen.CATEGORY))
                routeCategorySelection(
                    hasMultipleTickets,
                    state.isAutoCompelledForDisruption,
                    state.autoVoluntary,
                    state.refundType,
                    navController,
                    isEnabled,
                    { onTriggerEvent(RefundEvent.CheckRefundDataEvent) },
                    { onTriggerEvent(RefundEvent.CreateTicketRequestEvent) }
                )
            },
            onLinkClick = {
                onTriggerEvent(RefundEvent.CompelledLinkClick)
            },
            onUploaderEvent = onUploaderTriggerEvent,
            {
                // Forwards the selector's refresh argument unchanged, so the screen picks which
                // analytics screen is refreshed.
                onTriggerEvent(RefundEvent.ScreenEvent.RefreshScreenEvent(it))
            },
            { isChecked ->
                onTriggerEvent(RefundEvent.CancelSeatsEvent.SeatsSwitchRowChanged(isChecked))
            }
        )
    }
}


/**
 * Conditions step: next closes the CONDITIONS analytics screen and then picks the refund event
 * from isExpireError. Close sends a back analytics event followed by CancelClickEvent.
 */
fun NavGraphBuilder.addConditionsScreen(
    ticketId: Long?,
    isExpireError: Boolean,
    appBrand: String,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    composable(RefundRoute.CONDITIONS.route) {
        // A null ticketId is shown as 0, because the screen takes a non-null value.
        RefundConditions(
            ticketId ?: 0,
            appBrand,
            onRuleLinkClick = {
                onTriggerEvent(RefundEvent.RuleLinkClick)
            },
            onNextClick = {
                onTriggerEvent(
                    RefundEvent.ScreenEvent.CloseScreenEvent(
                        RefundAnalyticsScreen.CONDITIONS
                    )
                )
                dispatchExpireEvent(isExpireError, onTriggerEvent)
            },
            onCloseButtonClick = {
                onTriggerEvent(
                    RefundEvent.ScreenEvent.BackScreenEvent(
                        RefundAnalyticsScreen.CONDITIONS
                    )
                )
                onTriggerEvent(CancelClickEvent)
            },
            { onTriggerEvent(RefundEvent.ScreenEvent.OpenScreenEvent(it)) }
        )
    }
}

/**
 * Maps the expiry flag to exactly one event: true sends ExpireErrorEvent, false sends
 * AutoRefundRequestEvent. The voluntary branch of dispatchRefundFlow uses the same mapping.
 */
private fun dispatchExpireEvent(
    isExpireError: Boolean,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    when (isExpireError) {
        true -> onTriggerEvent(RefundEvent.ExpireErrorEvent)
        false -> onTriggerEvent(RefundEvent.AutoRefundRequestEvent)
    }
}

/**
 * Railway description step: no navigation happens here. Text edits, the link click and next (the
 * trailing lambda) are only emitted as DescriptionEvent values, so moving on is up to the event
 * handler.
 */
fun NavGraphBuilder.addRzdScreen(
    description: String,
    isClickable: Boolean,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    composable(RefundRoute.RZD.route) {
        RefundRailway(description, isClickable,
            onDescriptionChanged = { onTriggerEvent(RefundEvent.DescriptionEvent.DescriptionChanged(it)) },
            onRzdLinkClick = { onTriggerEvent(RefundEvent.DescriptionEvent.RzdLinkClick) }) {
            onTriggerEvent(RefundEvent.DescriptionEvent.DescriptionNextClick)
        }
    }
}

/**
 * Ticket count step: shown only when routeCategorySelection finds multiple tickets. Category
 * routing is delayed until the user picks how many tickets to refund.
 */
fun NavGraphBuilder.addTicketCountScreen(
    state: TicketCountState,
    selectedCategory: CancellationKind,
    isAutoCompelled: Boolean,
    isAutoVoluntary: Boolean,
    navController: NavHostController,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    composable(RefundRoute.TICKETS_COUNT.route) {
        // On next, three things happen in order: the TICKETS analytics screen is reset,
        // CountNextClick is sent, and handleSelectedCount routes. No createTicketRequest is
        // passed, so routeRefundByCategory falls back to null and false. A non-automatic refund
        // from here therefore always navigates to the cancel seats step.
        RefundTicketCountSelector(
            state,
            onNextClick = {
                onTriggerEvent(RefundEvent.ScreenEvent.ResetScreenEvent(RefundAnalyticsScreen.TICKETS))
                onTriggerEvent(RefundEvent.TicketCountEvent.CountNextClick)
                handleSelectedCount(
                    state.selectedCount,
                    selectedCategory,
                    isAutoCompelled,
                    isAutoVoluntary,
                    navController,
                    { onTriggerEvent(RefundEvent.CheckRefundDataEvent) }
                )
            },
            onCommentChanged = { comment ->
                onTriggerEvent(RefundEvent.TicketCountEvent.TicketCountCommentChanged(comment))
            },
            onSelectTicketCount = { selectedOption ->
                onTriggerEvent(RefundEvent.TicketCountEvent.SelectTicketCount(selectedOption))
            },
            onOpenScreenEvent = {
                onTriggerEvent(RefundEvent.ScreenEvent.RefreshScreenEvent(it))
            }
        )
    }
}

/**
 * Seat cancellation step: next always sends CreateTicketRequestEvent without navigating. Close
 * sends the CANCEL_SEATS back analytics event before CloseButtonClick.
 */
fun NavGraphBuilder.addCancelSeatsScreen(
    state: CancelSeatsState,
    isEnabled: Boolean,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    composable(RefundRoute.CANCEL_SEATS.route) {
        refundCancelSeatsSelector(
            state,
            isEnabled,
            onSelectCancelSeatsVariant = { cancelStateId ->
                onTriggerEvent(RefundEvent.CancelSeatsEvent.SelectCancelSeatsVariant(cancelStateId))
            },
            onNextClick = {
                onTriggerEvent(RefundEvent.CreateTicketRequestEvent)
            },
            onCloseButtonClick = {
                onTriggerEvent(RefundEvent.ScreenEvent.BackScreenEvent(RefundAnalyticsScreen.CANCEL_SEATS))
                onTriggerEvent(RefundEvent.CloseButtonClick)
            },
            onOpenScreenEvent = {
                onTriggerEvent(RefundEvent.ScreenEvent.RefreshScreenEvent(it))
            }
        )
    }
}

/**
 * Summary step, reached from the records screen. When isCategorySelectionNeeded is true, next
 * navigates to the category step; otherwise it sends CreateTicketRequestEvent straight away and
 * skips category selection.
 */
fun NavGraphBuilder.addSummaryScreen(
    selectedSegments: List<SegmentSummaryState>,
    navController: NavHostController, isCategorySelectionNeeded: Boolean,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    composable(RefundRoute.SUMMARY.route) {
        SelectedRecordSummary(selectedSegments) {
            if (isCategorySelectionNeeded) navigateTo(RefundState.RefundStep.CategoryStep, navController)
            else onTriggerEvent(RefundEvent.CreateTicketRequestEvent)
        }
    }
}

fun NavGraphBuilder.addNoChangesFoundScreen(
    state: RefundNoChangesFoundState,
    uploaderState: UploaderUiState,
    ticketId: Long?,
    appBrand: String,
    isExpireError: Boolean,
    isFullyProcessable: Boolean,
    isEnabled: Boolean,
    navController: NavHostController,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    composable(RefundRoute.NO_CHANGES_FOUND.route) {
        // The analytics screen is chosen once per composition from voluntaryRefundSelected. The
        // close and refresh handlers both reuse it, so they report the same screen the user is
        // viewing.
        val analyticsScreen =
            if (state.voluntaryRefundSelected) RefundAnalyticsScreen.NO_CHANGES_FOUND_WITH_VOLUNTARY
            else RefundAnalyticsScreen.NO_CHANGES_FOUND_SUPPORT

        // Several callbacks here are positional and must stay in the screen's parameter order:
        // voluntary click, support click, confirmation switch, refresh and seats switch. ticketId
        // and appBrand come last.
        RefundChangesNotFound(
            state,
            uploaderState,
            isFullyProcessable,
            isEnabled,
            analyticsScreen,
            onUploaderTriggerEvent = onUploaderTriggerEvent,
            {
                onTriggerEvent(RefundEvent.ConfirmationEvent.VoluntaryClick)
            },
            {
                onTriggerEvent(RefundEvent.ConfirmationEvent.SupportClick)
            },
            onNextClick = {
                dispatchNoChangesEvent(state.voluntaryRefundSelected, onTriggerEvent)
                dispatchRefundFlow(
                    isExpireError,
                    state.voluntaryRefundSelected,
                    navController,
                    onTriggerEvent,
                    isEnabled
                )
            },
            onCloseButtonClick = {
                onTriggerEvent(RefundEvent.ScreenEvent.BackScreenEvent(analyticsScreen))
                dispatchVoluntaryEvent(state.voluntaryRefundSelected, onTriggerEvent)
            },
            onRuleLinkClick = {
                onTriggerEvent(RefundEvent.RuleLinkClick)
            },
            onRefundDocumentsLinkClick = {
                onTriggerEvent(RefundEvent.ConfirmationEvent.RefundDocumentsLinkClick)
            },
            { isChecked ->
                onTriggerEvent(RefundEvent.ConfirmationEvent.ConfirmationSwitchRowChanged(isChecked))
            },
            {
                onTriggerEvent(RefundEvent.ScreenEvent.RefreshScreenEvent(analyticsScreen))
            },
            { isChecked ->
                onTriggerEvent(RefundEvent.CancelSeatsEvent.SeatsSwitchRowChanged(isChecked))
            },
            ticketId,
            appBrand
        )
    }
}

/**
 * Close behaviour depends on the chosen path: the voluntary path sends CancelClickEvent, and the
 * support path sends CloseButtonClick.
 */
private fun dispatchVoluntaryEvent(
    voluntaryRefundSelected: Boolean,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    when (voluntaryRefundSelected) {
        true -> onTriggerEvent(CancelClickEvent)
        false -> onTriggerEvent(RefundEvent.CloseButtonClick)
    }
}

/**
 * Voluntary path: emits ExpireErrorEvent or AutoRefundRequestEvent, like dispatchExpireEvent.
 * Support path: for example, voluntary false with the smart flag true sends
 * CreateTicketRequestEvent, while voluntary false with the flag false navigates to the cancel
 * seats step.
 */
private fun dispatchRefundFlow(
    isExpireError: Boolean,
    voluntaryRefundSelected: Boolean,
    navController: NavHostController,
    onTriggerEvent: (RefundEvent) -> Unit,
    isRefundSmartEnabled: Boolean
) {
    if (voluntaryRefundSelected) {
        when (isExpireError) {
            true -> onTriggerEvent(RefundEvent.ExpireErrorEvent)
            false -> onTriggerEvent(RefundEvent.AutoRefundRequestEvent)
        }
    } else {
        if (isRefundSmartEnabled) onTriggerEvent(RefundEvent.CreateTicketRequestEvent)
        else navigateTo(RefundState.RefundStep.CancelSeatsStep, navController)
    }
}

/**
 * Sends the analytics event that belongs to the path taken: close for the voluntary screen and
 * reset for the support screen. It runs before dispatchRefundFlow, so the analytics event always
 * comes before the flow event.
 */
private fun dispatchNoChangesEvent(
    voluntaryRefundSelected: Boolean,
    onTriggerEvent: (RefundEvent) -> Unit
) {
    when (voluntaryRefundSelected) {
        true -> onTriggerEvent(
            RefundEvent.ScreenEvent.CloseScreenEvent(
                RefundAnalyticsScreen.NO_CHANGES_FOUND_WITH_VOLUNTARY
            )
        )

        false -> onTriggerEvent(
            RefundEvent.ScreenEvent.ResetScreenEvent(
                RefundAnalyticsScreen.NO_CHANGES_FOUND_SUPPORT
            )
        )
    }
}

/**
 * Turns a step into its route string through toRouteName and pushes it onto the back stack with no
 * extra navigation options.
 */
private fun navigateTo(screenState: RefundState.RefundStep, navController: NavHostController) {
    navController.navigate(screenState.toRouteName())
}

/**
 * ALL refunds every ticket, so it goes through category routing with only checkRefundData.
 * PARTIALLY skips category logic and always navigates to the cancel seats step.
 */
private fun handleSelectedCount(
    selectedCount: ChoiceRefundTicketState,
    selectedCategory: CancellationKind,
    isAutoCompelled: Boolean,
    isAutoVoluntary: Boolean,
    navController: NavHostController,
    checkRefundData: () -> Unit
) {
    when (selectedCount) {
        ChoiceRefundTicketState.ALL -> routeRefundByCategory(
            selectedCategory,
            isAutoCompelled,
            isAutoVoluntary,
            navController,
            { checkRefundData() }
        )

        ChoiceRefundTicketState.PARTIALLY -> navigateTo(RefundState.RefundStep.CancelSeatsStep, navController)
    }
}

/**
 * With multiple tickets, the ticket count step is pushed and category routing is left to that
 * screen. With a single ticket, routing happens now, and createTicketRequest and the smart flag
 * are passed so a non-automatic refund can skip seat cancellation.
 */
private fun routeCategorySelection(
    hasMultipleTickets: Boolean,
    isAutoCompelled: Boolean,
    isAutoVoluntary: Boolean,
    selectedCategory: CancellationKind,
    navController: NavHostController,
    isRefundSmartEnabled: Boolean,
    checkRefundData: () -> Unit,
    createTicketRequest: () -> Unit
) {
    if (hasMultipleTickets) {
        navigateTo(RefundState.RefundStep.TicketCountStep, navController)
    } else {
        routeRefundByCategory(
            selectedCategory,
            isAutoCompelled,
            isAutoVoluntary,
            navController,
            { checkRefundData() },
            { createTicketRequest() },
            isRefundSmartEnabled
        )
    }
}

/**
 * Picks the automatic flag that matches the category, isAutoCompelled for COMPELLED and
 * isAutoVoluntary for VOLUNTARY, and passes it to handleAutoRefund. The default null and false
 * reproduce the ticket count path, where no direct ticket request is possible.
 */
private fun routeRefundByCategory(
    selectedCategory: CancellationKind,
    isAutoCompelled: Boolean,
    isAutoVoluntary: Boolean,
    navController: NavHostController,
    checkRefundData: () -> Unit,
    createTicketRequest: (() -> Unit)? = null,
    isRefundSmartEnabled: Boolean = false
) {
    when (selectedCategory) {
        CancellationKind.COMPELLED -> {
            handleAutoRefund(
                isAutoCompelled,
                checkRefundData,
                navController,
                createTicketRequest,
                isRefundSmartEnabled
            )
        }

        CancellationKind.VOLUNTARY -> {
            handleAutoRefund(
                isAutoVoluntary,
                checkRefundData,
                navController,
                createTicketRequest,
                isRefundSmartEnabled
            )
        }
    }
}

/**
 * An automatic refund only calls checkRefundData. Otherwise a ticket request is created only when
 * the smart flag is true and a callback exists. For example, with isAutoRefund false, the flag
 * true and a callback present, a request is created. The same call with a null callback navigates
 * to the cancel seats step instead.
 */
private fun handleAutoRefund(
    isAutoRefund: Boolean,
    checkRefundData: () -> Unit,
    navController: NavHostController,
    createTicketRequest: (() -> Unit)?,
    isRefundSmartEnabled: Boolean
) {
    if (isAutoRefund) {
        checkRefundData()
    } else {
        if (isRefundSmartEnabled && createTicketRequest != null) createTicketRequest()
        else navigateTo(RefundState.RefundStep.CancelSeatsStep, navController)
    }
}
