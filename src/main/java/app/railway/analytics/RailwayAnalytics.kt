package app.railway.analytics

import analytics.logging.AnalyticsEventLogger
import analytics.tracking.BaseAnalytics
import app.params.ReturnParams
import app.railway.epics.RailwayState
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

/**
 * Events of the railway seat screen (the carriage map and the seat parameters). Each event names
 * the segment and, where the state is known, the passengers and the segment's price.
 */
class RailwayAnalytics(analyticsEventLogger: AnalyticsEventLogger) : BaseAnalytics(analyticsEventLogger) {

    fun openOldSeatsScreens(state: RailwayState?, segmentId: SegmentId) {
        logEvent(SeatsScreenEvent("railway.seats.open", state, segmentId))
    }

    fun oldSeatsScreenFailed() {
        logEvent(SeatsScreenEvent("railway.seats.failed", null, null))
    }

    fun oldSeatsScreenCanceled() {
        logEvent(SeatsScreenEvent("railway.seats.cancel", null, null))
    }

    fun oldSeatsScreenClosed() {
        logEvent(SeatsScreenEvent("railway.seats.close", null, null))
    }

    /** One changed parameter of the passenger's seat choice: its name and the value chosen. */
    fun changeOldSeatsParams(
        state: RailwayState,
        segmentId: SegmentId,
        passengerIndex: PassengerIndex,
        param: Pair<String, Any?>,
    ) {
        logEvent(
            SeatsScreenEvent("railway.seats.change", state, segmentId).apply {
                put("passenger_index", passengerIndex.value)
                put("element", param.first)
                put("value", param.second?.toString())
            },
        )
    }

    /** An event that an item of the seat screen reports under its own [event] name. */
    fun trackOldSeatsEvent(state: RailwayState?, event: String) {
        logEvent(SeatsScreenEvent(event, state, null))
    }

    fun publishOldSeatsScreenCompleted(state: RailwayState, segmentId: SegmentId) {
        logEvent(
            SeatsScreenEvent("railway.seats.complete", state, segmentId).apply {
                put("ready_to_book", state.isReadyToBook)
            },
        )
    }

    private class SeatsScreenEvent(
        override val label: String,
        state: RailwayState?,
        segmentId: SegmentId?,
    ) : ReturnParams() {
        init {
            if (segmentId != null) {
                put("record_index", segmentId.recordIndex.toString())
                put("segment_index", segmentId.segmentIndex.toString())
            }
            if (state != null) {
                put("passengers", state.passengers.size)
                if (segmentId != null) put("segment_price", state.getSegmentPrice(segmentId).amount)
            }
        }
    }
}
