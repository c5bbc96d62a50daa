package document.validation

import travel.AgeGroup
import java.util.Date

interface FieldValidatorsFactory {

    /**
     * Defaults to the current moment as the reference date, and to validating every field.
     */
    fun createNotebookFieldsValidator(
        ageType: AgeGroup,
        lastDateChangeTo: Date = Date(),
        fieldForValidate: DocumentFieldName? = null,
    ): FieldValidator<FieldError>
}
