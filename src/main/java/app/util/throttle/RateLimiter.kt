/*
 * Blocks callers so that at most a given count of calls start within a sliding time window. It
 * keeps one shared timestamp queue, resized to that count on every call.
 */
package app.util.throttle

import android.os.SystemClock
import java.util.ArrayDeque

object RateLimiter : Throttler {

    private val timestamps = ArrayDeque<Long>()

    @Synchronized
    private fun resizeWindow(maxRequest: Int) {
        if (maxRequest == timestamps.size) {
            return
        }
        // New slots are filled with 0 at the front, so they count as old calls; shrinking drops
        // the oldest entries first.
        if (maxRequest > timestamps.size) {
            for (i in 0 until maxRequest - timestamps.size) {
                timestamps.addFirst(0)
            }
        } else {
            for (i in 0 until timestamps.size - maxRequest) {
                timestamps.removeFirst()
            }
        }
    }

    /**
     * Allows max [maxRetryCount] request in [maxRetryTime] ms window.
     * Current thread block if limit will be exceeded.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    override fun throttle(maxRetryCount: Int, maxRetryTime: Long) {
        resizeWindow(maxRetryCount)

        val now = SystemClock.elapsedRealtime()
        timestamps.addLast(now)
        val fired = timestamps.removeFirst()

        // Example: count 3, window 1000, queue [100, 400, 700], now 900. The entry 100 is removed,
        // so the delta is 1000 - 800 = 200 and the thread sleeps 200 ms. It sleeps while holding
        // the lock, so other callers wait as well.
        val timeDelta = maxRetryTime - (now - fired)
        if (timeDelta > 0) {
            Thread.sleep(timeDelta)
        }
    }
}
