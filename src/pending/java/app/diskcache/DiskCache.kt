/*
 * Declares a disk cache keyed by strings, where each entry has a data path and a metadata path. A
 * snapshot gives read access to an entry and can open an editor on it. An editor exposes the same
 * paths for writing and then either commits, which may return a snapshot or null, or aborts. The
 * builder derives a maximum size from the disk that holds the directory and passes it to
 * DiskCache2, together with the file system and the IO dispatcher for cleanup.
 */
package app.diskcache

import android.os.StatFs
import java.io.Closeable
import java.io.File
import java.io.IOException
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

interface DiskCache {
    fun getFileSystem(): FileSystem

    @Throws(IOException::class)
    fun get(key: String): Snapshot?

    @Throws(IOException::class)
    fun edit(key: String): Editor?

    interface Snapshot : Closeable {
        fun getData(): Path
        fun getMetadata(): Path

        @Throws(IOException::class)
        fun openEditor(): Editor?
    }

    interface Editor {
        @Throws(IOException::class)
        fun getData(): Path

        @Throws(IOException::class)
        fun getMetadata(): Path

        @Throws(IOException::class)
        fun commit(): Snapshot?

        @Throws(IOException::class)
        fun abort()
    }

    class DiskCacheBuilder {
        private var fileSystem = FileSystem.SYSTEM
        private var directory: Path? = null
        private var minimumSize = 10 * 1024 * 1024L // 10 MB
        private var maximumSize: Long = 250 * 1024 * 1024L // 250 MB
        private var sizePercent = 0.02 // 2% of the total disk size
        private var fixedSize = 0L // Used when sizePercent is not positive
        private var ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        fun setDirectory(directory: Path): DiskCacheBuilder = apply {
            this.directory = directory
        }

        fun directory(directory: File): DiskCacheBuilder = setDirectory(directory.toOkioPath())

        fun build(): DiskCache {
            // A directory must be set before build is called; otherwise checkNotNull throws
            // IllegalStateException.
            val directory = checkNotNull(directory) { "directory == null" }
            val size = when {
                // The size is the disk's total bytes times sizePercent, clamped to the 10–250 MB
                // range. For example, 2% of 64 GB is about 1.28 GB, which becomes 250 MB, while 2%
                // of 256 MB is about 5 MB, which becomes 10 MB.
                sizePercent > 0 -> {
                    try {
                        val directoryFile = directory.toFile()
                        directoryFile.mkdir()
                        val statFs = StatFs(directoryFile.absolutePath)
                        (sizePercent * statFs.blockCountLong * statFs.blockSizeLong).toLong()
                            .coerceIn(minimumSize, maximumSize)
                    } catch (e: Exception) {
                        // Any exception while creating the directory or reading disk statistics
                        // leaves the cache at the 10 MB minimum.
                        minimumSize
                    }
                }
                else -> fixedSize
            }

            return DiskCache2(
                maxSize = size,
                directory = directory,
                fileSystem = fileSystem,
                cleanupDispatcher = ioDispatcher
            )
        }
    }
}
