/*
 * Lists the ways a document number can fail, each a data object tied to the DocumentNumber field:
 * emptiness, format errors for specific document types, and passport character or length problems.
 */
package document.validation

sealed class DocumentNumberError : FieldError {

    override val fieldName: DocumentFieldName = DocumentFieldName.DocumentNumber

    data object EmptyDocumentNumber : DocumentNumberError()

    data object HasSpecialSymbols : DocumentNumberError()

    data object InvalidBirthdayCertificateFormat : DocumentNumberError()

    data object InvalidHyphenFormat : DocumentNumberError()

    data object InvalidPassportRuFormat : DocumentNumberError()

    data object InvalidPassportRuInternationalFormat : DocumentNumberError()

    data object PassportLengthLessThenMin : DocumentNumberError()

    data object PassportLengthMoreThenMax : DocumentNumberError()

    data object PassprotHasFewLatinLetters : DocumentNumberError()
}
