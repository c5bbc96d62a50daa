package account.paymentcard

import qg.j_2

interface AddCardRouter {
    fun completeRequest(requestId: Int)
    /**
     * The view model acts on an emitted value only when it equals 1.
     */
    fun observeCardRemoval(): j_2<Int>
    fun showNoConnection()
}
