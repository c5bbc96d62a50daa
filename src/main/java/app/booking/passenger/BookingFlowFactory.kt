/*
 * Provides static factories for the booking flow. One maps a scheduler's subvariant segment types
 * to carriage types. Others fetch a placement calculator from the default session dependency and
 * wrap a navigator as a flow closer. The last builds a seat listener that turns seat-selection
 * callbacks into events posted on an event bus. At each callback the listener reads the current
 * itinerary and booking from two holders. If either holder is empty at that moment, the event is
 * dropped without notice, so the holders must be filled before the seat screen reports anything.
 */
package app.booking.passenger

import accountlink.di.ComponentFactory
import app.analytics.events2.EventBus
import app.scheduler.Scheduler
import app.carriage.CarriageType
import app.carriage.SegmentTypeMap
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.navigation3.OrderNavigator
import app.providers.PlacementCalculator
import app.railway.epics.RailwayState
import app.search.model.Subvariant.SubvariantType
import app.seatselection.di.FlowCloser
import app.train.tickets.EvteToChangeEvent
import app.train.tickets.EvteToClickEvent
import app.train.tickets.EvteToErrorReturnEvent
import app.train.tickets.EvteToErrorRetryEvent
import app.train.tickets.EvteToErrorShowEvent
import app.train.tickets.EvteToMapRenderedEvent
import app.train.tickets.EvteToShowEvent
import app.train.tickets.EvteToSubmitEvent
import ru.zenvinex.core.main.model.SegmentId
import seatselection2.FillLevel
import seatselection2.PassengerSeatListener

interface BookingFlowFactory {

    companion object Factories {
        @JvmStatic
        fun buildParams(params: Scheduler): SegmentTypeMap {
            // Only the values are converted; every segment key is kept as is. For example, a map
            // of segment A to SOFT and segment B to BAGGAGE becomes segment A to CarriageType.SOFT
            // and segment B to CarriageType.BAGGAGE.
            val segmentTypes = params.segmentTypes
            val segmentTypeMap = segmentTypes
                .mapValues { (_, value) ->
                    when (value) {
                        SubvariantType.SHARED -> CarriageType.SHARED
                        SubvariantType.SOFT -> CarriageType.SOFT
                        SubvariantType.LUXURY -> CarriageType.LUXURY
                        SubvariantType.COMPARTMENT -> CarriageType.COMPARTMENT
                        SubvariantType.RESERVED_SEAT -> CarriageType.RESERVED_SEAT
                        SubvariantType.SEDENTARY -> CarriageType.SEDENTARY
                        SubvariantType.BAGGAGE -> CarriageType.BAGGAGE
                    }
                }

            return app.carriage.SegmentTypeMap(segmentTypeMap)
        }

        @JvmStatic
        fun createStore(): PlacementCalculator {
            // Returns whatever the default session dependency supplies; no calculator is built
            // here.
            return ComponentFactory.getDefaultSessionDependency()
        }

        @JvmStatic
        fun createFlowCloser(bookingFlowRouter: OrderNavigator): FlowCloser =
            FlowCloser {
                closeFlow(bookingFlowRouter)
            }

        private fun closeFlow(bookingFlowRouter: OrderNavigator) {
            bookingFlowRouter.closeFlow()
        }

        @JvmStatic
        fun createFlowListener(
            eventBroker: EventBus,
            itineraryRepository: BaggageHolder,
            bookingRepository: ExtraServicesHolder,
        ): PassengerSeatListener = EventBrokerListener(itineraryRepository, bookingRepository, eventBroker)

        /**
         * Every callback first reads the itinerary from the BaggageHolder and the booking from the
         * ExtraServicesHolder, then posts one event that carries both. Callbacks that receive a
         * RailwayState also require it to be non-null. Any missing value ends the callback with no
         * event and no error.
         */
        class EventBrokerListener(
            private val itineraryRepository: BaggageHolder,
            private val bookingRepository: ExtraServicesHolder,
            private val eventBroker: EventBus,
        ) : PassengerSeatListener {
            override fun onPassengerFieldChanged(
                state: RailwayState?,
                segmentId: SegmentId,
                passengerIndex: Int,
                element: Pair<String, Any?>,
            ) {
                // The itinerary is checked first, then the booking, then the state. Whichever is
                // null first stops the call, so nothing is posted.
                val itinerary = itineraryRepository.itinerary ?: return
                val booking = bookingRepository.booking ?: return
                state ?: return
                // The element pair is passed through unchanged, so the event carries the same
                // field key and value that the seat screen reported.
                eventBroker.post(
                    EvteToChangeEvent(
                        itinerary,
                        booking,
                        state,
                        segmentId,
                        passengerIndex,
                        element,
                    )
                )
            }

            // Segment selection is reported as EvteToMapRenderedEvent rather than as a
            // selection-named event.
            override fun onSegmentSelected(state: RailwayState?, segmentId: SegmentId) {
                val itinerary = itineraryRepository.itinerary ?: return
                val booking = bookingRepository.booking ?: return
                state ?: return
                eventBroker.post(
                    EvteToMapRenderedEvent(
                        itinerary,
                        booking,
                        state,
                        segmentId,
                    )
                )
            }

            // Dismiss, reset and confirm take no state, so they post whenever the itinerary and
            // booking are both present.
            override fun onDismiss() {
                val itinerary = itineraryRepository.itinerary ?: return
                val booking = bookingRepository.booking ?: return
                eventBroker.post(EvteToErrorReturnEvent(itinerary, booking))
            }

            // A cleared segment is reported as EvteToShowEvent with the state and segment id.
            override fun onSegmentCleared(state: RailwayState?, segmentId: SegmentId) {
                val itinerary = itineraryRepository.itinerary ?: return
                val booking = bookingRepository.booking ?: return
                state ?: return
                eventBroker.post(EvteToShowEvent(itinerary, booking, state, segmentId))
            }

            override fun onReset() {
                val itinerary = itineraryRepository.itinerary ?: return
                val booking = bookingRepository.booking ?: return
                eventBroker.post(EvteToErrorShowEvent(itinerary, booking))
            }

            override fun onConfirm() {
                val itinerary = itineraryRepository.itinerary ?: return
                val booking = bookingRepository.booking ?: return
                eventBroker.post(EvteToErrorRetryEvent(itinerary, booking))
            }

            // An opened segment is reported as EvteToSubmitEvent.
            override fun onSegmentOpened(state: RailwayState?, segmentId: SegmentId) {
                val itinerary = itineraryRepository.itinerary ?: return
                val booking = bookingRepository.booking ?: return
                state ?: return
                eventBroker.post(EvteToSubmitEvent(itinerary, booking, state, segmentId))
            }

            // The FillLevel passed in as previousChoice is forwarded unchanged in
            // EvteToClickEvent.
            override fun onChoiceChanged(state: RailwayState?, segmentId: SegmentId, previousChoice: FillLevel) {
                val itinerary = itineraryRepository.itinerary ?: return
                val booking = bookingRepository.booking ?: return
                state ?: return
                eventBroker.post(EvteToClickEvent(itinerary, booking, state, segmentId, previousChoice))
            }
        }
    }
}
