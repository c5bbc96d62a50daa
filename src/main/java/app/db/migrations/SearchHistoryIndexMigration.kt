/*
 * Moves the schema from version 3 to 4 by rebuilding search_history. The childrenCount and
 * infantsCount columns are replaced with a single childrenAges text column. Every old row is read
 * into memory and converted, then written into a temporary table inside one transaction. That
 * table then replaces the original and gets a new unique index that includes childrenAges.
 */
package app.db.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SearchHistoryIndexMigration : Migration(3, 4) {
    @Suppress("LongMethod")
    private fun rebuildSearchHistoryTable(db: SupportSQLiteDatabase) {
        // Removes any temp table left over, so the CREATE TABLE below cannot fail on an existing
        // name.
        db.execSQL("DROP TABLE IF EXISTS 'temp'")

        // The new schema keeps every old column except the two counts, which childrenAges
        // replaces; dateBack defaults to an empty string.
        val createQuery = """
            CREATE TABLE 'temp' (
            `id` INTEGER PRIMARY KEY, 
            `fromAirportCode` TEXT NOT NULL,
             `toAirportCode` TEXT NOT NULL,
             `dateTo` TEXT NOT NULL,
             `dateBack` TEXT NOT NULL DEFAULT '',
             `adultsCount` INTEGER NOT NULL,
             `cabinClass` TEXT NOT NULL,
             `fromEncoding` TEXT NOT NULL DEFAULT 'iatax',
             `toEncoding` TEXT NOT NULL DEFAULT 'iatax',
             `childrenAges` TEXT NOT NULL 
             )
        """.trimIndent()

        db.execSQL(createQuery)

        // Rows are collected in full before any insert, so the cursor is closed before the
        // transaction starts.
        val rows = mutableListOf<ContentValues>()
        val cursor = db.query("select * from search_history")
        cursor.use {
            // On an empty table moveToFirst returns false, and the table is rebuilt with no rows.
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
                    val infantsCount = cursor.getInt(cursor.getColumnIndex("infantsCount"))
                    val childrenCount = cursor.getInt(cursor.getColumnIndex("childrenCount"))
                    // Each child is stored with age 7, each infant with age 0
                    val childrenAges = buildList {
                        repeat(childrenCount) { add(7) }
                        repeat(infantsCount) { add(0) }
                    }.joinToString(",")

                    rows.add(
                        ContentValues().apply {
                            // Old ids are copied as they are, so each row keeps its identity in
                            // the rebuilt table.
                            put("id", id)
                            put("fromAirportCode", fromAirportCode)
                            put("toAirportCode", toAirportCode)
                            put("dateTo", dateTo)
                            put("dateBack", dateBack)
                            put("adultsCount", adultsCount)
                            put("cabinClass", cabinClass)
                            put("fromEncoding", fromEncoding)
                            put("toEncoding", toEncoding)
                            put("childrenAges", childrenAges)
                        },
                    )
                } while (cursor.moveToNext())
            }
        }

        // All inserts commit together or none do. CONFLICT_REPLACE lets a repeated id overwrite
        // the earlier row instead of aborting.
        try {
            db.beginTransaction()
            rows.forEach {
                db.insert("temp", SQLiteDatabase.CONFLICT_REPLACE, it)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            throw e
        } finally {
            db.endTransaction()
        }
        // The original is dropped only after the copy has committed, and the copy then takes its
        // name.
        db.execSQL("DROP TABLE 'search_history'")
        db.execSQL("ALTER TABLE `temp` RENAME TO 'search_history'")
        // The counts are gone, so the unique key now uses childrenAges alongside the route, dates,
        // adults, cabin and encodings.
        db.execSQL(
            """
            CREATE UNIQUE INDEX `search_history_idx` ON `search_history` (
                `fromAirportCode`,
                `toAirportCode`,
                `dateTo`,
                `dateBack`,
                `adultsCount`,
                `cabinClass`,
                `fromEncoding`,
                `toEncoding`,
                `childrenAges`
             );
            """.trimIndent(),
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        rebuildSearchHistoryTable(database)
    }
}
