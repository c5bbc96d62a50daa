package app.config5

/**
 * The label is nullable; callers must handle a flag without one.
 */
interface NamedFlag {
    val isLocked: Boolean
    val label: String?
}
