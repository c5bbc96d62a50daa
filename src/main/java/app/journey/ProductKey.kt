package app.journey

/**
 * A seat's type, its comfort level, by the name that the seat offers give it.
 */
data class ProductKey(val id: String)
