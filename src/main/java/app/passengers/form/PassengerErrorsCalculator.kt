/*
 * Runs the per-field validation rules over the travellers held in the form store and writes the
 * results, together with group-level duplicate-document errors, into PassengerErrorsStore.
 * Document restrictions are re-read from the booking extras on every access, and the current date
 * and railway flag come from the step-one validation params, so each run sees the latest values.
 * validateAll checks only travellers with non-empty input. validateIndex fully checks one
 * traveller and refreshes only group errors for the rest. The errors store must already be sized
 * by resetFor, because setErrors writes into its lists by traveller index.
 */
package app.passengers.form

import app.checkout.ExtraServicesHolder
import app.document.validation.findExpiryFailure
import app.document.validation.InputFieldBase
import app.document.validation.findFirstFailure
import app.document.validation.validatePhone
import app.document.validation.checkGender
import app.document.validation.findDocumentNumberError
import app.document.validation.findDocumentOriginError
import app.document.validation.findDocumentError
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

internal class PassengerErrorsCalculator(
    private val travelGroupStore: TravelFormStore,
    private val travellersExtraRepo: StepOneValidationStore,
    private val passengersValidationStore: PassengerErrorsStore,
    private val bookingRepository: ExtraServicesHolder,
) {

    /**
     * Recomputed on every read from the booking extras. getExtras() must be non-null, otherwise
     * the !! throws.
     */
    private val documentTypes: Set<DocumentType>
        get() {
            // The allowed list is turned into a set before it is passed as
            // allowedDocumentsForItinerary.
            val documentTypes = bookingRepository.getExtras()!!.documentInputRestrictions.allowedDocuments
            return documentTypes.toSet()
        }

    /**
     * Required parameters come from the same extras and are re-read on each access. Six of the
     * rules below receive them as requiredParams or requiredFields.
     */
    private val availableServices: Set<Passenger2.PassengerField>
        get() = bookingRepository.getExtras()!!.documentInputRestrictions.requiredParams

    /**
     * Each rule runs once and returns a failure or null. setOfNotNull drops the nulls and merges
     * equal failures, then groupBy keys what remains by each failure's field. A field with two
     * distinct failures maps to a two-item list, and a field with none is absent.
     */
    private fun buildErrors(
        param: TravellerInput,
    ): Map<PassengerField, List<InputFieldBase>> {
        // Read once per call, so every rule sees the same current date and railway flag.
        val validationParams = travellersExtraRepo.params

        return setOfNotNull<InputFieldBase>(
            checkGender(param.gender),
            findDocumentNumberError(
                documentNumber = param.documentNumber,
                documentType = param.documentType,
                requiredParams = availableServices
            ),
            findDocumentError(
                type = param.documentType,
                birthdate = param.birthdate,
                documentOrigin = param.documentCountry,
                ageGroupValidationDate = validationParams.currentDate,
                requiredParams = availableServices,
                allowedDocumentsForItinerary = documentTypes,
            ),
            findDocumentOriginError(
                documentOrigin = param.documentCountry.code,
                requiredParams = availableServices,
            ),
            findExpiryFailure(
                expDate = param.expirationDate?.date,
                documentType = param.documentType,
                documentExpireValidationDate = validationParams.currentDate,
                requiredFields = availableServices,
                expirationDateDisabled = param.isExpirationDateDisabled,
            ),
            validateFirstName(
                input = param.firstName,
                documentType = param.documentType,
                issuingCountry = param.documentCountry,
            ),
            validateLastName(
                input = param.lastName,
                documentType = param.documentType,
                issuingCountry = param.documentCountry,
                validationType = if (validationParams.isRailway()) ValidationType.RAILWAY else ValidationType.AVIA,
            ),
            validateMiddleName(
                input = param.middleName,
                requiredParams = availableServices,
                type = param.documentType,
                documentCountry = param.documentCountry,
                hasMiddleName = param.hasMiddleName
            ),
            findFirstFailure(
                declaredAgeGroup = param.declaredPassengerAge.ageGroupOf(validationParams.isRailway()),
                requiredFields = availableServices,
                allowedDocumentsForItinerary = documentTypes,
                ageGroupValidationDate = validationParams.currentDate,
                documentType = param.documentType,
                documentCountry = param.documentCountry,
                birthdate = param.birthdate,
                validationType = if (validationParams.isRailway()) ValidationType.RAILWAY else ValidationType.AVIA,
            ),
            validateEmail(
                emailAddress = param.emailAddress,
                validationType = if (validationParams.isRailway()) ValidationType.RAILWAY else ValidationType.AVIA,
            ),
            validatePhone(
                phone = param.phoneNumber.number,
                validationType = if (validationParams.isRailway()) ValidationType.RAILWAY else ValidationType.AVIA,
            ),
        ).groupBy { it.field }
    }

    /**
     * Валидация данных всех непустых путешественников
     */
    fun validateAll() {
        // Results are stored under each traveller's own index, not the loop position.
        for (traveller in travelGroupStore.passengers) {
            // Empty travellers are skipped entirely, so whatever errors were stored for them
            // earlier remain untouched.
            if (!traveller.isEmptyInput()) {
                val errors = buildErrors(traveller)
                // The duplicate check compares this traveller against the whole passenger group.
                val groupErrors = createDocumentNumberErrors(traveller, travelGroupStore.passengers)
                // setErrors overwrites every field in both tables for this index and emits one
                // change event per call.
                passengersValidationStore.setErrors(traveller.index, errors, groupErrors)
            }
        }
    }

    /**
     * Валидация данных путешественников
     * @param focusedIndex индекс путешественника, для которого идет валидация;
     * остальным путешественникам выставляются только групповые ошибки
     */
    fun validateIndex(focusedIndex: Int) {
        for (traveller in travelGroupStore.passengers) {
            // For example, with three travellers and focusedIndex 1, only traveller 1 gets field
            // rules. Travellers 0 and 2 get an empty map, which clears their stored field errors
            // because setErrors overwrites every field.
            val errors = if (traveller.index == focusedIndex) {
                buildErrors(traveller)
            } else {
                emptyMap()
            }
            // Unlike validateAll, group errors are recomputed for every traveller, including those
            // with empty input.
            val groupErrors = createDocumentNumberErrors(traveller, travelGroupStore.passengers)
            // Runs once per traveller, so a single validateIndex emits as many change events as
            // there are passengers.
            passengersValidationStore.setErrors(traveller.index, errors, groupErrors)
        }
    }

}
