/*
 * A payload with the new title number, which is null when the title was cleared.
 */
package app.correction

class PassengerTitleChange(val passengerTitleNum: Int?) : CorrectionChange
