/*
 * Models each birthdate and document check as a subtype of one sealed failure type, all tied to
 * the birthdate input field. Each subtype captures its inputs when it is constructed and computes
 * isInvalid on every read. This lets findFirstFailure build the whole list and then query the
 * checks in order.
 */
package app.document.validation

import app.locale.codes.CountryCode
import app.passenger2.PassengerField
import travel.AgeGroup
import travel.toAviaAgeGroup
import travel.toRzdAgeGroup
import travel.BirthDate
import travel.DocumentType
import passenger.ValidationType
import java.util.Date

sealed class ValidationFailure : InputFieldBase(PassengerField.BIRTHDATE) {
    /**
     * Recomputed on each access from the captured values; an instance is the failure to report
     * only when this is true.
     */
    abstract val isInvalid: Boolean

    data class InFuture(private val birthdate: BirthDate, private val ageGroupValidationDate: Date) : ValidationFailure() {
        /**
         * The comparison is strict, so a birthdate equal to the validation date is not treated as
         * being in the future.
         */
        override val isInvalid: Boolean
            get() = birthdate.value.after(ageGroupValidationDate)
    }

    data class Empty(private val birthdate: BirthDate?) : ValidationFailure() {
        override val isInvalid: Boolean
            get() = birthdate == null
    }

    data class InvalidAgeTypeAdult(
        private val birthdate: BirthDate,
        private val declaredAgeGroup: AgeGroup,
        private val ageGroupValidationDate: Date,
        val validationType: ValidationType
    ) : ValidationFailure() {
        /**
         * Fires only when ADULT was declared and the computed group differs; AVIA derives the
         * group with toAviaAgeGroup and RAILWAY with toRzdAgeGroup.
         */
        override val isInvalid: Boolean
            get() = when (validationType) {
                ValidationType.AVIA ->
                    declaredAgeGroup == AgeGroup.ADULT && birthdate.value.toAviaAgeGroup(ageGroupValidationDate) != AgeGroup.ADULT
                ValidationType.RAILWAY ->
                    declaredAgeGroup == AgeGroup.ADULT && birthdate.value.toRzdAgeGroup(ageGroupValidationDate) != AgeGroup.ADULT
            }
    }

    /**
     * Follows the same pattern as the adult check, for a declared CHILD; the date named
     * lastDepartureDate here is the ageGroupValidationDate that findFirstFailure passes in.
     */
    data class InvalidAgeTypeChild(
        private val birthdate: BirthDate,
        private val declaredAgeGroup: AgeGroup,
        private val lastDepartureDate: Date,
        val validationType: ValidationType
    ) : ValidationFailure() {

        override val isInvalid: Boolean
            get() = when (validationType) {
                ValidationType.AVIA ->
                    declaredAgeGroup == AgeGroup.CHILD && birthdate.value.toAviaAgeGroup(lastDepartureDate) != AgeGroup.CHILD
                ValidationType.RAILWAY ->
                    declaredAgeGroup == AgeGroup.CHILD && birthdate.value.toRzdAgeGroup(lastDepartureDate) != AgeGroup.CHILD
            }
    }

    /**
     * Mirrors the child check for a declared INFANT; a declared group other than ADULT, CHILD or
     * INFANT triggers none of the three age checks.
     */
    data class InvalidAgeTypeInfant(
        private val birthdate: BirthDate,
        private val declaredAgeGroup: AgeGroup,
        private val lastDepartureDate: Date,
        val validationType: ValidationType
    ) : ValidationFailure() {

        override val isInvalid: Boolean
            get() = when (validationType) {
                ValidationType.AVIA ->
                    declaredAgeGroup == AgeGroup.INFANT && birthdate.value.toAviaAgeGroup(lastDepartureDate) != AgeGroup.INFANT
                ValidationType.RAILWAY ->
                    declaredAgeGroup == AgeGroup.INFANT && birthdate.value.toRzdAgeGroup(lastDepartureDate) != AgeGroup.INFANT
            }
    }

    data class RuDocumentForPassportAgeNotAllowed(
        private val birthdate: BirthDate,
        private val document: DocumentType,
        private val documentCountry: CountryCode,
        private val lastDepartureDate: Date,
        private val allowedDocumentsTypesForItinerary: Set<DocumentType>
    ) : ValidationFailure() {
        /**
         * Delegates to RuPassportAgeRule, which is built once per instance from the itinerary
         * types; because it is declared in the class body, it is not part of equals or hashCode.
         */
        override val isInvalid: Boolean
            get() = passportRule.isPassportAgeNotAllowed(birthdate, documentCountry, lastDepartureDate, document)

        private val passportRule = RuPassportAgeRule(allowedDocumentsTypesForItinerary)
    }

    data class RuDocumentForUnderageNotAllowed(
        private val birthdate: BirthDate,
        private val document: DocumentType,
        private val documentCountry: CountryCode,
        private val lastDepartureDate: Date,
        private val allowedDocumentsForItinerary: Set<DocumentType>
    ) : ValidationFailure() {
        override val isInvalid: Boolean
            get() = underageRule.isEligibleForItinerary(birthdate.value, documentCountry, lastDepartureDate, document)

        /**
         * Reads from the same ItineraryDocumentPolicy instance that isInvalid uses.
         */
        fun getAllowedDocuments(): Set<DocumentType> = underageRule.allowedTypes

        private val underageRule = ItineraryDocumentPolicy(allowedDocumentsForItinerary)
    }
}
