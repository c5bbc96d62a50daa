/*
 * Reports MissingGender when the document has no gender. Otherwise it returns an empty set.
 */
package document.validation

import document.model.Document

class GenderValidator : FieldValidator<GenderError> {

    override fun invoke(document: Document): Set<GenderError> {
        return buildSet {
            when {
                document.gender == null -> add(GenderError.MissingGender)
            }
        }
    }
}
