// Stand-in for the marketing/push platform SDK's event filter interface (app.galvenor.inapp.InAppEventFilter implements it).
package filtering

import cloud.galvenor.mobile_sdk.models.InAppEvent

interface EventFilter {
    fun accepts(event: InAppEvent): Boolean
}
