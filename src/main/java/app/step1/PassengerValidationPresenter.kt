/*
 * Turns a failed user-input validation result into per-passenger field errors, a scroll target, an
 * analytics report and sometimes a dialog, and also maps a traveller input into a Passenger2.
 * showValidationErrors empties the error store first and then fills it by passenger index. When a
 * same-documents group error is present it walks every traveller in the session store, so
 * document-number errors can be computed across all passengers. buildErrorState turns the first
 * matching cause of each kind into a localized string for the analytics SubmitErrors, and
 * createTraveller is the public entry to the private builder.
 */
package app.step1

import android.content.Context
import app.booking.passenger2.BookingState.UserInput
import app.booking.passenger2.PassengerValidationError
import app.booking.passenger2.PassengerValidationError.EmailAddress as EmailAddressError
import app.booking.passenger2.PassengerValidationError.PassengerGroup as PassengerGroupError
import app.booking.passenger2.PassengerValidationError.Passenger as PassengerIndexError
import app.booking.passenger2.PassengerValidationError.PhoneNumber as PhoneNumberError
import document.DocumentExpiryError
import document.toDocumentExpiryReason
import document.toDocumentNumberError
import document.toDocumentStatusError
import document.toDocumentValidationError
import document.toFirstNameError
import document.toLastNameError
import document.toMiddleNameError
import email.validation.ValidationFailure
import app.passengers.form.PassengerErrorsStore
import app.passengers.form.createDocumentNumberErrors
import app.mainflow.LargeResIds
import mapping.DirectionMapper
import app.passenger3.getDateErrorRes
import app.passenger3.getDocumentErrorRes
import app.passenger3.getDocumentTypeRes
import app.passenger3.getExpiryErrorRes
import app.passenger3.getFirstNameErrorRes
import app.passenger3.getLastNameErrorRes
import app.passenger3.getMiddleNameErrorRes
import app.passenger3.getNameRuleErrorRes
import app.passenger3.getSimpleErrorRes
import app.passenger3.getSyntaxErrorRes
import app.navigation3.OrderNavigator
import app.passenger2.Passenger2
import travel.AgeGroupResolver
import app.submit.errors.PassengerStepEventSender
import app.submit.errors.SubmitErrors
import app.travel3.TravelApi
import app.travel3.TravellerInput
import app.document.validation.DocumentError
import app.document.validation.DocumentExpireCheck
import app.document.validation.DocumentNumberCheck
import app.document.validation.ValidationFailure as DocumentTypeCheck
import app.document.validation.FirstNameError
import app.document.validation.GenderUndefined
import app.document.validation.LastNameError
import app.document.validation.MiddleNameError
import app.document.validation.PassengerRule.SameDocuments
import app.document.validation.ValidationError

