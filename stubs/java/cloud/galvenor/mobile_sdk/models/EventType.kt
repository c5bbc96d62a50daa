// Stand-in for the marketing/push platform SDK's event kinds (only the operation kinds the app checks for).
package cloud.galvenor.mobile_sdk.models

sealed class EventType {
    object AsyncOperation : EventType()

    object SyncOperation : EventType()
}
