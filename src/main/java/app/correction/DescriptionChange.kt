/*
 * A payload with the new non-null description, emitted only when it differs.
 */
package app.correction

class DescriptionChange(val description: String) : CorrectionChange
