package app.monitoring

/**
 * A check of a stored file's size; true when the size calls for action.
 */
interface SizeCheck {
    fun check(): Boolean
}
