/*
 * Checks a SpecialServiceUiModel field by field and returns overall success plus a map from each
 * checked field to its error, where null means the field passed. The description and the four
 * measurements are required only when needMeasurement is set, and any measurement above 999 fails
 * even when it is not required.
 */
package app.specialservice

import form.ValidationError
import specialservice.model.ServiceField
import specialservice.model.SpecialServiceUiModel

object SpecialServiceValidator {

    private fun validateValue(isInfoNotRequired: Boolean, value: Int?): ValidationError? {
        // Emptiness is checked before size. For example, a required null gives EMPTY_FIELD, and
        // 1200 gives MORE_THAN_3 whether or not the value is required.
        if (!isInfoNotRequired && value == null) {
            return ValidationError.EMPTY_FIELD
        }
        if (value != null && value > 999) {
            return ValidationError.MORE_THAN_3
        }
        return null
    }

    /**
     * Set only for kinds that need measurement, which the view model limits to sports equipment.
     */
    private fun SpecialServiceUiModel.isInfoNotRequired() = !needMeasurement

    /**
     * Fields default to all entries. The returned map holds an entry for every requested field,
     * including null ones, so callers can store it directly as the item's errors.
     */
    fun validate(
        model: SpecialServiceUiModel,
        fields: Array<ServiceField> = ServiceField.entries.toTypedArray()
    ): Pair<Boolean, Map<ServiceField, ValidationError?>> {
        var success = true
        val errorsByField: MutableMap<ServiceField, ValidationError?> = mutableMapOf()

        for (field in fields) {
            val errorOrNull: ValidationError? = when (field) {
                ServiceField.ServiceType -> {
                    if (model.type == null) {
                        ValidationError.EMPTY_FIELD
                    } else {
                        null
                    }
                }
                // An empty description is an error only when needMeasurement is set.
                ServiceField.Description -> if (!model.isInfoNotRequired() && model.description.isEmpty()) {
                    ValidationError.EMPTY_FIELD
                } else {
                    null
                }
                ServiceField.Weight -> validateValue(model.isInfoNotRequired(), model.weight)
                ServiceField.Length -> validateValue(model.isInfoNotRequired(), model.length)
                ServiceField.Width -> validateValue(model.isInfoNotRequired(), model.width)
                ServiceField.Height -> validateValue(model.isInfoNotRequired(), model.height)
            }

            success = success && errorOrNull == null
            errorsByField[field] = errorOrNull
        }

        return Pair(success, errorsByField)
    }
}
