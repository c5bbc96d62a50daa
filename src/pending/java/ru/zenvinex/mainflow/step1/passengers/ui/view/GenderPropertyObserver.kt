/*
 * This observable gender property shows each new value on the view's male and female check boxes.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import kotlin.properties.ObservableProperty
import travel.Gender
import kotlin.reflect.KProperty

internal class GenderPropertyObserver(
    initialValue: Gender?,
    private val view: FillPassengerStep1View,
) : ObservableProperty<Gender?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Gender?, newValue: Gender?) {
        // The value is compared with the gender the view reports now, so a value already shown is
        // not applied again.
        if (newValue != view.selectedGender) {
            view.runSilently {
                // Each box is set from its own test: MALE checks only male, FEMALE checks only
                // female, and null checks neither.
                view.uiBinding.passengerGender.maleCheckBox.isChecked = newValue == Gender.MALE
                view.uiBinding.passengerGender.femaleCheckBox.isChecked = newValue == Gender.FEMALE
            }
        }
    }
}
