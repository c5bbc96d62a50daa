/*
 * Checks an animal form model's four dimensions and its description, and returns an overall
 * verdict together with a per-field error map.
 */
package zalraria

import app.animal.ui.AnimalUiModel
import app.animal.ui.ErrorField
import form.ValidationError
import ru.zenvinex.core.main.utils.isNotNullOrEmpty

object FieldValidator {

    /**
     * Null counts as an empty field and only values above 999 are too large, so 1000 yields
     * MORE_THAN_3 while 999 passes.
     */
    private fun validateNumber(value: Int?): ValidationError? =
        when {
            value == null -> ValidationError.EMPTY_FIELD
            value > 999   -> ValidationError.MORE_THAN_3
            else          -> null
        }

    fun validate(
        model: AnimalUiModel,
        fields: Array<ErrorField> = ErrorField.entries.toTypedArray(),
    ): Pair<Boolean, Map<ErrorField, ValidationError?>> {

        // Only the requested fields get map entries, each holding its error or null; by default
        // every ErrorField entry is checked.
        val errors = fields.associateWith { errorField ->
            when(errorField) {
                ErrorField.Weight -> validateNumber(model.weight)
                ErrorField.Length -> validateNumber(model.length)
                ErrorField.Width -> validateNumber(model.width)
                ErrorField.Height -> validateNumber(model.height)
                ErrorField.Description -> when {
                    model.description.isNotNullOrEmpty() -> null
                    else -> ValidationError.EMPTY_FIELD
                }
            }
        }

        // An empty fields array gives an empty map, which counts as valid.
        val isValid = errors.all { it.value == null }

        return isValid to errors
    }

}
