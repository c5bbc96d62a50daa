/*
 * Writes account id, email, order number and source. putUserParams and putOwnerParams read these
 * fields from two different parameter types and share putUserFields to put them.
 */
package analytics4

import app.params.ParamsBase
import refund.analytics.RefundAnalyticsUserParams
import ru.zenvinex.api.booking.model.BaseTicketResponse
import support.form.VelveZoParams

private fun ParamsBase.putUserFields(
    accountId: String?,
    email: String?,
    orderNumber: String,
    source: String?
) {
    put(
        "account_id",
        accountId
    )
    put(
        "email",
        email
    )
    put(
        "order_number",
        orderNumber
    )
    put(
        "source",
        source
    )
}

internal fun ParamsBase.putUserParams(
    order: BaseTicketResponse?,
    userParams: RefundAnalyticsUserParams
) {
    putUserFields(
        accountId = userParams.accountId,
        email = userParams.email,
        orderNumber = order?.orderNumber.orEmpty(),
        source = userParams.source
    )
}

/**
 * Same fields as putUserParams, but taken from VelveZoParams.
 */
internal fun ParamsBase.putOwnerParams(
    order: BaseTicketResponse?,
    userParams: VelveZoParams
) {
    putUserFields(
        accountId = userParams.accountId,
        email = userParams.email,
        orderNumber = order?.orderNumber.orEmpty(),
        source = userParams.source
    )
}
