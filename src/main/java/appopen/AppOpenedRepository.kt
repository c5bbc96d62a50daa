package appopen

import app.contract.Countable

/**
 * The app-open counter (push.appopen.PushOpenCounter) as the main screen reads it: whether this
 * launch has been counted yet, and counting it once; the notification banner's policy
 * (PushAccessPolicy) reads the same counter's count.
 */
class AppOpenedRepository(private val appOpenCounter: Countable) {

    fun isAppOpened(): Boolean = appOpenCounter.isEmpty

    fun setAppOpened() {
        appOpenCounter.reset()
    }
}
