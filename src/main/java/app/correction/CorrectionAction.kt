package app.correction

/**
 * What the person does on a passenger row of the correction form.
 */
sealed interface CorrectionAction
