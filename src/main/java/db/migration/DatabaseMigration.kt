/*
 * Base type for one schema migration step from startVersion to endVersion, carried out by migrate
 * on the open database.
 */
package db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class DatabaseMigration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    abstract fun migrate(database: SupportSQLiteDatabase)
}
