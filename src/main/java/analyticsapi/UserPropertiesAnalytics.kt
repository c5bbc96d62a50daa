package analyticsapi

import io.reactivex.rxjava3.core.Observable

/**
 * The user properties that analytics reports with its events: they are set here and every change
 * is emitted as the whole current set.
 */
interface UserPropertiesAnalytics {

    fun setUserProperties(properties: Map<String, Any?>)

    fun observeChanges(): Observable<Map<String, Any?>>
}
