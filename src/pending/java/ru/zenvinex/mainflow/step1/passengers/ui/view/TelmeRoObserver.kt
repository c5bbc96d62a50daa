/*
 * Pushes a delegated mileage card into the form's selection view. It does so through a
 * TelmeRoValueAction run via runSilently.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import delegates.ObservableProperty
import kotlin.reflect.KProperty
import travel.MileageCard as TelmeRo

internal class TelmeRoObserver(
    initialTelmeRo: TelmeRo?, private val view: FillPassengerStep1View
) : ObservableProperty<TelmeRo?>(initialTelmeRo) {

    override fun afterChange(property: KProperty<*>, oldValue: TelmeRo?, newValue: TelmeRo?) {
        // The check compares against the card the selection view shows, not oldValue. If the view
        // has drifted from the stored value, assigning an equal card still updates it.
        if (newValue != view.uiBinding.telmeRoSelection.telmeRo) {
            view.runSilently(TelmeRoValueAction(view, newValue))
        }
    }
}
