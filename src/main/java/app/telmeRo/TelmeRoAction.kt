package app.telmeRo

/**
 * What the mileage card editor is asked to do, and what it answers with.
 */
enum class TelmeRoAction {
    CREATE,
    EDIT,
    DELETE,
}
