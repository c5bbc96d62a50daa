/*
 * Contract for mileage card handling: an availability check, loading cards for AirlinesInfo,
 * selection with an update callback, and lookup by passenger id.
 */
package app.passengers.form

import account.AccountView
import passenger.document.AirlinesInfo
import travel.MileageCard

interface MileageCardSelector {
    fun isAvailable(): Boolean
    fun loadMileageCards(telmeRoParams: AirlinesInfo)
    fun selectMileageCard(selectedTelmeRo: MileageCard?, onUpdate: (MileageCard?) -> Unit)
    fun findMileageCard(account: AccountView, passengerId: String): MileageCard?
}
