package app.animal.ui

/**
 * What the person does on a pet row of the pet transport form.
 */
sealed interface UiAction
