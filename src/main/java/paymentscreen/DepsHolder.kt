package paymentscreen

/**
 * Dependencies of the payment screen, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder
