package app.search.pricesubs

import app.subscription.BraraRiaItem
import app.subscription.BraraRiaPart
import qg.b_2
import qg.v_2

/**
 * Every call keys subscriptions by a string search id that callers build from a SearchQuery.
 */
internal interface BraraRiaInteractor {

    fun deleteBraraRia(searchId: String, isNeedReplaceFavourite: Boolean = true): b_2

    fun isSubscribed(searchId: String): v_2<Boolean>

    fun getAllPriceSubscriptions(clearCache: Boolean = false): v_2<List<BraraRiaItem>>

    fun createBraraRia(
        searchId: String,
        parts: List<BraraRiaPart>,
        rzd: Boolean,
    ): v_2<Boolean>
}
