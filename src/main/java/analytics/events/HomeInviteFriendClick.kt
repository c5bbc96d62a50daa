/*
 * Declares the analytics event labelled "home.invite_friend.click" on SearchParams, with no
 * parameters of its own.
 */
package analytics.events

import app.params.SearchParams

internal class HomeInviteFriendClick : SearchParams() {
    override val label: String
        get() = "home.invite_friend.click"
}
