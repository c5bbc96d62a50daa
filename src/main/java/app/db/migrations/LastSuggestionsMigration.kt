/*
 * Moves the database from version 1 to 2 by rebuilding last_suggestions with only id and
 * airportCode: copy them into a temporary table, drop the original, then rename the copy.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class LastSuggestionsMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE 'temp' (`id` INTEGER PRIMARY KEY, `airportCode` TEXT NOT NULL)")
        database.execSQL("INSERT INTO `temp` (`id`, `airportCode`) SELECT `id`, `airportCode` FROM 'last_suggestions'")
        database.execSQL("DROP TABLE 'last_suggestions'")
        database.execSQL("ALTER TABLE `temp` RENAME TO 'last_suggestions'")
    }
}
