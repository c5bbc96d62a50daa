// Stand-in for the marketing/push platform SDK's in-app message store interface.
package repositories

import models.InApp

interface InAppRepository {
    fun getEventInApps(eventName: String): List<InApp>

    fun getEventTypeInApps(eventName: String): List<InApp>
}
