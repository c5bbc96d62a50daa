/*
 * Maps an age group to its passenger-type string resource, giving null for a null receiver or any
 * other group.
 */
package app.ui

import app.resources.StringRes
import travel.AgeGroup

fun AgeGroup?.getPassengerTypeResId(): Int? {

    return when (this) {
        AgeGroup.ADULT -> StringRes.passengerAdult
        AgeGroup.CHILD -> StringRes.passengerChild
        AgeGroup.INFANT -> StringRes.passengerInfant
        else -> null
    }
}
