package model

/** Whether the passenger screen adds a new passenger to the notebook or edits a saved one. */
enum class PassengerEditMode {
    ADDING,
    EDITING,
}
