package app.diskcache

import java.io.IOException
import wm.e_2
import wm.i0_2
import wm.n_2

/**
 * Reports I/O errors to onException instead of throwing them; after the first failure, later
 * writes are dropped.
 */
internal class FaultHidingSink(
    delegate: i0_2,
    private val onException: (IOException) -> Unit,
) : n_2(delegate) {

    private var failed = false

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun v1(source: e_2, byteCount: Long) {
        // The bytes are still consumed from source, so the caller's write appears to complete.
        if (failed) {
            source.skip(byteCount)
            return
        }

        try {
            super.v1(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
