/*
 * Declares one method that supplies a Completable, which the filters view model runs after
 * applying filters.
 */
package search.ui

import io.reactivex.rxjava3.core.Completable

interface SchedulerProvider {
    fun getScheduler(): Completable
}
