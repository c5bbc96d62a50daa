/*
 * Reports social-network login steps as analytics events and implements SocialAuthListener. Each
 * of the four callbacks sends a full event and then a simple variant built from the same
 * arguments, both through the helpers inherited from BaseAnalytics. No state is kept, and null
 * network names or IDs are passed on unchanged.
 */
package app.account.analytics

import analytics.tracking.BaseAnalytics
import altevo.SocialAuthListener
import analytics.logging.AnalyticsEventLogger
import socialevents.SocialAccountLinkedEvent
import socialevents.SocialAccountLinkedSimpleEvent
import socialevents.SocialAccountSelectedEvent
import socialevents.SocialAccountSelectedSimpleEvent
import socialevents.SocialEmailEnteredEvent
import socialevents.SocialEmailEnteredSimpleEvent
import socialevents.SocialEmailMismatchEvent
import socialevents.SocialEmailMismatchSimpleEvent

class SocialNetworkAnalytics (
    analyticsEventLogger: AnalyticsEventLogger
): BaseAnalytics(analyticsEventLogger), SocialAuthListener {

    /**
     * The full event is sent before the simple one. Both carry the same nullable network and
     * accountId.
     */
    override fun onSocialAccountLinked(socialNetwork: String?, accountId: String?) {
        logEvent(
            SocialAccountLinkedEvent(socialNetwork, accountId)
        )

        logSimpleEvent(
            SocialAccountLinkedSimpleEvent(socialNetwork, accountId)
        )
    }

    override fun onSocialEmailEntered(socialNetwork: String?, email: String?) {
        logEvent(
            SocialEmailEnteredEvent(socialNetwork, email)
        )

        logSimpleEvent(
            SocialEmailEnteredSimpleEvent(socialNetwork, email)
        )
    }

    /**
     * Both the typed email and the email received from the network go into both events, so either
     * may be null in the payload.
     */
    override fun onSocialEmailMismatch(
        socialNetwork: String?,
        inputEmail: String?,
        receivedEmail: String?
    ) {
        logEvent(
            SocialEmailMismatchEvent(socialNetwork, inputEmail, receivedEmail)
        )

        logSimpleEvent(
            SocialEmailMismatchSimpleEvent(socialNetwork, inputEmail, receivedEmail)
        )
    }

    override fun onSocialAccountSelected(socialNetwork: String?, accountId: String?) {
        logEvent(
            SocialAccountSelectedEvent(socialNetwork, accountId)
        )

        logSimpleEvent(
            SocialAccountSelectedSimpleEvent(socialNetwork, accountId)
        )
    }

}
