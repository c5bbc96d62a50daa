package ru.zenvinex.analytics.data

import analytics.EventStore
import k7.r_2

/**
 * Subclasses supply the EventStore; this class only declares the accessor.
 */
internal abstract class AnalyticsStorage : r_2() {
  abstract fun getDao(): EventStore
}
