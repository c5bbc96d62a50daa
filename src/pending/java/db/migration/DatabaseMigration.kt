package db.migration

import o7.g_2

abstract class DatabaseMigration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    abstract fun migrate(database: g_2)
}
