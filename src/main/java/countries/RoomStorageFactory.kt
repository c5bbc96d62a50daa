/*
 * Prepares and opens the bundled Room database whose file name carries the version code.
 * createStorage first deletes older database files from the database directory, then copies the
 * packaged asset into the current file, and only then builds Room on it so Room opens the copied
 * data. Example: version 42 gives local_42.db, and a leftover local_41.db or places.db is removed.
 */
package countries

import android.content.Context
import app.ui.AssetUtils
import java.io.File
import ru.zenvinex.suggests.android.data.room.RoomStorage
import suggests.StorageFactory
import androidx.room.Room

class RoomStorageFactory(
    private val versionCode: Int
) : StorageFactory {
    override fun createStorage(context: Context): RoomStorage {
        val dbName = String.format(LOCAL_DB_NAME, versionCode)

        deleteOldDatabases(context, dbName)
        copyBundledDatabase(context, dbName)

        return Room.databaseBuilder(
            context,
            RoomStorage::class.java,
            dbName
        ).build()
    }

    private fun copyBundledDatabase(context: Context, dbName: String) {
        val dbFile = context.getDatabasePath(dbName)
        // Creates the databases directory if missing, so the asset copy has somewhere to write.
        dbFile.parentFile?.mkdirs()

        AssetUtils.copyAssetToFile(
            context = context,
            inputDir = "local_db/",
            inputName = "local.db",
            outputDir = dbFile.path.removeSuffix("/$dbName"),
            outputName = dbName
        )
    }

    private fun deleteOldDatabases(context: Context, currentDbName: String) {
        val dir = context.getDatabasePath(currentDbName).parent ?: return

        // walk() is recursive, so matching files in subdirectories are deleted too.
        File(dir).walk()
            .filter { it.isOldDatabaseFile(currentDbName) }
            .forEach { it.delete() }
    }

    private fun File.isOldDatabaseFile(currentDbName: String): Boolean =
        (name.startsWith("local") || name.startsWith("places"))
                && name != currentDbName
                && name.endsWith(".db")

    companion object {
        private const val LOCAL_DB_NAME = "local_%d.db"
    }
}
