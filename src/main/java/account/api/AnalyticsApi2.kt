/*
 * Sends one analytics event whose parameters arrive already serialised as a JSON string.
 */
package account.api

import io.reactivex.rxjava3.core.Completable

interface AnalyticsApi2 {
    fun sendEvent(paramsJsonString: String): Completable
}
