/*
 * Guards a named resource with a per-name in-process ReentrantLock and, optionally, an exclusive
 * lock on name.lck inside lockDir for other processes. Instances with the same name share one
 * thread lock through the companion map. Calls must be paired: lock, then unlock from the same
 * thread. Unlock closes the channel, which frees the file lock, before it frees the thread lock.
 */
package app.sqlite

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal class CrossProcessLock(
    name: String,
    lockDir: File?,
    private val processLock: Boolean,
) {
    private val lockFile = if (lockDir != null) File(lockDir, "$name.lck") else null
    private val threadLock = getOrCreateLock(name)
    private var lockChannel: FileChannel? = null

    fun lock(processLock: Boolean = this.processLock) {
        threadLock.lock()
        if (processLock) {
            try {
                // Without a directory, the IOException thrown here is caught below, leaving only
                // the thread lock held.
                val file = lockFile ?: throw IOException("No lock directory was provided.")
                file.parentFile?.mkdirs()
                val fileChannel = FileOutputStream(file).channel
                try {
                    fileChannel.lock()
                } catch (e: IOException) {
                    try {
                        fileChannel.close()
                    } catch (_: IOException) {
                    }
                    throw e
                }
                lockChannel = fileChannel
            } catch (e: IOException) {
                // File locking failures are swallowed, and the caller still holds the thread lock.
                lockChannel = null
            }
        }
    }

    fun unlock() {
        try {
            lockChannel?.close()
        } catch (_: IOException) {
        }
        threadLock.unlock()
    }

    companion object {
        private const val TAG = "SupportSQLiteLock"
        /**
         * Entries are never removed, so one lock per distinct name lives for the whole process.
         */
        private val locks: MutableMap<String, Lock> = HashMap()

        private fun getOrCreateLock(key: String): Lock {
            synchronized(locks) {
                var lock = locks[key]
                if (lock == null) {
                    lock = ReentrantLock()
                    locks[key] = lock
                }
                return lock
            }
        }
    }
}
