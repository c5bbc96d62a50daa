package callbacks

import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder

/**
 * The callback listener of the booking flow's activity graph (ActivityComponent.callbackListener),
 * over the event bus and the booking's holders it is built with (passenger.CallbackListenerFactory);
 * no caller reads a member of it.
 */
class CallbackListener(
    private val eventBus: EventBus,
    private val itineraryRepository: BaggageHolder,
    private val bookingRepository: ExtraServicesHolder,
)
