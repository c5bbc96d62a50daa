/*
 * Names each document field that a validation error can be attached to.
 */
package document.validation

enum class DocumentFieldName {
    CountryOfOrigin,
    Birthdate,
    DocumentType,
    DocumentNumber,
    ExpirationDate,
    FirstName,
    LastName,
    MiddleName,
    Gender,
    Phone,
    Email,
}
