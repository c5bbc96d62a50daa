/*
 * Abstract Room database exposing its EventStore through getDao.
 */
package ru.zenvinex.analytics.data

import analytics.EventStore
import androidx.room.RoomDatabase

abstract class AnalyticsStorage : RoomDatabase() {
  abstract fun getDao(): EventStore
}
