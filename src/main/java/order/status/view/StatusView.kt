/*
 * Builds the card view shown for an order's status. While a cancellation is in progress, the state
 * is ignored except for a LoadingWrapperState title, and a ProcessingStatusView is returned.
 * Otherwise the exhaustive when maps each OrderStatusState either to a PaymentErrorView set up by
 * one show call or, for LoadingWrapperState, to a ProcessingStatusView. Both paths then attach the
 * itinerary navigation listener to flightInfo and bind the current itinerary when one is present.
 */
package order.status.view

import android.content.Context
import androidx.cardview.widget.CardView
import app.booking.status.StatusViewModel
import text.UiText
import java.util.Date

/**
 * The cancelling flag takes priority over the state. With it set, even an ActiveOrderState yields
 * the processing view, and its title is null because the safe cast fails.
 */
internal fun Context.createOrderStatusView(
    state: OrderStatusState,
    viewModel: StatusViewModel,
    cancelingOrderInProgress: Boolean,
    onShownStatus: (String) -> Unit
): CardView = when {
    // While the order is being cancelled only the processing view is shown
    cancelingOrderInProgress -> (state as? OrderStatusState.LoadingWrapperState)
        ?.loadingState?.title
        .let { createFlightInfoView(this, it, onShownStatus) }
        .apply {
            flightInfo.setOnMoreClickListener(viewModel::navigateToItinerary)

            // Binding happens only if the itinerary value is non-null at build time; a value that
            // arrives later is not pushed from here.
            viewModel.itinerary.value
                ?.let(flightInfo::bind)
        }

    else -> when (state) {
        is OrderStatusState.ActiveOrderState -> createSearchErrorView(
            this,
            viewModel::startNewSearch,
            state.isOrderActual
        )

        is OrderStatusState.InactiveOrderState -> createOrderActualErrorView(this, state.isOrderActual)

        // CancelledState and ExpiredState both show the expiration countdown, passing the view
        // model's orderDate as the date.
        OrderStatusState.CancelledState -> createBookingExpiredView(
            this,
            viewModel.orderDate
        )

        OrderStatusState.RejectedState -> createSearchRetryErrorView(
            this,
            viewModel::startNewSearch
        )

        is OrderStatusState.ActiveLoadingState -> createRefreshErrorView(
            this,
            viewModel::refreshOrder,
            state.isOrderActual
        )

        is OrderStatusState.InactiveLoadingState -> createCancelledErrorView(this, state.isOrderActual)

        is OrderStatusState.LoadingWrapperState -> createFlightInfoView(
            this,
            state.loadingState?.title,
            onShownStatus
        )

        OrderStatusState.ExpiredState -> createBookingExpiredView(
            this,
            viewModel.orderDate
        )

        OrderStatusState.IdleState -> createEmptyErrorView(this)

        OrderStatusState.ProcessingState -> createNoNetworkErrorView(this)

        OrderStatusState.CompletedState -> createRetryErrorView(
            this,
            viewModel::refreshOrder
        )
    }.apply {
        // This block runs on whichever view the inner when returned, so every non-cancelling
        // branch gets the same listener and itinerary binding as the cancelling branch.
        flightInfo.setOnMoreClickListener(viewModel::navigateToItinerary)

        viewModel.itinerary.value
            ?.let(flightInfo::bind)
    }
}

/**
 * Each helper below creates a PaymentErrorView and calls exactly one show method on it, passing
 * callbacks and flags through unchanged.
 */
private fun createSearchErrorView(
    context: Context,
    startNewSearch: () -> Unit,
    isOrderActual: Boolean
): PaymentErrorView = createErrorStatusView(context) {
    it.showRetryState(
        startNewSearch,
        isOrderActual
    )
}

private fun createOrderActualErrorView(
    context: Context,
    isOrderActual: Boolean
): PaymentErrorView = createErrorStatusView(context) {
    it.showPendingState(
        isOrderActual
    )
}

private fun createCancelledErrorView(
    context: Context,
    isOrderActual: Boolean
): PaymentErrorView = createErrorStatusView(context) {
    it.showUnavailableState(
        isOrderActual
    )
}

private fun createRefreshErrorView(
    context: Context,
    onOrderRefresh: () -> Unit,
    isOrderActual: Boolean
): PaymentErrorView = createErrorStatusView(context) {
    it.showRefreshRetryState(
        onOrderRefresh,
        isOrderActual
    )
}

private fun createBookingExpiredView(
    context: Context,
    bookingExpirationDate: Date
): PaymentErrorView = createErrorStatusView(context) {
    it.showExpirationCountdown(
        bookingExpirationDate
    )
}

private fun createEmptyErrorView(
    context: Context
): PaymentErrorView = createErrorStatusView(context) {
    it.showCancelledState()
}

private fun createNoNetworkErrorView(
    context: Context
): PaymentErrorView = createErrorStatusView(context) {
    it.showRejectedState()
}

private fun createSearchRetryErrorView(
    context: Context,
    startNewSearch: () -> Unit
): PaymentErrorView = createErrorStatusView(context) {
    it.showSearchAgainState(
        startNewSearch
    )
}

private fun createRetryErrorView(
    context: Context,
    onRefresh: () -> Unit,
): PaymentErrorView = createErrorStatusView(context) {
    it.showRefreshState(
        onRefresh
    )
}

/**
 * The title may be null, for example when the cancelling branch receives a state other than
 * LoadingWrapperState.
 */
private fun createFlightInfoView(
    context: Context,
    info: UiText?,
    onShownStatus: (String) -> Unit
): ProcessingStatusView =
    ProcessingStatusView(context).apply {
        showProcessingInfo(info, onShownStatus)
    }

/**
 * setupBlock runs before the view is returned, so the chosen state is applied before the caller
 * wires up flightInfo.
 */
private fun createErrorStatusView(
    context: Context,
    setupBlock: (PaymentErrorView) -> Unit
): PaymentErrorView = PaymentErrorView(context).apply {
    setupBlock(this)
}
