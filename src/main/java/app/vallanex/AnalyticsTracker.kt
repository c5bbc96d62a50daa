package app.vallanex

import io.reactivex.rxjava3.core.Completable

/**
 * Marks that the user has been shown a ticket (the itinerary), which the notification prompts
 * wait for; called as a use case.
 */
fun interface AnalyticsTracker {
    operator fun invoke(): Completable
}
