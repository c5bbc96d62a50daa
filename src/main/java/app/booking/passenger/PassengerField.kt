/*
 * Enumerates the passenger form fields, plus ALL as a separate constant.
 */
package app.booking.passenger

enum class PassengerField {
    FIRST_NAME,
    LAST_NAME,
    MIDDLE_NAME,
    BIRTHDAY,
    GENDER,
    CITIZENSHIP,
    IS_MIDDLE_NAME_CHECKBOX_USED,
    DOCUMENT_NUMBER,
    DOCUMENT_TYPE,
    EXPIRATION_DATE,
    MILE_CARD,
    ALL,
}
