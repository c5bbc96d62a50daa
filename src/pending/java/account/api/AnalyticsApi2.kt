package account.api

import qg.b_2

interface AnalyticsApi2 {
    /**
     * The event arrives as an already serialised JSON string, not a model.
     */
    fun sendEvent(paramsJsonString: String): b_2
}
