/*
 * Common contract for every field error: it must name its field.
 */
package document.validation

sealed interface FieldError {
    val fieldName: DocumentFieldName
}
