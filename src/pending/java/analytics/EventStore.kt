package analytics

import qg.b_2
import qg.o_2
import ru.zenvinex.analytics.kb.ZenvinexAnalyticsEntity

/**
 * Storage for serialized analytics entities waiting to be sent.
 */
interface EventStore {
    fun getEvents(): o_2<List<ZenvinexAnalyticsEntity>>

    fun insertEvents(vararg entity: ZenvinexAnalyticsEntity): b_2

    fun insertEvent(entity: ZenvinexAnalyticsEntity): b_2
}
