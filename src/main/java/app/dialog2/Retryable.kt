/*
 * Declares retry and refresh callbacks and a retry-permission check.
 */
package app.dialog2

interface Retryable {
    fun onRetry()
    fun canRetry(): Boolean
    fun onRefresh()
}
