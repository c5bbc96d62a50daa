/*
 * Base for the subscription analytics events: construction copies five session fields into its
 * parameters with put, and a null email is stored as empty.
 */
package analytics.vip

import analytics.tracking.AuthSession
import app.params.ReturnParams

abstract class VipSubscriptionEvent(param: AuthSession) : ReturnParams() {

    init {
        with(param) {
            put("account_id", accountId)
            put("email", email.orEmpty())
            put("source", source)
            put("date_till", dateTill)
            put("token", token)
        }
    }

}
