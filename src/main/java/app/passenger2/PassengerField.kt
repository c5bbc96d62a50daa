/*
 * Names each passenger input field, from gender and document data to contact details.
 */
package app.passenger2

enum class PassengerField {
    GENDER, DOC_NUMBER,
    DOC_TYPE, DOC_ORIGIN, DOC_EXPIRE_DATE,
    FIRST_NAME, LAST_NAME, MIDDLE_NAME,
    BIRTHDATE,
    EMAIL_ADDRESS, PHONE_NUMBER
}
