/*
 * Callbacks that deliver errors and updated baggage data to RalveNexPresenter.
 */
package ralvenex

import app.ancillary3.AncillaryBaggageWithInfo

interface RalveNexObserver {
    fun onError(error: Throwable)
    fun onBaggagesUpdated(baggagesWithInfo: AncillaryBaggageWithInfo)
}
