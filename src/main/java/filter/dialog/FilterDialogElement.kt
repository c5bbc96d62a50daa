package filter.dialog

/**
 * Common type for rows of a filter dialog: every row has a display name, and T is the payload type
 * carried by items.
 */
sealed interface FilterDialogElement<out T> {

    val name: String
}
