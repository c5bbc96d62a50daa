/*
 * Declares subscription operations keyed by a search id string: creating one from route parts,
 * checking, listing and deleting. Unless callers override them, clearCache defaults to false and
 * isNeedReplaceFavourite to true.
 */
package app.search.pricesubs

import app.subscription.BraraRiaItem
import app.subscription.BraraRiaPart
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface BraraRiaInteractor {

    fun deleteBraraRia(searchId: String, isNeedReplaceFavourite: Boolean = true): Completable

    fun isSubscribed(searchId: String): Single<Boolean>

    fun getAllPriceSubscriptions(clearCache: Boolean = false): Single<List<BraraRiaItem>>

    fun createBraraRia(
        searchId: String,
        parts: List<BraraRiaPart>,
        rzd: Boolean,
    ): Single<Boolean>
}
