/*
 * Hosts the navigation of the refund flow. The start route comes from the state's current step
 * through toRouteName, and registerDestinations adds all eight screens to the graph. Each screen
 * gets parts of one RefundUiState and the same callbacks. The graph builder is rebuilt whenever
 * the state or a callback changes, so the screens read the latest state. RefundRoute supplies the
 * route strings.
 */
package refund.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.refund2.RefundEvent
import app.refund2.RefundState
import app.refund2.RefundUiState
import app.uploader.UploaderEvent

@Composable
internal fun RefundNavHost(
    state: RefundUiState,
    navController: NavHostController,
    onTriggerEvent: (RefundEvent) -> Unit,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
    onReasonClick: () -> Unit,
) {
    // Maps the current step to its route string; for example, TicketCountStep gives
    // "tickets_count".
    val startDestination = state.cardDestination.toRouteName()

    // The builder is keyed on the state and on every callback, so a changed key yields a new
    // builder lambda and the graph registers destinations with current values. Without these keys,
    // the screens would keep the values from the first composition.
    val builder = remember<NavGraphBuilder.() -> Unit>(
        state,
        onReasonClick,
        onTriggerEvent,
        onUploaderTriggerEvent,
        navController,
    ) {
        {
            // This runs inside NavGraphBuilder, so this is the builder that receives the
            // destinations.
            registerDestinations(
                state = state,
                onReasonClick = onReasonClick,
                onTriggerEvent = onTriggerEvent,
                onUploaderTriggerEvent = onUploaderTriggerEvent,
                navController = navController,
                navGraphBuilder = this,
            )
        }
    }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        builder = builder,
    )
}

/**
 * Registers the eight refund screens on navGraphBuilder and passes each one fields read from
 * state; it keeps no state of its own.
 */
private fun registerDestinations(
    state: RefundUiState,
    onReasonClick: () -> Unit,
    onTriggerEvent: (RefundEvent) -> Unit,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
    navController: NavHostController,
    navGraphBuilder: NavGraphBuilder,
) {
    // The category and uploader states are read once and reused; uploaderState also feeds the
    // no-changes screen.
    val categoryState = state.categoryState
    val uploaderState = state.uploaderState
    val hasMultipleTickets = state.hasMultipleTickets
    val isButtonsDisabled = state.isButtonsDisabled
    // This one flag feeds two screens: the category screen's hint and the no-changes screen's
    // isFullyProcessable.
    val isCancelSeatsEnabled = state.cancelSeatsState.isEnabled
    val isActionAllowed = state.isActionAllowed
    val isRefundSmartEnabled = state.isRefundSmartEnabled

    navGraphBuilder.addCategoryScreen(
        state = categoryState,
        uploaderState = uploaderState,
        hasMultipleTickets = hasMultipleTickets,
        isNeedToShowHint = isCancelSeatsEnabled,
        isNeedToShowCounter = isActionAllowed,
        isEnabled = isRefundSmartEnabled,
        onReasonClick = onReasonClick,
        onTriggerEvent = onTriggerEvent,
        onUploaderTriggerEvent = onUploaderTriggerEvent,
        navController = navController,
    )

    val ticketCountState = state.ticketCountState
    // The ticket count screen takes its category, auto-compelled and auto-voluntary inputs from
    // the category state, not from its own state.
    val isAutoCompelledForDisruption = categoryState.isAutoCompelledForDisruption
    val autoVoluntary = categoryState.autoVoluntary
    val refundTypeForRefund = categoryState.refundType

    navGraphBuilder.addTicketCountScreen(
        state = ticketCountState,
        selectedCategory = refundTypeForRefund,
        isAutoCompelled = isAutoCompelledForDisruption,
        isAutoVoluntary = autoVoluntary,
        navController = navController,
        onTriggerEvent = onTriggerEvent,
    )

    // The same isButtonsDisabled value goes to this screen's isEnabled and to addRzdScreen's
    // isClickable.
    val cancelSeatsState = state.cancelSeatsState
    navGraphBuilder.addCancelSeatsScreen(
        state = cancelSeatsState,
        isEnabled = isButtonsDisabled,
        onTriggerEvent = onTriggerEvent,
    )

    val noChangesFoundState = state.noChangesFoundState

    // These three values are shared with the conditions screen, which receives them under the same
    // parameter names.
    val isNoChangesError = state.isNoChangesError
    val refundedTotalAmount = state.refundedTotalAmount
    val isDisruptionEnabled = state.isDisruptionEnabled
    navGraphBuilder.addNoChangesFoundScreen(
        state = noChangesFoundState,
        uploaderState = uploaderState,
        ticketId = refundedTotalAmount,
        appBrand = isDisruptionEnabled,
        isExpireError = isNoChangesError,
        isFullyProcessable = isCancelSeatsEnabled,
        isEnabled = isRefundSmartEnabled,
        navController = navController,
        onUploaderTriggerEvent = onUploaderTriggerEvent,
        onTriggerEvent = onTriggerEvent,
    )

    navGraphBuilder.addConditionsScreen(
        ticketId = refundedTotalAmount,
        isExpireError = isNoChangesError,
        appBrand = isDisruptionEnabled,
        onTriggerEvent = onTriggerEvent,
    )

    val timeDescription = state.timeDescription
    navGraphBuilder.addRzdScreen(
        description = timeDescription,
        isClickable = isButtonsDisabled,
        onTriggerEvent = onTriggerEvent,
    )

    val recordSelectionState = state.recordSelectionState

    navGraphBuilder.addRecordsScreen(
        state = recordSelectionState,
        onTriggerEvent = onTriggerEvent,
        navController = navController,
    )

    // The summary screen gets the selected segments, and its isCategorySelectionNeeded input comes
    // from hasAviaSegments.
    val summarySegmentsList = state.summarySegmentsList
    val hasAviaSegments = state.hasAviaSegments

    navGraphBuilder.addSummaryScreen(
        selectedSegments = summarySegmentsList,
        isCategorySelectionNeeded = hasAviaSegments,
        navController = navController,
        onTriggerEvent = onTriggerEvent,
    )
}

/**
 * This is an exhaustive when with no else: each RefundStep maps to one RefundRoute, and a new step
 * won't compile until it gets a branch here.
 */
internal fun RefundState.RefundStep.toRouteName(): String = when (this) {
    RefundState.RefundStep.CategoryStep -> RefundRoute.CATEGORY.route
    RefundState.RefundStep.TicketCountStep -> RefundRoute.TICKETS_COUNT.route
    RefundState.RefundStep.CancelSeatsStep -> RefundRoute.CANCEL_SEATS.route
    RefundState.RefundStep.NoChangesFoundStep -> RefundRoute.NO_CHANGES_FOUND.route
    RefundState.RefundStep.ConditionsStep -> RefundRoute.CONDITIONS.route
    RefundState.RefundStep.RzdStep -> RefundRoute.RZD.route
    RefundState.RefundStep.RecordsStep -> RefundRoute.RECORDS.route
    RefundState.RefundStep.SummaryStep -> RefundRoute.SUMMARY.route
}
