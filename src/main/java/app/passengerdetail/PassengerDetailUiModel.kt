/*
 * Carries one passenger's personal, document, meal and contact fields for the detail screen.
 */
package app.passengerdetail

import ru.zenvinex.core.main.utils.toTitleCase

data class PassengerDetailUiModel(
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val birthday: String?,
    val citizenship: String?,
    val document: String?,
    val expiredDate: String?,
    val totalMealNumber: Int,
    val numberMealConfirmed: Int,
    val email: String?,
    val phone: String?
){

    /**
     * Order is last, first, middle; null parts are dropped rather than joined as blanks before
     * toTitleCase is applied.
     */
    val fullName: String
        get() = listOf(lastName, firstName, middleName).filterNotNull().joinToString(" ").toTitleCase()
}
