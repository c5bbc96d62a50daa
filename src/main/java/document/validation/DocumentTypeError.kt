/*
 * Lists the document-type errors, each bound to the DocumentType field: missing prerequisite
 * fields, types restricted by DocumentRules, and a type that does not fit the citizenship.
 */
package document.validation

sealed class DocumentTypeError : FieldError {

    override val fieldName: DocumentFieldName = DocumentFieldName.DocumentType

    data object CountryOfOriginNotSelected : DocumentTypeError()

    data object BirthdayNotSelected : DocumentTypeError()

    data object NotAllowedBirthCertificate : DocumentTypeError()

    data object NotAllowedPassportRuDomestic : DocumentTypeError()

    data object NotAllowedPassportRuAndBirthCert : DocumentTypeError()

    data object IncorrectDocumentType : DocumentTypeError()
}
