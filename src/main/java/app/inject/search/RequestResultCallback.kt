package app.inject.search

import app.navigation.ResultNavigator
import suggest.SuggestItem

/**
 * Implementation of [ResultCallback] which passes the result for [requestId]
 * to a [ResultNavigator].
 *
 * @param router navigator that receives the result
 */
class RequestResultCallback(
        private val requestId: Int,
        private val router: ResultNavigator
) : SearchOrder {

    override fun onResult(result: SuggestItem?) {
        if (result != null) {
            router.setResult(requestId, result)
        } else {
            // A null result never goes through setResult; hasResult receives the request id with
            // null instead.
            router.hasResult(requestId, null)
        }
    }

}
