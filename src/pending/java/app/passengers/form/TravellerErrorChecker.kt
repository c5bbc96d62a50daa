package app.passengers.form

import app.passenger2.PassengerField
import app.travel3.TravelFormStore
import java.util.EnumSet

class TravellerErrorChecker(
    private val errorsStore: PassengerErrorsStore,
    private val travelGroupStore: TravelFormStore,
) {

    /**
     * Only errors on these document and name fields block validity; errors on other fields, such
     * as contacts, are ignored.
     */
    private val checkedFields: EnumSet<PassengerField> = EnumSet.of(
        PassengerField.FIRST_NAME,
        PassengerField.LAST_NAME,
        PassengerField.MIDDLE_NAME,
        PassengerField.DOC_TYPE,
        PassengerField.DOC_EXPIRE_DATE,
        PassengerField.BIRTHDATE,
        PassengerField.DOC_ORIGIN,
        PassengerField.DOC_NUMBER,
        PassengerField.GENDER,
    )

    fun isAllValid(): Boolean  = travelGroupStore.travelers.all { it.isFilledIn() } && hasNoCheckedErrors()

    /**
     * index must be valid in both travelers and mergedErrors.
     */
    fun isPassengerValid(index: Int): Boolean =
        travelGroupStore.travelers.getTraveler(index).isFilledIn() && errorsStore.getMergedErrors()[index]
            .filterKeys { checkedFields.contains(it) }
            .all { it.value.isEmpty() }

    /**
     * With no checked entries at all, the result is true.
     */
    private fun hasNoCheckedErrors(): Boolean = errorsStore.getMergedErrors()
        .flatMap { error -> error.filterKeys { checkedFields.contains(it) }.values }
        .let { it.isEmpty() || it.all { errors -> errors.isEmpty() } }
}
