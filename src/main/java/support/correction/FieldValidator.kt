/*
 * Checks one correction passenger item and reports EMPTY_FIELD for each requested field that is
 * unset: no correction field, a null or empty description, or no uploaded files for its uploader
 * id.
 */
package support.correction

import app.correction.CorrectionPassengerUiModel
import app.correction.ErrorField
import fileuploader.FileUploader
import form.ValidationError

object FieldValidator {
    // The first value is true when none of the checked fields has an error.
    fun validateFields(model: CorrectionPassengerUiModel,
        delegate: FileUploader,
        vararg fields: ErrorField = ErrorField.entries.toTypedArray()): Pair<Boolean, Map<ErrorField, ValidationError?>> {
        var hasValidErr = true
        // Every requested field gets a map entry, null when valid; by default all ErrorField
        // entries are checked. The flag turns false at the first error and stays false.
        return fields.associateWith {
            val error = when (it) {
                ErrorField.Field -> if (model.correctionField == null) ValidationError.EMPTY_FIELD else null
                ErrorField.Description -> if (model.description.isNullOrEmpty()) {
                    ValidationError.EMPTY_FIELD
                } else {
                    null
                }

                ErrorField.Uploader -> if (delegate.getFiles(model.uploaderId).isEmpty()) ValidationError.EMPTY_FIELD else null
            }
            if (!hasValidErr || error != null) hasValidErr = false
            error
        }.let { hasValidErr to it }
    }
}
