/*
 * Immutable snapshot of a passenger document form: country, type, number, expiry data,
 * editability, selector visibility and labels. The three derived flags are not stored but
 * recomputed on every read, so a copy() with changed fields updates them too.
 */
package passenger.document

import java.util.Date

import text.UiText
import ru.zenvinex.core.main.model.Country
import travel.DocumentType
import app.passenger3.isExpirationDateToggleVisible

data class DocumentState(
    val countryOfOrigin: Country,
    val documentType: DocumentType,
    val documentNumber: String,
    val isDocumentRequired: Boolean,
    val isButtonHowSelectDocVisibleByConfig: Boolean,
    val passportExpirationDate: Date?,
    val isPassportExpiredToggle: Boolean,
    val isEditable: Boolean,
    val countrySelectionLabel: UiText,
    val isCountrySelectorVisible: Boolean,
    val isDocumentTypeSelectorVisible: Boolean,
    val documentNumberLabel: UiText,
) {
    /**
     * True only when all three conditions hold, so it is false whenever the document is not
     * required, whatever the country.
     */
    val isRussianDocumentRequired: Boolean
        get() = isDocumentRequired &&
                Country.isRussia(countryOfOrigin) &&
                isButtonHowSelectDocVisibleByConfig

    /**
     * A document that is not required never needs an expiry check, even if its type has an expiry
     * date.
     */
    val isExpiryCheckRequired: Boolean
        get() = isDocumentRequired && documentType.hasExpireDate

    /**
     * Relies on the isExpirationDateToggleVisible extension rather than hasExpireDate, so it is a
     * separate check from isExpiryCheckRequired.
     */
    val isRequiredByDocumentType: Boolean
        get() = (isDocumentRequired && documentType.isExpirationDateToggleVisible())
}
