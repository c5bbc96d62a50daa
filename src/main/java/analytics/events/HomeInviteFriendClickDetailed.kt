/*
 * Declares the same "home.invite_friend.click" label as HomeInviteFriendClick, but on ReturnParams
 * instead of SearchParams.
 */
package analytics.events

import app.params.ReturnParams

internal class HomeInviteFriendClickDetailed : ReturnParams() {
    override val label: String
        get() = "home.invite_friend.click"
}
