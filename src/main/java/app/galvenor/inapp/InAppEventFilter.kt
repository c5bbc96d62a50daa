package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.InAppEvent
import filtering.EventFilter

class InAppEventFilter : EventFilter {

    override fun accepts(event: InAppEvent): Boolean {
        val isStart = event is InAppEvent.AppStartup
        val isRegular = event is InAppEvent.OrdinaryEvent
        // Any event that is not InAppEvent.OrdinaryEvent gives null here, which matches neither type, so
        // isNotSystem is false.
        val isNotSystem = (event as? InAppEvent.OrdinaryEvent)?.eventType.let { it is EventType.SyncOperation || it is EventType.AsyncOperation }
        val isClient = listOf("Inapp.Show", "Inapp.Targeting", "Inapp.Click").contains(event.name).not()
        // InAppEvent.AppStartup events always pass; InAppEvent.OrdinaryEvent events need a matching type and a name outside the
        // three listed.
        val acceptedEvents = isStart || (isRegular && isNotSystem && isClient)
        return acceptedEvents
    }
}
