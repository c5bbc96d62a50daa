/*
 * Adapts a DiskLruCache to the DiskCache interface, storing each entry as two files: index 0 holds
 * metadata and index 1 holds data. Caller keys are hashed before every lookup or edit, and
 * snapshots and editors are wrapped so that each can turn into the other.
 */
package app.diskcache

import okio.Path
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import kotlinx.coroutines.CoroutineDispatcher

internal class DiskCache2(
    val maxSize: Long,
    val directory: Path,
    private val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : DiskCache {

    private val cache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        appVersion = 1,
        valueCount = 2,
        maxSize = maxSize,
        dispatcher = cleanupDispatcher,
    )

    /**
     * SHA-256 hex turns any key into 64 lowercase hex characters, so arbitrary strings become
     * valid entry names.
     */
    private fun hashKey(key: String) = key.encodeUtf8().sha256().hex()

    /**
     * Returns null when the cache has no readable entry for the hashed key.
     */
    override fun get(key: String): DiskCache.Snapshot? = cache.get(hashKey(key))?.let(DiskCache2::EntrySnapshot)

    override fun edit(key: String): DiskCache.Editor? = cache.edit(hashKey(key))?.let(DiskCache2::EntryEditor)

    override fun getFileSystem(): FileSystem = fileSystem


    private class EntrySnapshot(private val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {

        override fun getMetadata() = snapshot.file(0)

        override fun getData() = snapshot.file(1)

        /**
         * Closes this snapshot before opening an editor, and returns null if no editor can be
         * opened.
         */
        override fun openEditor() = snapshot.closeAndEdit()?.let(DiskCache2::EntryEditor)

        override fun close() = snapshot.close()
    }

    private class EntryEditor(private val editor: DiskLruCache.Editor) : DiskCache.Editor {

        override fun getMetadata() = editor.file(0)

        override fun getData() = editor.file(1)

        /**
         * Returns a snapshot of the committed entry, or null when commitAndGet yields none.
         */
        override fun commit() = editor.commitAndGet()?.let(DiskCache2::EntrySnapshot)

        override fun abort() = editor.abort()
    }
}
