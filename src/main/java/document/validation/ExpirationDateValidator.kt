/*
 * Checks a document's expiration date against a cutoff date that is supplied when the validator is
 * built. It reports at most one error. The document's expiration rules are checked first, and the
 * date comparison only runs when neither rule holds.
 */
package document.validation

import document.rules.DocumentRules
import travel.DocumentType
import document.model.Document
import java.util.Date

class ExpirationDateValidator(private val lastDateChangeTo: Date) : FieldValidator<ExpirationDateError> {

    override fun invoke(document: Document): Set<ExpirationDateError> {
        return buildSet {
            when {
                // If either rule holds, EmptyExpirationDate is reported and the date itself is
                // never compared.
                DocumentRules.isUnlimitedExpiration(document) || DocumentRules.isNeverExpiring(document) -> {
                    add(ExpirationDateError.EmptyExpirationDate)
                }

                // The comparison is strict. A date equal to lastDateChangeTo passes, and a null
                // date produces no error.
                document.expirationDate != null && document.expirationDate!! < lastDateChangeTo -> {
                    // The error depends on the document type. A Russian domestic passport or a
                    // Russian birth certificate past the cutoff adds nothing.
                    when (document.documentType) {
                        DocumentType.PASSPORT_RU_DOMESTIC -> Unit
                        DocumentType.PASSPORT_RU_INTERNATIONAL -> add(ExpirationDateError.ExpiredPassportRuInternationalDate)
                        DocumentType.PASSPORT -> add(ExpirationDateError.ExpiredDocumentDate)
                        DocumentType.BIRTH_CERTIFICATE_RU -> Unit
                    }
                }
            }
        }
    }
}
