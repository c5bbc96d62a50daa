/*
 * A validator is a function from a document to its field errors.
 */
package document.validation

import document.model.Document

sealed interface FieldValidator<out T : FieldError> : (Document) -> Set<T>
