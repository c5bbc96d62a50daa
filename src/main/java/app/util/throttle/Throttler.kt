/*
 * Contract for limiting how many calls proceed within a time window.
 */
package app.util.throttle

interface Throttler {

    @Throws(InterruptedException::class)
    fun throttle(maxRetryCount: Int, maxRetryTime: Long)
}
