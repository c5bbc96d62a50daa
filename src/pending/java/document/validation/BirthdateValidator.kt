package document.validation

import document.model.Document
import ru.zenvinex.core.main.model.getPassengerAgeGroup
import document.rules.DocumentRules
import travel.AgeGroup
import java.util.Date

internal class BirthdateValidator(
    private val templateAgeType: AgeGroup,
    private val lastDateChangeTo: Date,
) : FieldValidator<BirthdateError> {

    /**
     * Maps the expected age group to its mismatch error. The when covers every AgeGroup value.
     */
    private fun errorForAgeType(): BirthdateError {
        return when (templateAgeType) {
            AgeGroup.ADULT -> BirthdateError.AdultAgeMismatch
            AgeGroup.CHILD -> BirthdateError.ChildAgeMismatch
            AgeGroup.INFANT -> BirthdateError.InfantAgeMismatch
        }
    }

    /**
     * Returns at most one error. A missing birthdate, or one later than lastDateChangeTo, stops
     * all further checks.
     */
    override operator fun invoke(document: Document): Set<BirthdateError> {
        val error = buildSet {
            when {
                document.birthdate == null -> {
                    add(BirthdateError.EmptyBirthdate)
                }

                // The null case is handled above, so !! cannot throw here.
                document.birthdate!! > lastDateChangeTo -> {
                    add(BirthdateError.BirthdateAfterLastChange)
                }

                else -> {
                    validateDocument(document)
                        ?.also { add(it) }
                }
            }
        }

        return error
    }

    /**
     * Only called with a non-null birthdate. The document restrictions are checked before the
     * plain age-group comparison.
     */
    private fun validateDocument(document: Document): BirthdateError? {
        return when {
            DocumentRules.isBirthdateDocumentRestricted(
                document = document,
                ageType = templateAgeType,
                lastDateChange = lastDateChangeTo,
            ) -> BirthdateError.AdultDocumentMismatch

            DocumentRules.isInfantDocumentRestricted(
                document = document,
                ageType = templateAgeType,
                lastDateChange = lastDateChangeTo,
            ) -> BirthdateError.InfantDocumentMismatch

            document.birthdate!!.getPassengerAgeGroup(lastDateChangeTo) != templateAgeType -> errorForAgeType()

            else -> null
        }
    }
}
