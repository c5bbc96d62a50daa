package ru.zenvinex.feature_cyrovia.data.network.model

import ru.zenvinex.api.booking.model.prebooking.PayState

/**
 * The payment of an ancillary order: the state the payment reached.
 */
class PayOperationJson(
    val payState: String?,
) {
    fun isSuccess(): Boolean = payState == PayState.AUTHORIZE.key
}
