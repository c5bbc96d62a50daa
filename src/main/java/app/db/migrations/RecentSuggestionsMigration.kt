/*
 * Moves the schema from version 2 to 3 in two steps, and migrate runs them in this order.
 * search_history gains fromEncoding and toEncoding columns and a unique index that covers them.
 * last_suggestions becomes recent_suggestions, with a new encoding column and airportCode renamed
 * to code.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RecentSuggestionsMigration : Migration(2, 3) {
    @Suppress("LongMethod")
    private fun migrateRecentSuggestions(db: SupportSQLiteDatabase) {
        // The table is renamed first, because every later statement in this method targets
        // recent_suggestions.
        db.execSQL(
            """
            ALTER TABLE `last_suggestions`
             RENAME TO `recent_suggestions`;
            """.trimIndent(),
        )

        // Existing rows receive 'iatax' through the default, since SQLite needs a non-null default
        // to add a NOT NULL column.
        db.execSQL(
            """
            ALTER TABLE `recent_suggestions`
             ADD `encoding` TEXT NOT NULL DEFAULT 'iatax';
            """.trimIndent(),
        )

        // RENAME COLUMN is tried first; if it throws, recover rebuilds the table by copying, and
        // getOrThrow rethrows only when that rebuild fails too.
        runCatching {
            db.execSQL(
                """
                    ALTER TABLE `recent_suggestions`
                     RENAME COLUMN `airportCode` TO `code`;
                """.trimIndent(),
            )
        }.recover {
            // Rebuilds the table when RENAME COLUMN fails
            db.execSQL("CREATE TABLE 'temp' (`id` INTEGER PRIMARY KEY, `code` TEXT NOT NULL,\n `encoding` TEXT NOT NULL DEFAULT 'iatax')")
            // Existing ids are kept, airportCode values go into code, and the encoding values just
            // added are carried over.
            db.execSQL(
                """
                    INSERT INTO `temp` (`id`, `code`, `encoding`)
                     SELECT `id`, `airportCode`, `encoding`
                      FROM 'recent_suggestions'
                """.trimIndent(),
            )
            db.execSQL("DROP TABLE 'recent_suggestions'")
            db.execSQL("ALTER TABLE `temp` RENAME TO 'recent_suggestions'")
        }.getOrThrow()
    }

    private fun addSearchHistoryEncodings(db: SupportSQLiteDatabase) {
        // The old unique index is dropped before the columns are added, because its replacement
        // must include the encodings.
        db.execSQL(
            """
            DROP INDEX 
            `index_search_history_fromAirportCode_toAirportCode_dateTo_dateBack_adultsCount_childrenCount_infantsCount_cabinClass`
            ;
            """.trimIndent(),
        )

        db.execSQL(
            """
            ALTER TABLE `search_history` 
             ADD `fromEncoding` TEXT NOT NULL DEFAULT 'iatax';
             
            """.trimIndent(),
        )

        db.execSQL(
            """
            ALTER TABLE `search_history` 
             ADD `toEncoding` TEXT NOT NULL DEFAULT 'iatax';
             
            """.trimIndent(),
        )

        // With both encodings in the key, the same route and passengers under different encodings
        // count as separate entries.
        db.execSQL(
            """
            CREATE UNIQUE INDEX `search_history_idx` ON `search_history` (
                `fromAirportCode`,
                `toAirportCode`,
                `dateTo`,
                `dateBack`,
                `adultsCount`,
                `childrenCount`,
                `infantsCount`,
                `cabinClass`,
                `fromEncoding`,
                `toEncoding`
             );
            """.trimIndent(),
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        addSearchHistoryEncodings(database)
        migrateRecentSuggestions(database)
    }
}
