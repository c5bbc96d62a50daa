package document.validation

import document.model.Document

/**
 * Runs every validator on the document and joins their errors, in the validators' order; no
 * validators, no errors.
 */
internal class CompositeValidator(
    private val validators: List<FieldValidator<FieldError>>,
) : FieldValidator<FieldError> {
    override fun invoke(document: Document): Set<FieldError> =
        validators.flatMapTo(LinkedHashSet()) { it(document) }
}
