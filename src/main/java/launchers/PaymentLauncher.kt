package launchers

/**
 * Opens a payment; the booking flow's host hands it to the flow (ActivityDeps.paymentLauncher).
 */
interface PaymentLauncher
