/*
 * Declares the "main_screen.invite_friend.tap" event on SearchParams, with no parameters of its
 * own.
 */
package analytics.events

import app.params.SearchParams

internal class MainScreenInviteFriendTap : SearchParams() {
    override val label: String
        get() = "main_screen.invite_friend.tap"
}
