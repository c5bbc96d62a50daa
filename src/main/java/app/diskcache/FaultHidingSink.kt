/*
 * Wraps an okio sink so that I/O failures are passed to a callback instead of being thrown to the
 * caller.
 */
package app.diskcache

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.ForwardingSink

internal class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    /**
     * Set by the first failure of any call; it only affects later writes, not close or flush.
     */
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

    /**
     * Once a failure has happened, later writes still consume byteCount bytes from the source
     * buffer but send nothing to the delegate.
     */
    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
