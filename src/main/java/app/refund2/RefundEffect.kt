package app.refund2

/**
 * One-off effects of the compose refund screen: RefundScreen moves its nav host to the route of the step.
 */
sealed interface RefundEffect {

    data class Navigate(val route: RefundState.RefundStep) : RefundEffect
}
