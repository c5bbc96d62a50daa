/*
 * In selectDate, only DATE_RANGE changes behaviour; the other modes pick one date.
 */
package calendar.args

enum class SelectionType {
    SINGLE_DATE,
    DATE_RANGE,
    DAYS_COUNT
}
