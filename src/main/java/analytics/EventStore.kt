/*
 * Storage contract for analytics entities: a stream of the stored list, plus completables that
 * insert any number of entities or delete one.
 */
package analytics

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.analytics.kb.ZenvinexAnalyticsEntity

interface EventStore {
    fun getEvents(): Observable<List<ZenvinexAnalyticsEntity>>

    fun insertEvents(vararg entity: ZenvinexAnalyticsEntity): Completable

    fun deleteEvent(entity: ZenvinexAnalyticsEntity): Completable
}