fun showValidationErrors(
    context: Context,
    router: OrderNavigator,
    passengersValidationStore: PassengerErrorsStore,
    step1Analytics: PassengerStepEventSender,
    passengersSessionComponent: TravelApi,
    validationError: UserInput,
    onScrollTo: (Step1Selection) -> Unit,
) {
    // Clearing first means the store holds only this result's errors, so a field fixed since the
    // last submit stops showing an error.
    passengersValidationStore.clearAll()

    // Errors are split into per-passenger, group and contact lists; each one keeps the order of
    // validationError.errors, which the later firstOrNull lookups depend on.
    val passengerErrors: List<PassengerIndexError> = validationError.errors.filterIsInstance<PassengerIndexError>()
    val sameDocumentErrors: List<PassengerGroupError> =
        validationError.errors.filterIsInstance<PassengerGroupError>()

    val userContactErrors = validationError.errors.filter {
        it is EmailAddressError || it is PhoneNumberError
    }
    // True only when at least one group error has SameDocuments as its cause; group errors with
    // any other cause are handled at the end by the dialog step.
    val hasSameDocumentsError: Boolean =
        sameDocumentErrors.map { it.cause }.any { it == SameDocuments }

    // In this branch every stored traveller gets setErrors, even one with no field errors, because
    // a duplicate document involves passengers the per-index list may not name.
    if (hasSameDocumentsError) {
        val store = passengersSessionComponent.store
        val passengers = store.travelers

        passengers.forEach { passengerInput: TravellerInput ->
            // try to find errors by index
            val fieldErrors = passengerErrors.find { it.index == passengerInput.index }?.causes
                ?.groupBy { validationError -> validationError.field } ?: mapOf()
            val documentNumberErrors =
                createDocumentNumberErrors(passengerInput, passengers)

            passengersValidationStore.setErrors(
                passengerInput.index,
                fieldErrors,
                documentNumberErrors
            )
        }
    } else {
        // Without a same-documents error, only passengers that have their own error entry are
        // written to the store.
        passengerErrors.forEach { it: PassengerIndexError ->
            val fieldErrors = it.causes.groupBy { validationError -> validationError.field }
            passengersValidationStore.setErrors(it.index, fieldErrors)
        }
    }

    // Contact errors take priority for scrolling: with an email error and an error on passenger 2,
    // the view scrolls to PersonContact. Otherwise it scrolls to the lowest index. If there is
    // only a same-documents error and passengerErrors is empty, minByOrNull returns null and
    // nothing scrolls.
    if (userContactErrors.isNotEmpty()) {
        onScrollTo(Step1Selection.PersonContact)
    } else if (passengerErrors.isNotEmpty() || hasSameDocumentsError) {
        passengerErrors.minByOrNull { it.index }?.let {
            onScrollTo(Step1Selection.PassengerSelection(it.index, it.causes))
        }
    }

    // Analytics receives the localized strings built from the same contact and passenger lists
    // used above.
    step1Analytics.sendPassengersErrors(
        passengersSessionComponent.store,
        buildErrorState(context, userContactErrors, passengerErrors)
    )

    // Only the first group error whose cause is not SameDocuments is considered, and a dialog
    // opens only if DirectionMapper maps that cause to a direction.
    sameDocumentErrors.firstOrNull {
        it.cause !is SameDocuments
    }?.let {
        DirectionMapper.toDirection(it.cause)?.let { direction ->
            router.showDialog(direction)
        }
    }
}

/**
 * The constructor arguments are positional, so their order must match Passenger2. The expiration
 * flag is the negation of isExpirationDateDisabled, and the age group is derived from the declared
 * age together with the train-only flag.
 */
private fun buildTraveller(traveller: TravellerInput, hasOnlyTrainSegments: Boolean) =
    Passenger2(
        traveller.index,
        AgeGroupResolver.ageGroupOf(traveller.declaredPassengerAge, hasOnlyTrainSegments),
        traveller.documentType,
        traveller.documentNumber,
        traveller.expirationDate?.date,
        !traveller.isExpirationDateDisabled,
        traveller.documentCountry.code,
        traveller.firstName,
        traveller.hasMiddleName,
        traveller.middleName,
        traveller.lastName,
        traveller.gender,
        traveller.birthdate?.value,
        traveller.emailAddress,
        traveller.phoneNumber.number,
        traveller.getSelectedMileageCard()
    )

/**
 * Each field is filled from the first passenger that has a matching cause, so different fields of
 * one SubmitErrors can come from different passengers.
 */
