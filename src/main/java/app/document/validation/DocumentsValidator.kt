/*
 * Validates the travel document of every passenger form and either collects all failures or builds
 * the validated passenger list. Each form's result keeps its list position, which becomes the
 * passenger index in both outcomes. The whole call fails if any single passenger fails, so partial
 * successes are never returned.
 */
package app.document.validation

import app.booking.passenger2.PassengerValidationError
import passenger.Passenger2
import passenger.Passenger2.PassengerField
import passenger.PassengerDocument
import passenger.ValidationType as PassengerValidationType
import passenger.validateDocument
import app.passenger2.Passenger2 as PassengerForm
import result.Result
import result.ResultFactory
import ru.zenvinex.core.main.model.PassengerIndex
import travel.DocumentType
import java.util.Date

public object DocumentsValidator {
    public fun validateDocuments(
        documentsInput: List<PassengerForm>,
        itineraryLastSegmentDeparture: Date,
        passengerValidationType: PassengerValidationType,
        requiredFields: Set<PassengerField>,
        allowedDocumentTypesForItinerary: Set<DocumentType>
    ): Result<List<PassengerValidationError.Passenger>, List<Passenger2>> {
        // map keeps input order, so documentResults[i] belongs to documentsInput[i].
        val documentResults: List<Result<Set<InputFieldBase>, PassengerDocument>> = documentsInput.map { passenger ->
            PassengerDocument.validateDocument(
                passenger,
                itineraryLastSegmentDeparture,
                passengerValidationType,
                requiredFields,
                allowedDocumentTypesForItinerary
            )
        }

        val errors = arrayListOf<PassengerValidationError.Passenger>()
        val successes = arrayListOf<Passenger2>()

        // For three forms where only the second fails, errors holds one entry with index 1, and
        // the successes built for 0 and 2 are discarded below.
        documentResults.forEachIndexed { index, validationResult ->
            if (validationResult.isFailure()) {
                errors.add(PassengerValidationError.Passenger(index, (validationResult as Result.Failure).error))
            }

            if (validationResult.isSuccess()) {
                successes.add(
                    Passenger2(
                        index,
                        (validationResult as Result.Success).value,
                        documentsInput[index].mileageCard,
                        documentsInput[index].email,
                        documentsInput[index].phone
                    )
                );
            }
        }

        // An empty input list produces no errors and returns success with an empty list.
        if (errors.isNotEmpty()) {
            return ResultFactory.failure(errors)
        } else {
            return ResultFactory.success(successes)
        }
    }

}
