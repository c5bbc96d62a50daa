/*
 * Declares two navigation callbacks: going back and retrying.
 */
package altevo

interface SimpleListener {
    fun onBack()
    fun onRetry()
}
