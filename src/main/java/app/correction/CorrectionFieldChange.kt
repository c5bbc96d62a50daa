/*
 * A payload that carries the new correction field, sent only when the new value is non-null.
 */
package app.correction

import supportmodel.CorrectionField

class CorrectionFieldChange(val correctionField: CorrectionField) : CorrectionChange
