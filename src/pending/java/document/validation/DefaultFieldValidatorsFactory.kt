package document.validation

import travel.AgeGroup
import java.util.Date

/**
 * Stateless factory. ageType and lastDateChangeTo only go to the validators that take them.
 */
internal object DefaultFieldValidatorsFactory : FieldValidatorsFactory {

    private fun createCountryOfOriginValidator(): FieldValidator<CountryOfOriginError> {
        return CountryOfOriginValidator()
    }

    private fun createBirthdateValidator(ageType: AgeGroup, lastDateChangeTo: Date): FieldValidator<BirthdateError> {
        return BirthdateValidator(
            templateAgeType = ageType,
            lastDateChangeTo = lastDateChangeTo
        )
    }

    private fun createDocumentTypeValidator(ageType: AgeGroup, lastDateChangeTo: Date): FieldValidator<DocumentTypeError> {
        return DocumentTypeValidator(
            ageType = ageType,
            lastDateChangeTo = lastDateChangeTo
        )
    }

    private fun createDocumentNumberValidator(): FieldValidator<DocumentNumberError> {
        return DocumentNumberValidator()
    }

    private fun createExpirationDateValidator(lastDateChangeTo: Date): FieldValidator<ExpirationDateError> {
        return ExpirationDateValidator(lastDateChangeTo = lastDateChangeTo)
    }

    private fun createFirstNameValidator(): FieldValidator<FirstNameError> {
        return FirstNameValidator()
    }

    private fun createLastNameValidator(): FieldValidator<LastNameError> {
        return LastNameValidator()
    }

    private fun createMiddleNameValidator(): FieldValidator<MiddleNameError> {
        return MiddleNameValidator()
    }

    private fun createGenderValidator(): FieldValidator<GenderError> {
        return GenderValidator()
    }

    override fun createNotebookFieldsValidator(
        ageType: AgeGroup,
        lastDateChangeTo: Date,
        fieldForValidate: DocumentFieldName?,
    ): FieldValidator<FieldError> {
        // Each value is a lambda, so when fieldForValidate is set only that field's validator is
        // built.
        val fieldToValidatorMap = mapOf(
            DocumentFieldName.CountryOfOrigin to { createCountryOfOriginValidator() },
            DocumentFieldName.Birthdate to { createBirthdateValidator(ageType, lastDateChangeTo) },
            DocumentFieldName.DocumentType to { createDocumentTypeValidator(ageType, lastDateChangeTo) },
            DocumentFieldName.DocumentNumber to { createDocumentNumberValidator() },
            DocumentFieldName.ExpirationDate to { createExpirationDateValidator(lastDateChangeTo) },
            DocumentFieldName.FirstName to { createFirstNameValidator() },
            DocumentFieldName.LastName to { createLastNameValidator() },
            DocumentFieldName.MiddleName to { createMiddleNameValidator() },
            DocumentFieldName.Gender to { createGenderValidator() },
        )

        // A field missing from the map gives an empty list, so the composite validator has nothing
        // to run and nothing fails.
        val validators = if (fieldForValidate != null) {
            listOfNotNull(
                fieldToValidatorMap[fieldForValidate]?.invoke()
            )
        } else {
            // With no field given, every validator is built in the map's insertion order, which
            // mapOf preserves.
            fieldToValidatorMap.values.map { createValidatorFunction -> createValidatorFunction() }
        }

        return CompositeValidator(validators)
    }
}
