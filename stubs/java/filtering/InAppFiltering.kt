// Stand-in for the marketing/push platform SDK's in-app message filter interface (app.galvenor.inapp.InAppFilter implements it).
package filtering

import cloud.galvenor.mobile_sdk.models.InAppEvent
import models.InApp

interface InAppFiltering {
    fun filterByAbtest(inApps: List<InApp>, abtestsInAppsPool: Collection<String>): List<InApp>

    fun filterNotShown(shownInApps: Set<String>, inApps: List<InApp>): List<InApp>

    fun filterByEvent(inApps: List<InApp>, event: InAppEvent): List<InApp>

    fun filterByEventType(inApps: List<InApp>, event: InAppEvent): List<InApp>
}
