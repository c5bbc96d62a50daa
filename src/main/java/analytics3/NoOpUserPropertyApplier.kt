/*
 * An applier whose apply leaves the Analytics instance untouched.
 */
package analytics3

import analytics.Analytics

class NoOpUserPropertyApplier : UserPropertyApplier {
    override fun Analytics.apply() {
    }
}
