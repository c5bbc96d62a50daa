package model

import document.model.Document
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.model.Country
import travel.DocumentType
import travel.Gender
import java.util.Date

/**
 * The passenger being edited on the notebook's passenger screen: the saved passenger's id (none for
 * a new one), the document, citizenship, names, birthday and gender. It is the document that the
 * field validators check.
 */
data class PassengerState(
    val docType: DocumentType,
    val hasExpireDate: Boolean,
    val selectedCountry: Country?,
    val middleNameUsed: Boolean,
    val id: String? = null,
    override val documentNumber: String = "",
    override val expirationDate: Date? = null,
    val birthday: Date? = null,
    override val firstName: String = "",
    override val lastName: String = "",
    override val middleName: String = "",
    override val gender: Gender? = null,
) : Document {

    override val documentType: DocumentType get() = docType

    override val birthdate: Date? get() = birthday

    override val countryOfOrigin: String? get() = selectedCountry?.countryISOAlpha2?.code

    override val isMiddleNameRequired: Boolean get() = middleNameUsed

    // The same values under the names the passenger screen reads them.
    val selectedDocument: DocumentType get() = docType
    val birthDate: Date? get() = birthday
    val citizenship: Country? get() = selectedCountry
    val passportExpirationDate: Date? get() = expirationDate
    val passportExpires: Boolean get() = hasExpireDate
    val hasMiddleName: Boolean get() = middleNameUsed

    /**
     * Whether the names or the document number differ from the saved passenger ([origin]), so that
     * there is something to save; always true for a new passenger.
     */
    fun hasMiddleName(origin: Passenger?): Boolean =
        origin == null ||
            firstName != origin.firstName.orEmpty() ||
            lastName != origin.lastName.orEmpty() ||
            (if (middleNameUsed) middleName else "") != origin.middleName.orEmpty() ||
            documentNumber != origin.passportNumber.orEmpty()
}
