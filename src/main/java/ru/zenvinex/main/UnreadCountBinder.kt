/*
 * Pushes each unread count it receives into the bottom bar's unread-conversation indicator.
 */
package ru.zenvinex.main

import ru.zenvinex.bottombar.android.view.BottomBar

internal class UnreadCountBinder(private val receiver: BottomBar) : (Int) -> Unit {
    override fun invoke(count: Int) {
        receiver.setUnreadConversationCount(count)
    }
}
