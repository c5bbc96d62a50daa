/*
 * Holds a traveller's identity together with optional travel-document data. The DocumentFactory
 * companion builds one from separate parts, and the two value classes wrap the document number and
 * expiry date. Equality and hashing cover all five properties, and toString prints the wrapped
 * values.
 */
package passenger

import app.locale.codes.CountryCode
import app.locale2.DateUtils
import travel.DocumentType
import travel.Gender
import travel.TravellerInfo
import java.util.Date

/**
 * number, documentType and expirationDate can each be null, but issuingCountry and travellerInfo
 * are always present.
 */
class PassengerDocument(
    val number: DocumentNumber?,
    val documentType: DocumentType?,
    val expirationDate: ExpirationDate?,
    val issuingCountry: CountryCode,
    val travellerInfo: TravellerInfo
) {

    /**
     * @property number a document number; may have the value null
     *
     * @property documentType type of the document; may have the value null
     *
     * @property expirationDate the date when document expires; may have the value null
     *
     * @property issuingCountry country code of the issuing country
     *
     * @property travellerInfo passenger info
     */
    companion object DocumentFactory {

        /**
         * Builds the TravellerInfo positionally as first name, last name, gender, birthdate and
         * then middle name, which is not the order of this method's own parameters.
         */
        fun create(
            documentType: DocumentType?,
            documentNumber: DocumentNumber?,
            expirationDate: ExpirationDate?,
            issuingCountry: CountryCode,
            firstName: TravellerInfo.FirstName,
            middleName: TravellerInfo.MiddleName?,
            lastName: TravellerInfo.LastName,
            gender: Gender,
            birthdate: Date
        ): PassengerDocument {
            return PassengerDocument(
                documentNumber,
                documentType,
                expirationDate,
                issuingCountry,
                TravellerInfo(
                    firstName,
                    lastName,
                    gender,
                    birthdate,
                    middleName
                )
            )
        }
    }

    /**
     * Compares and hashes by the wrapped string.
     */
    @JvmInline
    value class DocumentNumber(val value: String) {

        /**
         * Prints the raw number.
         */
        override fun toString(): String = "Number(value=$value)"

        /**
         * The constructor performs no check, so only values made through checkValue are known to
         * be non-blank; validateDocument calls the constructor directly.
         */
        companion object {
            /** The number as given; IllegalArgumentException when it is blank. */
            fun checkValue(value: String): DocumentNumber {
                require(value.isNotBlank()) { "Empty document number" }
                return DocumentNumber(value)
            }
        }
    }

    @JvmInline
    value class ExpirationDate(val date: Date) {

        companion object {
            /** Reads a yyyy-MM-dd date; a text in another form throws ParseException. */
            fun requireValid(text: String): ExpirationDate =
                ExpirationDate(DateUtils.parseStandardDateOrThrow(text))
        }
    }

    /**
     * Each comparison uses the value's own equals, so two documents with equal wrapped numbers,
     * dates and traveller data are equal even as separate instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is PassengerDocument)
            return false
        if (number != other.number)
            return false
        if (documentType != other.documentType)
            return false
        if (expirationDate != other.expirationDate)
            return false
        if (issuingCountry != other.issuingCountry)
            return false
        if (travellerInfo != other.travellerInfo)
            return false
        return true
    }

    /**
     * On a nullable receiver, Kotlin's hashCode returns 0 for null. For example, a null number and
     * a null type give 31*0+0 = 0 before the remaining three properties are mixed in.
     */
    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + documentType.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + issuingCountry.hashCode()
        result = 31 * result + travellerInfo.hashCode()
        return result
    }

    /**
     * Null number or expiry prints as the text null.
     */
    override fun toString(): String {
        return """PassengerDocument(
number: ${number?.let { "Number(value=${it.value})" } ?: "null"},
documentType: $documentType,
expirationDate: ${expirationDate?.let { "ExpirationDate(date=${it.date})" } ?: "null"},
issuingCountry: $issuingCountry,
travellerInfo: $travellerInfo,
) """
    }


}
