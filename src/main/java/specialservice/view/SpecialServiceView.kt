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

    fun showToken(token: String)
}
