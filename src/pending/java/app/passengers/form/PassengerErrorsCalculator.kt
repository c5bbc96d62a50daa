package app.passengers.form

import app.checkout.ExtraServicesHolder
import app.document.validation.DocumentExpiryValidator
import app.document.validation.InputFieldBase
import app.document.validation.PassengerAgeValidator
import app.locale2.PhoneValidator
import app.document.validation.checkGender
import app.document.validation.findDocumentNumberError
import app.document.validation.findDocumentOriginError
import app.document.validation.findDocumentTypeError
import app.document.validation.validateEmail
import app.document.validation.validateFirstName
import app.document.validation.validateLastName
import app.document.validation.validateMiddleName
import app.passenger2.PassengerField
import app.travel3.TravelFormStore
import app.travel3.TravellerInput
import app.validation.state.StepOneValidationStore
import passenger.Passenger2
import passenger.ValidationType
import travel.DocumentType
import travel.ageGroupOf

/**
 * Validates travellers and writes the results into PassengerErrorsStore by traveller.index, so the
 * store must be sized with resetFor beforehand. Otherwise setErrors throws
 * IndexOutOfBoundsException.
 */
internal class PassengerErrorsCalculator(
    private val travelGroupStore: TravelFormStore,
    private val travellersExtraRepo: StepOneValidationStore,
    private val passengersValidationStore: PassengerErrorsStore,
    private val bookingRepository: ExtraServicesHolder,
) {

    private val documentTypes: Set<DocumentType>
        get() {
            // The !! throws if extras are not loaded yet. Both getters re-read the repository on
            // every access, so one buildErrors call reads it several times.
            val documentTypes = bookingRepository.getExtras()!!.documentInputRestrictions.documentTypes
            return documentTypes.toSet()
        }

    private val availableServices: Set<Passenger2.PassengerField>
        get() = bookingRepository.getExtras()!!.documentInputRestrictions.passengerFields

    private fun buildErrors(
        param: TravellerInput,
    ): Map<PassengerField, List<InputFieldBase>> {
        // currentDate is the reference "now" for the expiry and age checks. isRailway chooses
        // RAILWAY or AVIA rules for the name, age, email and phone checks.
        val validationParams = travellersExtraRepo.params

        // Validators return null when a field passes, and setOfNotNull drops those nulls. groupBy
        // then leaves passing fields out of the map entirely rather than mapping them to empty
        // lists.
        return setOfNotNull<InputFieldBase>(
            checkGender(param.gender),
            findDocumentNumberError(
                documentNumberText = param.documentNumber,
                documentType = param.documentType,
                availablePassengerDetails = availableServices
            ),
            findDocumentTypeError(
                documentType = param.documentType,
                birthDate = param.birthdate,
                documentCountry = param.documentCountry,
                experimentalDate = validationParams.currentDate,
                availablePassengerDetails = availableServices,
                availableDocumentTypes = documentTypes,
            ),
            findDocumentOriginError(
                documentCountry = param.documentCountry,
                availablePassengerDetails = availableServices,
            ),
            DocumentExpiryValidator.findExpiryFailure(
                expirationDate = param.expirationDate?.date,
                documentType = param.documentType,
                now = validationParams.currentDate,
                documentFields = availableServices,
                isExpirationDateDisabled = param.isExpirationDateDisabled,
            ),
            validateFirstName(
                firstName = param.firstName,
                documentType = param.documentType,
                documentCountry = param.documentCountry,
            ),
            validateLastName(
                lastName = param.lastName,
                documentType = param.documentType,
                documentCountry = param.documentCountry,
                validationType = if (validationParams.isRailway()) ValidationType.RAILWAY else ValidationType.AVIA,
            ),
            validateMiddleName(
                middleName = param.middleName,
                availablePassengerDetails = availableServices,
                documentType = param.documentType,
                documentCountry = param.documentCountry,
                hasMiddleName = param.hasMiddleName
            ),
            PassengerAgeValidator.findFirstFailure(
                declaredAgeGroup = param.declaredPassengerAge.ageGroupOf(validationParams.isRailway()),
                availablePassengerDetails = availableServices,
                availableDocumentTypes = documentTypes,
                today = validationParams.currentDate,
                documentType = param.documentType,
                documentCountry = param.documentCountry,
                birthDate = param.birthdate,
                validationType = if (validationParams.isRailway()) ValidationType.RAILWAY else ValidationType.AVIA,
            ),
            validateEmail(
                email = param.emailAddress,
                validationType = if (validationParams.isRailway()) ValidationType.RAILWAY else ValidationType.AVIA,
            ),
            PhoneValidator.validatePhone(
                phone = param.phoneNumber,
                validationType = if (validationParams.isRailway()) ValidationType.RAILWAY else ValidationType.AVIA,
            ),
        ).groupBy { it.field }
    }

    /**
     * Валидация данных всех непустых путешественников
     */
    fun calculateAll() {
        for (traveller in travelGroupStore.passengers) {
            // Empty travellers are skipped, so their entries in the store keep whatever errors
            // they had before.
            if (!traveller.isEmptyInput) {
                val errors = buildErrors(traveller)
                // Duplicate detection needs the whole group, so each traveller is compared with
                // all passengers.
                val groupErrors = createDocumentNumberErrors(traveller, travelGroupStore.passengers)
                passengersValidationStore.setErrors(traveller.index, errors, groupErrors)
            }
        }
    }

    /**
     * Валидация данных путешественников
     * @param focusedIndex индекс путешественника, для которого идет валидация;
     * остальным путешественникам выставляются только групповые ошибки
     */
    fun calculate(focusedIndex: Int) {
        for (traveller in travelGroupStore.passengers) {
            // Only the focused traveller gets field validation, even if its input is empty. The
            // others get an empty map, and setErrors clears their earlier field errors while
            // refreshing their group errors.
            val errors = if (traveller.index == focusedIndex) {
                buildErrors(traveller)
            } else {
                emptyMap()
            }
            val groupErrors = createDocumentNumberErrors(traveller, travelGroupStore.passengers)
            passengersValidationStore.setErrors(traveller.index, errors, groupErrors)
        }
    }

}
