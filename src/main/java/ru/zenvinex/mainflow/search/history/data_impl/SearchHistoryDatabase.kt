/*
 * Keeps recent flight and hotel searches and recent suggestions in one Room database file,
 * search_history, which getDatabase opens once per process. Callers reach the rows through the
 * three data access objects. The legs of a flight search sit in their own table, keyed to the
 * search row.
 */
package ru.zenvinex.mainflow.search.history.data_impl

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.migrations.SearchHistoryTripsMigration
import ru.zenvinex.mainflow.search.history.data_impl.entity.HotelsSearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.SearchHistoryEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.SuggestionEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.TripSearchHistoryEntity
import search.store.HotelsSearchHistory
import search.store.SearchHistoryWriter
import search.store.SuggestionStore

/**
 * The local store of recent flight and hotel searches and recent suggestions; SearchHistoryDatabase_Impl
 * creates its tables (schema version 5).
 */
@Database(
    entities = [
        HotelsSearchHistoryEntity::class,
        SearchHistoryEntity::class,
        TripSearchHistoryEntity::class,
        SuggestionEntity::class,
    ],
    version = 5,
)
abstract class SearchHistoryDatabase : RoomDatabase() {

    abstract fun hotelsHistoryItemDao(): HotelsSearchHistory

    abstract fun searchHistoryDao(): SearchHistoryWriter

    abstract fun suggestionDao(): SuggestionStore

    /** Empties the four tables in one transaction. */
    override fun clearAllTables() {
        runInTransaction {
            // These names must match the entities' tableName values. A missing table makes its
            // DELETE throw, and runInTransaction then ends the transaction without marking it
            // successful, so no table is emptied.
            listOf("trip_search_history", "search_history", "hotels_search_history", "recent_suggestions")
                .forEach { openHelper.writableDatabase.execSQL("DELETE FROM `$it`") }
        }
    }

    companion object {
        /**
         * Volatile, so a thread that reads instance outside the lock sees the database another
         * thread stored. getDatabase checks it again under the lock, so two threads that both saw
         * null open only one database.
         */
        @Volatile
        private var instance: SearchHistoryDatabase? = null

        /** The app's one search history database, opened on first use. */
        fun getDatabase(context: Context): SearchHistoryDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    SearchHistoryDatabase::class.java,
                    "search_history",
                ).addMigrations(SearchHistoryTripsMigration()).build().also { instance = it }
            }
    }
}
