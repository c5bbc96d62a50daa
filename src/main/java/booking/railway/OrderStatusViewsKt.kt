/*
 * Turns a ticket state into the matching order card: an error or status view, a processing view or
 * a full OrderStatusView. Small private Context builders each construct one view type and run a
 * single setup call on it. The public createOrderCardView picks a builder per state, pulls the
 * schedule-change flag from the current app config, then wires the card's flight-info view to the
 * order details view model before returning it.
 */
package booking.railway

import android.content.Context
import androidx.cardview.widget.CardView
import app.booking.orderdetails.OrderDetailsViewModel
import app.booking.ticket.TicketState
import app.config5.AppConfigRepo
import order.status.view.ProcessingStatusView
import orderchanges.OrderChanges
import refund.presenter.RefundPresenter
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse
import text.UiText

/**
 * Shared builders: construct the view with this context and run the setup block on it before it is
 * returned.
 */
private fun Context.createErrorStatusView(
    setupBlock: OrderErrorStatusView.() -> Unit,
): OrderErrorStatusView =
    OrderErrorStatusView(this).apply(setupBlock)

private fun Context.createDefaultStatusView(
    setupBlock: OrderStatusView.() -> Unit,
): OrderStatusView =
    OrderStatusView(this).apply(setupBlock)

private fun Context.createActualityErrorView(isOrderActual: Boolean): OrderErrorStatusView =
    createErrorStatusView { showInactiveStatus(isOrderActual) }

private fun Context.createInfoView(info: UiText?): ProcessingStatusView =
    ProcessingStatusView(this).apply { showProcessingInfo(info) }

private fun Context.createRefreshErrorView(onOrderRefresh: () -> Unit): OrderErrorStatusView =
    createErrorStatusView { showRefreshButton(onOrderRefresh) }

private fun Context.createTicketResponseView(order: BaseTicketResponse): OrderErrorStatusView =
    createErrorStatusView { showExpiringStatus(order) }

private fun Context.createTicketStatusView(
    order: BaseTicketResponse,
    isOrderActual: Boolean,
): OrderErrorStatusView =
    createErrorStatusView { showRebookButton(order, isOrderActual) }

private fun Context.createOrderStatusView(
    response: BookingGetResponse,
    hasCyroviaInsurances: Boolean,
    refundViewModel: RefundPresenter,
    isOrderActual: Boolean,
): OrderStatusView =
    createDefaultStatusView {
        // The refund path passes no order changes, so this card never shows schedule-change cards.
        bindRefund(response, hasCyroviaInsurances, refundViewModel, isOrderActual)
    }

private fun Context.createFullOrderStatusView(
    response: BookingGetResponse,
    hasCyroviaInsurances: Boolean,
    refundViewModel: RefundPresenter,
    orderChanges: OrderChanges,
    isFlightChangesEnabled: Boolean,
    isOrderActual: Boolean,
): OrderStatusView =
    createDefaultStatusView {
        showOrder(
            response,
            hasCyroviaInsurances,
            refundViewModel,
            orderChanges,
            isFlightChangesEnabled,
            isOrderActual
        )
    }

private fun Context.createOrderErrorView(isOrderActual: Boolean): OrderErrorStatusView =
    createErrorStatusView { showDefaultStatus(isOrderActual) }

private fun Context.createFailedOrderView(order: BaseTicketResponse): OrderErrorStatusView =
    createErrorStatusView { showSearchAgainButton(order) }

private fun Context.createUnknownOrderView(order: BaseTicketResponse): OrderErrorStatusView =
    createErrorStatusView { showReceipts(order) }

/**
 * Builds a detached card for one ticket state; the caller adds it to a layout.
 */
fun Context.createOrderCardView(
    item: TicketState,
    hasCyroviaInsurances: Boolean,
    viewModel: OrderDetailsViewModel,
    refundViewModel: RefundPresenter,
    appConfigurationRepo: AppConfigRepo,
    isOrderActual: Boolean,
): CardView {
    // Used as an expression without an else branch, so every TicketState case must be listed.
    // OrderPrintState and OrderDetailsState share the receipts-only view, and for
    // OrderChangesState the flag is read from the config at build time only.
    val details = when (item) {
        is TicketState.OrderEditState -> createFailedOrderView(item.order)
        is TicketState.OrderViewState -> createTicketResponseView(item.order)
        is TicketState.OrderPrintState -> createUnknownOrderView(item.order)
        is TicketState.OrderCancelState -> createTicketStatusView(item.order, isOrderActual)
        TicketState.DismissState -> createOrderErrorView(isOrderActual)
        // The refresh button calls refreshOrder on the view model each time it is pressed.
        TicketState.CloseState -> createRefreshErrorView(viewModel::refreshOrder)
        is TicketState.OrderRefundState -> createActualityErrorView(isOrderActual)
        is TicketState.InfoTextState -> createInfoView(item.infoText)
        is TicketState.BookingResponseState -> createOrderStatusView(
            item.response,
            hasCyroviaInsurances,
            refundViewModel,
            isOrderActual
        )
        is TicketState.OrderChangesState -> createFullOrderStatusView(
            item.response,
            hasCyroviaInsurances,
            refundViewModel,
            item.orderChanges,
            appConfigurationRepo.getCurrentConfig().flightChangesEnabled,
            isOrderActual
        )
        is TicketState.OrderDetailsState -> createUnknownOrderView(item.order)
    }
    // Every branch's view exposes flightInfo, so the "more" action always leads to the itinerary
    // screen.
    details.flightInfo.setOnMoreClickListener(viewModel::navigateToItinerary)
    // Flight data is copied once if the LiveData already holds a value; later updates are not
    // observed here.
    viewModel.flightInfoLiveData.value?.let { details.flightInfo.setFlightInfo(it) }
    return details
}
