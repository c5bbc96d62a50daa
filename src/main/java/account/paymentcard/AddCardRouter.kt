/*
 * Declares the navigation callbacks used by the add-card screen.
 */
package account.paymentcard

import io.reactivex.rxjava3.core.Maybe

interface AddCardRouter {
    fun completeRequest(requestId: Int)
    fun observeCardRemoval(): Maybe<Int>
    fun showNoConnection()
}
