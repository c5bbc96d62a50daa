package passenger.edit

import app.locale2.TextValidator
import model.PassengerState
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.model.getGenderByKey
import ru.zenvinex.core.main.model.key
import travel.DocumentType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Converts between the account's saved passenger (dates as "yyyy-MM-dd", the gender key, the
 * document type by its name) and the passenger screen's state. map runs a block with the mapper as
 * its receiver.
 */
internal class PassengerMapper {

    fun <T> map(block: PassengerMapper.() -> T): T = block()

    /**
     * A saved document type that is no DocumentType's name is told by its number and country, and
     * is a plain passport when nothing fits.
     */
    fun toPassengerState(passenger: Passenger, country: Country?): PassengerState {
        val documentType = passenger.documentType?.let { name -> DocumentType.entries.firstOrNull { it.name == name } }
            ?: with(TextValidator) { passenger.passportNumber.findDocumentType(passenger.country) }
            ?: DocumentType.PASSPORT
        val expirationDate = parse(passenger.passportDateOfExpire)
        return PassengerState(
            docType = documentType,
            hasExpireDate = documentType.hasExpireDate && (expirationDate != null || passenger.id == null),
            selectedCountry = country,
            middleNameUsed = !passenger.middleName.isNullOrEmpty(),
            id = passenger.id,
            documentNumber = passenger.passportNumber.orEmpty(),
            expirationDate = expirationDate,
            birthday = parse(passenger.birthday),
            firstName = passenger.firstName.orEmpty(),
            lastName = passenger.lastName.orEmpty(),
            middleName = passenger.middleName.orEmpty(),
            gender = passenger.gender.getGenderByKey(),
        )
    }

    /** The middle name is saved only while it is in use; the expiry only while the document has one. */
    fun toPassenger(state: PassengerState): Passenger = Passenger(
        id = state.id,
        firstName = state.firstName,
        middleName = state.middleName.takeIf { state.middleNameUsed },
        lastName = state.lastName,
        gender = state.gender?.key,
        birthday = state.birthday?.let(::format),
        country = state.selectedCountry?.countryISOAlpha2?.code,
        documentType = state.docType.name,
        passportNumber = state.documentNumber,
        passportDateOfExpire = state.expirationDate?.takeIf { state.hasExpireDate }?.let(::format),
    )

    private fun parse(date: String?): Date? =
        date?.takeIf { it.isNotBlank() }?.let { runCatching { dateFormat().parse(it) }.getOrNull() }

    private fun format(date: Date): String = dateFormat().format(date)

    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
