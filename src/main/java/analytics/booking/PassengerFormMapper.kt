/*
 * Turns a traveller's form input into a flat map of analytics parameters, and maps each passenger
 * form field to its analytics key string. toPassengerMap only delegates to buildPassengerMap. That
 * function derives checkbox and visibility flags from the input and the two requirement flags,
 * formats dates, and adds some keys only when their data is present.
 */
package analytics.booking

import app.booking.passenger.PassengerField
import app.flights.fares.toParamMap
import app.locale2.DateUtils
import app.travel3.TravellerInput
import place.AirlineCode
import ru.zenvinex.api.booking.model.milecards.TelmeRoFull as TelmeRo
import ru.zenvinex.core.main.model.key
import ru.zenvinex.core.main.model.networkString
import ru.zenvinex.core.main.utils.toLowerEnglish
import travel.DocumentType
import travel.resolveAgeGroup as resolvePassengerAge

fun toPassengerMap(input: TravellerInput, isMiddleNameRequired: Boolean, isDocumentRequired: Boolean): Map<String, Any?> =
    buildPassengerMap(input, isMiddleNameRequired, isDocumentRequired)

fun toFieldKey(field: PassengerField): String = field.toPassengerFieldEvents()

private fun buildPassengerMap(input: TravellerInput, isMiddleNameRequired: Boolean, isDocumentRequired: Boolean): Map<String, Any?> =
    buildMap<String, Any?> {
        val expirationDateFormatted = input.expirationDate?.date?.let { DateUtils.formatIsoDate(it) }
        val withoutMiddleCheckbox = !input.hasMiddleName
        // True only when the traveller has a middle name and it is required. For example,
        // hasMiddleName=true and isMiddleNameRequired=false gives false.
        val middleNameIsShowed = !withoutMiddleCheckbox && isMiddleNameRequired
        // True only for a passport when documents are required and an expiration date was
        // formatted.
        val expirationCheckboxIsChecked = input.documentType == DocumentType.PASSPORT && isDocumentRequired && expirationDateFormatted != null
        put("first_name", input.firstName)
        put("last_name", input.lastName)
        // A blank gender key becomes null, so the key is still present with a null value.
        put("gender", input.gender?.key.takeIf { !it.isNullOrBlank() })
        put("is_middle_name_checkbox_used", withoutMiddleCheckbox)
        put("is_middle_name_showed", middleNameIsShowed)
        put("is_expiration_checkbox_checked", expirationCheckboxIsChecked)
        put("middle_name", input.middleName)
        // Hyphens are stripped from the formatted date, so a value like 1990-05-07 becomes
        // 19900507.
        put("birthday", input.birthdate?.let { DateUtils.formatIsoDate(it.value) }?.replace("-", ""))
        put("citizenship", input.documentCountry)
        put("passenger_type", resolvePassengerAge(input.declaredPassengerAge, false).networkString)
        put("document_type", input.documentType.name.toLowerEnglish())
        // When documents are not required, the key is left out entirely rather than stored as
        // null.
        input.documentNumber.takeIf { isDocumentRequired }?.let { put("passport_number", it) }
        // The list holds at most one card, and only its pan is sent.
        val mileCards = input.getSelectedMileageCard()?.let { listOf(TelmeRo(it.pan, AirlineCode.format(it.airline))) } ?: emptyList()
        put("mile_card", mileCards.firstOrNull()?.pan)
        // The expiration date is sent split into day, month and year keys
        expirationDateFormatted
            ?.toParamMap(listOf("expiration_date_day", "expiration_date_month", "expiration_date_year"))
            ?.let { putAll(it) }
    }

private fun PassengerField.toPassengerFieldEvents(): String = when (this) {
    PassengerField.FIRST_NAME -> "first_name"
    PassengerField.LAST_NAME -> "last_name"
    PassengerField.MIDDLE_NAME -> "middle_name"
    PassengerField.BIRTHDAY -> "birthday"
    PassengerField.GENDER -> "gender"
    PassengerField.CITIZENSHIP -> "citizenship"
    PassengerField.IS_MIDDLE_NAME_CHECKBOX_USED -> "is_middle_name_checkbox_used"
    PassengerField.DOCUMENT_NUMBER -> "document_number"
    PassengerField.DOCUMENT_TYPE -> "document_type"
    PassengerField.EXPIRATION_DATE -> "expiration_date"
    PassengerField.MILE_CARD -> "mile_card"
    // ALL has no key of its own and maps to an empty string.
    PassengerField.ALL -> ""
}
