package app.animal.ui

/**
 * The checked fields of a pet row, the keys of its errors map.
 */
enum class ErrorField {
    Weight,
    Length,
    Width,
    Height,
    Description,
}
