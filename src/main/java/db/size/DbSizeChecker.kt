/*
 * Implements SizeCheck by comparing the database file's length with a fixed limit. It returns true
 * only when the limit is reached and no report is already flagged. The flags live in the
 * companion, so all instances share them; this class only clears them, and the internal getters
 * let other code read or set them.
 */
package db.size

import app.monitoring.SizeCheck
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class DbSizeChecker(
    private val dbFile: File
) : SizeCheck {

    companion object {

        /**
         * 10 MiB, that is 10,485,760 bytes.
         */
        private const val CHECK_SIZE = 1024 * 1024 * 10L

        private var sizeExceeded = AtomicBoolean(false)
        private var checked = AtomicBoolean(false)

        internal fun getChecked() = checked

        internal fun getSizeExceeded() = sizeExceeded
    }

    private var lastSize: Long? = null

    override fun check(): Boolean {
        if (!dbFile.exists()) throw Exception("${dbFile.absolutePath} doesn't exist")
        val size: Long = dbFile.length()
        // Seeding here on the first call lets an already-set flag survive that call if the file is
        // still at the same size over the limit.
        if (lastSize == null) {
            lastSize = size
        }
        var sizeCheck: Boolean
        if (sizeExceeded.get()) {
            // Already flagged: report nothing; the flags are cleared once the size changes or drops below the limit
            sizeCheck = if (size >= CHECK_SIZE && lastSize == size) {
                false
            } else {
                sizeExceeded.set(false)
                checked.set(false)
                lastSize = size
                false
            }
        } else {
            lastSize = size
            sizeCheck = size >= CHECK_SIZE
        }
        return sizeCheck
    }
}
