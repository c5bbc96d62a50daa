/*
 * Closed set of order status screens to render; the singletons carry no data, the active, inactive
 * and loading variants carry whether the order is still actual, and LoadingWrapperState wraps a
 * LoadingState.
 */
package order.status.view

internal sealed interface OrderStatusState {

    object IdleState : OrderStatusState

    object ProcessingState : OrderStatusState

    object CompletedState : OrderStatusState

    class ActiveOrderState(val isOrderActual: Boolean) : OrderStatusState

    class InactiveOrderState(val isOrderActual: Boolean) : OrderStatusState

    object CancelledState : OrderStatusState

    object RejectedState : OrderStatusState

    class ActiveLoadingState(val isOrderActual: Boolean) : OrderStatusState

    class InactiveLoadingState(val isOrderActual: Boolean) : OrderStatusState

    class LoadingWrapperState(val loadingState: LoadingState) : OrderStatusState

    object ExpiredState : OrderStatusState
}
