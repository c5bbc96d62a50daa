package app.config5

/**
 * Two read-only flags; the interface defines no relation between them.
 */
interface BooleanOptions {
    val isSelected: Boolean
    val isRemovable: Boolean
}
