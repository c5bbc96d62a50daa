/*
 * A single check for document origin, reported against the DOC_ORIGIN field. It fails only on
 * null, so an empty string passes.
 */
package app.document.validation

import app.passenger2.PassengerField

sealed class DocumentOriginCheck : InputFieldBase(field = PassengerField.DOC_ORIGIN) {

    object MissingIssuingCountryCheck : DocumentOriginCheck() {
        fun isIssuingCountryMissing(
            issuingCountry: String?,
        ): Boolean =
            issuingCountry == null
    }
}
