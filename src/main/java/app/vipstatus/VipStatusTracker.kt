/*
 * Reports VIP status analytics by building one AuthSession from the current account and the passed
 * expiry date and token. Each public method sends that session through a different
 * ParamActionListener callback.
 */
package app.vipstatus

import account.AccountView
import analytics.tracking.AuthSession
import analytics2.ExitAction
import analytics2.ParamActionListener
import java.util.Date

class VipStatusTracker(
    private val vipAnalytics: ParamActionListener,
    private val account: AccountView
) {

    /**
     * A blank account id becomes null, the email field takes account.getBirthDate(), and the
     * source is always "account".
     */
    private fun buildEvent(dateTill: Date?, token: String?): AuthSession {
        return AuthSession(
            accountId = account.getAccountId().takeIf(String::isNotBlank),
            token = token,
            email = account.getBirthDate(),
            source = "account", dateTill = dateTill
        )
    }

    /**
     * Sent as the cleared callback. trackEventWithAction adds the exit action, and
     * trackEventDirect sends the shown callback.
     */
    fun trackEvent(dateTill: Date?, token: String?) {
        vipAnalytics.onParamCleared(buildEvent(dateTill, token))
    }

    fun trackEventWithAction(dateTill: Date?, token: String?, action: ExitAction) {
        vipAnalytics.onParamAction(buildEvent(dateTill, token), action)
    }

    fun trackEventDirect(dateTill: Date?, token: String?) {
        vipAnalytics.onParamShown(buildEvent(dateTill, token))
    }
}
