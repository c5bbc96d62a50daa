package app.journey

/**
 * A seat's type, its comfort level, by the name that the seat offers give it.
 */
data class ProductKey(val id: String) {
    /** The name that the seat map's price legend shows for the type: the offers' own name. */
    val title: String
        get() = id
}
