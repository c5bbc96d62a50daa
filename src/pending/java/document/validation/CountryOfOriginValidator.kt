package document.validation

import document.model.Document

class CountryOfOriginValidator : FieldValidator<CountryOfOriginError> {

    /**
     * Returns an empty set when a country is chosen, otherwise exactly one error.
     */
    override operator fun invoke(document: Document): Set<CountryOfOriginError> {
        val error = buildSet {
            if (document.countryOfOrigin == null) {
                add(CountryOfOriginError.EmptyCountryOfOrigin)
            }
        }

        return error
    }
}
