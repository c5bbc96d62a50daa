package analytics3

import analytics.Analytics

/**
 * Declared as an extension member, so implementations run with Analytics as receiver.
 */
interface UserPropertyApplier {
    /**
     * Applies user properties to this analytics instance.
     */
    fun Analytics.apply()
}
