package paymentscreen

import retry.RetryPolicy

/**
 * Dependencies of the payment screen, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getRetryPolicy(): RetryPolicy
}
