/*
 * Implements HotelSearchListener by mapping each callback to events sent through the shared
 * logger. Some callbacks use logEvent, some use logSimpleEvent, and one uses both. No state is
 * kept.
 */
package analytics.tracking

import analytics.hotels.HotelSearchSubmitEvent
import analytics.hotels.HotelsSubmitEvent
import analytics.hotels.PageLoadSuccessEvent
import analytics.hotels.ThanksHotelsClickEvent
import analytics.hotels.ViewHotelsHomeEvent
import analytics.logging.AnalyticsEventLogger
import analytics2.HotelSearchListener
import analytics2.HotelSubmitParams
import analytics2.HotelsClickedParams

class ProfileSettingsAnalytics(analyticsEventLogger: AnalyticsEventLogger) :
    BaseAnalytics(analyticsEventLogger),
    HotelSearchListener {

    override fun onHotelsClicked(params: HotelsClickedParams) {
        logEvent(ThanksHotelsClickEvent(params))
    }

    /**
     * Carries no data; only an event with no arguments is logged through logEvent.
     */
    override fun onSearchCancelled() {
        logEvent(PageLoadSuccessEvent())
    }

    /**
     * The same params feed two events. The simple one is sent first, then the detailed one through
     * logEvent.
     */
    override fun onHotelSubmit(params: HotelSubmitParams) {
        logSimpleEvent(HotelsSubmitEvent(params = params))
        logEvent(HotelSearchSubmitEvent(params = params))
    }

    /**
     * Sends only a simple event, with nothing through logEvent.
     */
    override fun onClose() {
        logSimpleEvent(ViewHotelsHomeEvent())
    }
}
