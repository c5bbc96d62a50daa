package launchers

/**
 * Opens the cart; the booking flow's host hands it to the flow (ActivityDeps.cartLauncher).
 */
interface CartLauncher
