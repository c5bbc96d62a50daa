package specialservice.view

interface SpecialServiceView {

    fun init()
    fun clear()
    fun dismiss()

    /**
     * Listeners are keyed by hashCode; removeItem takes that same key to drop one.
     */
    fun observeItem(
        hashCode: Int,
        listener: (position: Int) -> Unit
    )

    fun removeItem(hashCode: Int)

    fun showToken(token: String) = sendToken(token)

    /**
     * Registers the push token with the chat provider.
     */
    fun sendToken(token: String)

    /**
     * Opens the support chat.
     */
    fun openChat() = clear()

    /**
     * [listener] gets the number of unread chat messages until it is removed under [id].
     */
    fun addUnreadCountListener(id: Int, listener: (Int) -> Unit) = observeItem(id, listener)

    fun removeUnreadCountListener(id: Int) = removeItem(id)
}