private fun buildErrorState(
    context: Context,
    userContactErrors: List<PassengerValidationError>,
    passengerErrors: List<PassengerIndexError>
): SubmitErrors {

    // The first-, middle- and last-name strings are taken only from this passenger, the first one
    // that has any ValidationError cause.
    val userIndexErrors = passengerErrors.firstOrNull { it.causes.any { cause -> cause is ValidationError } }
    // userContactErrors
    val emailErrorText: String? = userContactErrors
        .filterIsInstance<EmailAddressError>()
        .firstOrNull()?.cause
        ?.let { cause ->
            when (cause) {
                is ValidationFailure.AddressFailure ->
                    context.getString(cause.cause.getSyntaxErrorRes())

                is ValidationFailure.RuleViolation ->
                    context.getString(cause.cause.getNameRuleErrorRes())
            }
        }

    // Only the first phone error is used. The find plus cast is equivalent to filterIsInstance
    // followed by firstOrNull.
    val phoneNumberErrorText: String? = userContactErrors.find { it is PhoneNumberError }
        ?.let { it as PhoneNumberError }
        ?.cause?.let { cause ->
            context.getString(cause.getSimpleErrorRes())
        }

    // passenger errors
    val passengerIndex = passengerErrors.firstOrNull {
        // This picks the first passenger with a DocumentError; only its first such cause is
        // checked for a status error.
        it.causes.any { cause ->
            cause is DocumentError
        }
    }

    // the document status error first, otherwise the document number error, otherwise null
    val documentNumberOrDateError = passengerIndex
        ?.causes
        ?.filterIsInstance<DocumentError>()
        ?.firstOrNull()
        ?.toDocumentStatusError()
        ?.let { status ->
            context.getString(status.getDateErrorRes())
        } ?: passengerErrors.firstOrNull { checks ->
            checks.causes.any { it is DocumentNumberCheck }
        }?.causes?.filterIsInstance<DocumentNumberCheck>()?.firstOrNull()?.toDocumentNumberError()?.let {
            // This is reached only when no status string was produced, and the passenger searched
            // for a DocumentNumberCheck may differ from the one above.
            context.getString(it.getDocumentErrorRes())
        }

    // This is the full list of ValidationError causes for userIndexErrors, or null when no
    // passenger has one; each name lookup below then yields null.
    val firstError = userIndexErrors?.causes?.filterIsInstance<ValidationError>()
    val firstNameError: String? = firstError?.filterIsInstance<FirstNameError>()
        ?.firstOrNull()?.toFirstNameError()
        ?.let { error ->
            context.getString(error.getFirstNameErrorRes())
        }

    val middleNameError: String? = firstError?.filterIsInstance<MiddleNameError>()
        ?.firstOrNull()?.toMiddleNameError()
        ?.let { error ->
            context.getString(error.getMiddleNameErrorRes())
        }

    val lastNameError: String? = firstError?.filterIsInstance<LastNameError>()
        ?.firstOrNull()?.toLastNameError()
        ?.let { error ->
            context.getString(error.getLastNameErrorRes())
        }

    // The message comes from a fixed resource, so the content of the GenderUndefined cause does
    // not affect the text.
    val genderError: String? = passengerErrors.firstOrNull { it.causes.any { cause -> cause is GenderUndefined } }
        ?.causes?.filterIsInstance<GenderUndefined>()
        ?.firstOrNull()?.let {
            context.getString(LargeResIds.genderUndefinedError)
        }

    // The document-type string is passed to SubmitErrors under bdayError.
    val documentType: String? = passengerErrors.firstOrNull { it.causes.any { cause -> cause is DocumentTypeCheck } }
        ?.causes?.filterIsInstance<DocumentTypeCheck>()
        ?.firstOrNull()
        ?.toDocumentValidationError()
        ?.let { documentValidationError ->
            context.getString(documentValidationError.getDocumentTypeRes())
        }

    val expiryError: String? = passengerErrors.firstOrNull { it.causes.any { cause -> cause is DocumentExpireCheck } }
        ?.causes?.filterIsInstance<DocumentExpireCheck>()
        ?.firstOrNull()
        ?.toDocumentExpiryReason()
        ?.let { expiryReason: DocumentExpiryError ->
            context.getString(expiryReason.getExpiryErrorRes())
        }

    // A field is null when no passenger error has a matching cause or when a mapping step returns
    // null.
    return SubmitErrors(
        emailError = emailErrorText,
        phoneError = phoneNumberErrorText,
        firstnameError = firstNameError,
        middlenameError = middleNameError,
        lastnameError = lastNameError,
        genderError = genderError,
        bdayError = documentType,
        passportError = documentNumberOrDateError,
        expirationError = expiryError
    )
}

/**
 * This exposes the private builder unchanged, with the same arguments and result.
 */
fun createTraveller(travellerInput: TravellerInput, hasOnlyTrainSegments: Boolean) = buildTraveller(travellerInput, hasOnlyTrainSegments)
