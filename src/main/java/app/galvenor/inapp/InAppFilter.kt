/*
 * Narrows lists of in-app messages by A/B-test pool, by already-shown ids and by the triggering
 * event. The first two filters keep the given list's order and test each id. The event-based pair
 * returns the given list unchanged for app startup and otherwise asks the repository, ignoring the
 * list passed in.
 */
package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.models.InAppEvent
import filtering.InAppFiltering
import logging.Logger
import repositories.InAppRepository
import models.InApp

class InAppFilter(private val inAppRepository: InAppRepository) : InAppFiltering {
    override fun filterByAbtest(
        inApps: List<InApp>,
        abtestsInAppsPool: Collection<String>
    ): List<InApp> {
        @Suppress("UnnecessaryVariable")
        val containedByAbtest = inApps.filter { inApp ->
            abtestsInAppsPool.contains(inApp.id)
        }
        return containedByAbtest
    }

    /**
     * Keeps in-apps whose id is absent from shownInApps. An empty set keeps every item.
     */
    override fun filterNotShown(shownInApps: Set<String>, inApps: List<InApp>): List<InApp> {
        Logger.debug(this, "Already shown innaps: $shownInApps")
        @Suppress("UnnecessaryVariable")
        val filteredAlreadyShownInApps = inApps.filter { inApp ->
            !shownInApps.contains(inApp.id)
        }
        return filteredAlreadyShownInApps
    }

    /**
     * For InAppEvent.AppStartup the input is returned as is; otherwise the result comes from the repository by
     * event name and does not depend on inApps.
     */
    override fun filterByEvent(inApps: List<InApp>, event: InAppEvent): List<InApp> {
        return when (event) {
            InAppEvent.AppStartup -> inApps
            else -> inAppRepository.getEventInApps(event.name)
        }
    }

    /**
     * Uses the same startup shortcut as filterByEvent. Other events go to the repository's
     * event-type lookup, which is still keyed by the event name.
     */
    override fun filterByEventType(inApps: List<InApp>, event: InAppEvent): List<InApp> {
        return when (event) {
            is InAppEvent.AppStartup -> inApps
            else -> inAppRepository.getEventTypeInApps(event.name)
        }
    }

}
