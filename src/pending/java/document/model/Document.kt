package document.model

import travel.DocumentType
import travel.Gender
import java.util.Date

/**
 * A traveller's document as the field validators check it: its type and number, the expiry, the
 * holder's birthdate, citizenship (ISO code, null while none is chosen), names and gender.
 */
interface Document {
    val documentType: DocumentType
    val documentNumber: String
    val expirationDate: Date?
    val birthdate: Date?
    val countryOfOrigin: String?
    val firstName: String
    val lastName: String
    val middleName: String
    val isMiddleNameRequired: Boolean
    val gender: Gender?
}
