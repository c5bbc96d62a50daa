package app.compose.lambda

/**
 * Represents an extended boolean state supporting an additional "indeterminate" value.
 * Useful for checkboxes or toggles where the state may be neither fully on nor off.
 */
enum class TriState { On, Off, Indeterminate }
