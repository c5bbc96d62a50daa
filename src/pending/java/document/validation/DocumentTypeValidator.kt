package document.validation

import app.locale.codes.CountryCode
import app.locale2.LocaleCodes
import document.model.Document
import document.rules.DocumentRules
import travel.AgeGroup
import travel.DocumentType
import java.util.Date

internal class DocumentTypeValidator(
    private val ageType: AgeGroup,
    private val lastDateChangeTo: Date,
) : FieldValidator<DocumentTypeError> {

    private fun isPassportTypeMismatch(document: Document): Boolean {
        // requireNotNull throws IllegalArgumentException when countryOfOrigin is null. invoke
        // rules that case out before calling.
        return LocaleCodes.isRussia(requireNotNull(document.countryOfOrigin?.let { CountryCode.of(it) })) && document.documentType != DocumentType.PASSPORT
    }

    private fun validateDocumentType(document: Document): DocumentTypeError? {
        val type = document.documentType
        val isRussianCitizen = LocaleCodes.isRussia(requireNotNull(document.countryOfOrigin?.let { CountryCode.of(it) }))

        // Russian citizens must not use PASSPORT, and everyone else must. Age-based restrictions
        // are checked only after the type matches citizenship.
        return when {
            !isRussianCitizen && type != DocumentType.PASSPORT -> {
                DocumentTypeError.IncorrectDocumentType
            }

            isRussianCitizen && type == DocumentType.PASSPORT -> {
                DocumentTypeError.IncorrectDocumentType
            }

            DocumentRules.isBirthdateDocumentRestricted(
                document = document,
                ageType = ageType,
                lastDateChange = lastDateChangeTo,
            ) -> {
                DocumentTypeError.NotAllowedBirthCertificate
            }

            DocumentRules.isInfantDocumentRestricted(
                document = document,
                ageType = ageType,
                lastDateChange = lastDateChangeTo,
            ) -> {
                DocumentTypeError.NotAllowedPassportRuDomestic
            }

            else -> null
        }
    }

    /**
     * Returns at most one error, from the first failing check.
     */
    override operator fun invoke(document: Document): Set<DocumentTypeError> {
        val error = buildSet {
            when {
                document.countryOfOrigin == null -> {
                    add(DocumentTypeError.CountryOfOriginNotSelected)
                }

                // A birthdate is demanded only for a Russian citizen with a non-PASSPORT type,
                // before the age-based rules run.
                isPassportTypeMismatch(document) && document.birthdate == null -> add(DocumentTypeError.BirthdayNotSelected)

                else -> {
                    validateDocumentType(document)
                        ?.also { add(it) }
                }
            }
        }

        return error
    }
}
