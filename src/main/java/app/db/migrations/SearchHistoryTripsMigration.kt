/*
 * Moves the schema from version 4 to 5 by splitting each search_history row into a smaller history
 * row and one or two trip rows. Each trip row holds a date and a departure and arrival code with
 * their encodings. All old rows are loaded first, and a query hash is computed for each history
 * id. Then search_history_new and trip_search_history are created and filled in one transaction.
 * Finally search_history_new replaces search_history and gets a unique index on the hash alone.
 */
package app.db.migrations

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import storage.FavouriteSubscriptionStorage

@Suppress("LongMethod")
class SearchHistoryTripsMigration : Migration(4, 5) {
    /**
     * Used only for calculateQueryHashes, whose result is looked up by history id.
     */
    private val queryHashCalculator = FavouriteSubscriptionStorage()

    private fun createNewSearchHistoryTable(database: SupportSQLiteDatabase) {
        // Clears any table left over, so the CREATE below starts from an empty table.
        database.execSQL("DROP TABLE IF EXISTS 'search_history_new'")
        // Route and date columns move to trip_search_history; only passenger data and the hash
        // stay here.
        val createQuery = """
            CREATE TABLE 'search_history_new' (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT,
                `searchQueryHash` TEXT NOT NULL,
                `adultsCount` INTEGER NOT NULL,
                `cabinClass` TEXT NOT NULL,
                `childrenAges` TEXT NOT NULL
            )
        """.trimIndent()
        database.execSQL(createQuery)
    }

    private fun createTripSearchHistoryTable(database: SupportSQLiteDatabase) {
        // Each history entry can have several trips, numbered by tripIndex and keyed by the pair.
        // The foreign key names search_history, so after the rename it refers to the new table,
        // and deleting a history row removes its trips.
        val createQuery = """
            CREATE TABLE 'trip_search_history' (
                `searchHistoryId` INTEGER NOT NULL,
                `tripIndex` INTEGER NOT NULL,
                `date` TEXT NOT NULL,
                `departureLocationCode` TEXT NOT NULL,
                `arrivalLocationCode` TEXT NOT NULL,
                `departureCodeEncoding` TEXT NOT NULL DEFAULT 'iatax',
                `arrivalCodeEncoding` TEXT NOT NULL DEFAULT 'iatax',
                 PRIMARY KEY (`searchHistoryId`, `tripIndex`),
                 CONSTRAINT fk_search_history_id
                   FOREIGN KEY (`searchHistoryId`)
                   REFERENCES 'search_history'(`id`)
                   ON DELETE CASCADE
            )
        """.trimIndent()
        database.execSQL(createQuery)
    }

    @SuppressLint("Range")
    private fun loadSearchHistoryRows(database: SupportSQLiteDatabase): Pair<List<ContentValues>, List<ContentValues>> {
        val searchHistoryRows = mutableListOf<ContentValues>()
        val tripsRows = mutableListOf<ContentValues>()
        val cursor = database.query("SELECT * FROM search_history")
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex("id"))
                    val fromAirportCode = cursor.getString(cursor.getColumnIndex("fromAirportCode"))
                    val toAirportCode = cursor.getString(cursor.getColumnIndex("toAirportCode"))
                    val dateTo = cursor.getString(cursor.getColumnIndex("dateTo"))
                    val dateBack = cursor.getString(cursor.getColumnIndex("dateBack"))
                    val adultsCount = cursor.getInt(cursor.getColumnIndex("adultsCount"))
                    val cabinClass = cursor.getString(cursor.getColumnIndex("cabinClass"))
                    val fromEncoding = cursor.getString(cursor.getColumnIndex("fromEncoding"))
                    val toEncoding = cursor.getString(cursor.getColumnIndex("toEncoding"))
                    val childrenAges = cursor.getString(cursor.getColumnIndex("childrenAges"))
                    tripsRows.add(
                        ContentValues().apply {
                            put("searchHistoryId", id)
                            // Index 0 is the outbound leg, built from dateTo and the from-to codes
                            // as stored.
                            put("tripIndex", 0)
                            put("date", dateTo)
                            put("departureLocationCode", fromAirportCode)
                            put("arrivalLocationCode", toAirportCode)
                            put("departureCodeEncoding", fromEncoding)
                            put("arrivalCodeEncoding", toEncoding)
                        },
                    )
                    // When dateBack is present, a second trip with index 1 reverses codes and
                    // encodings; for example, A to B on dateTo and B to A on dateBack. An empty
                    // dateBack yields a single trip.
                    if (dateBack.isNotEmpty()) {
                        tripsRows.add(
                            ContentValues().apply {
                                put("searchHistoryId", id)
                                put("tripIndex", 1)
                                put("date", dateBack)
                                put("departureLocationCode", toAirportCode)
                                put("arrivalLocationCode", fromAirportCode)
                                put("departureCodeEncoding", toEncoding)
                                put("arrivalCodeEncoding", fromEncoding)
                            },
                        )
                    }
                    searchHistoryRows.add(
                        ContentValues().apply {
                            put("id", id)
                            put("adultsCount", adultsCount)
                            put("cabinClass", cabinClass)
                            put("childrenAges", childrenAges)
                        },
                    )
                } while (cursor.moveToNext())
            }
        }
        // Hashes are computed from both lists together, so each hash reflects the passenger data
        // and every trip of that id.
        val queryHashes = queryHashCalculator.calculateQueryHashes(
            rowsSearchHistory = searchHistoryRows,
            rowsTrips = tripsRows,
        )

        searchHistoryRows.forEach {
            // A missing or non-Int id is looked up under -1.
            val id = it["id"] as? Int
            it.put("searchQueryHash", queryHashes[id ?: -1])
        }
        return Pair(searchHistoryRows, tripsRows)
    }

    private fun rebuildSearchHistory(database: SupportSQLiteDatabase) {
        // trip_search_history cascades deletes from search_history, and the old search_history is
        // dropped after the trips are inserted. Foreign keys are switched off across that sequence
        // and back on at the end.
        database.execSQL("PRAGMA foreign_keys=off")
        // Rows must be read before the new tables exist, while the old search_history still holds
        // its original columns.
        val (searchHistoryRows, tripsRows) = loadSearchHistoryRows(database)

        createNewSearchHistoryTable(database)
        createTripSearchHistoryTable(database)

        try {
            database.beginTransaction()
            // Trip rows are inserted first; they carry the old ids, which the history rows below
            // keep as well.
            tripsRows.forEach {
                database.insert("trip_search_history", SQLiteDatabase.CONFLICT_REPLACE, it)
            }
            searchHistoryRows.forEach {
                database.insert("search_history_new", SQLiteDatabase.CONFLICT_REPLACE, it)
            }
            // Both inserts commit together; on failure endTransaction in finally rolls back both.
            database.setTransactionSuccessful()
        } catch (exception: Exception) {
            // Failures propagate; endTransaction rolls back the unfinished transaction
            throw exception
        } finally {
            database.endTransaction()
        }
        database.execSQL("DROP TABLE 'search_history'")
        database.execSQL("ALTER TABLE `search_history_new` RENAME TO 'search_history'")
        // The old composite index is replaced by a unique index on searchQueryHash alone.
        database.execSQL("CREATE UNIQUE INDEX `search_history_idx` ON `search_history` (`searchQueryHash`)")
        database.execSQL("PRAGMA foreign_keys=on")
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        rebuildSearchHistory(database)
    }
}
