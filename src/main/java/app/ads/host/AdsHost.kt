/*
 * Declares an ads host contract whose defaults make an implementation a no-op: add ignores its
 * modules, isAvailable and canInit report false, and runAction just runs the action.
 */
package app.ads.host

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import app.common.SelfTyped
import app.ancillary3.AmountConverter
import analytics.AnalyticsAggregator
import app.text2.Type2

interface AdsHost {
    fun add(
        modules: Array<SelfTyped<*>>,
        placement: Type2 = Type2.Bottom,
        lifecycleOwner: LifecycleOwner? = null
    ) {}

    fun isAvailable(): Boolean = false

    fun canInit(
        application: Application,
        appearance: AmountConverter,
        behavior: AnalyticsAggregator
    ): Boolean = false

    /**
     * The action runs at once on the calling thread and its result is discarded.
     */
    fun runAction(action: () -> Any) { action() }
}
