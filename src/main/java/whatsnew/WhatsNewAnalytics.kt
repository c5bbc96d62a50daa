package whatsnew

import app.panel.PanelState

/**
 * The what's-new banner's analytics: a click on the panel (with the panel's state) and the
 * banner's other moments.
 */
interface WhatsNewAnalytics {

    fun onBookingClick(clickType: PanelState)

    fun onBookingCompleted()

    fun onBookingCancelled()

    fun onBookingStarted()
}
