// Stand-in for the marketing/push platform SDK's event model: the app-start event, or an ordinary named event.
package cloud.galvenor.mobile_sdk.models

sealed class InAppEvent {
    abstract val name: String

    object AppStartup : InAppEvent() {
        override val name: String = "AppStartup"
    }

    class OrdinaryEvent(val eventType: EventType, override val name: String) : InAppEvent()
}
