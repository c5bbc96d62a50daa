package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.d_2
import analytics.events3.EventFilter

class InAppEventFilter : EventFilter {

    override fun accepts(event: d_2): Boolean {
        val isStart = event is d_2.a_2
        val isRegular = event is d_2.b_2
        // Any event that is not d_2.b_2 gives null here, which matches neither type, so
        // isNotSystem is false.
        val isNotSystem = (event as? d_2.b_2)?.eventType.let { it is EventType.g_2 || it is EventType.d_2 }
        val isClient = listOf("Inapp.Show", "Inapp.Targeting", "Inapp.Click").contains(event.name).not()
        // d_2.a_2 events always pass; d_2.b_2 events need a matching type and a name outside the
        // three listed.
        val acceptedEvents = isStart || (isRegular && isNotSystem && isClient)
        return acceptedEvents
    }
}
