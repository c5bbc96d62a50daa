/*
 * Reacts to a new middle-name selection by passing it to the form's CheckTelmeRoAction. The action
 * goes through the view's runSilently, so a middle-name change leads into the mileage-card check.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import delegates.ObservableProperty
import passenger.document.MiddleNameViewState
import kotlin.reflect.KProperty

internal class SelectedValueObserver(
    initialValue: MiddleNameViewState?,
    private val view: FillPassengerStep1View
) : ObservableProperty<MiddleNameViewState?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: MiddleNameViewState?,
        newValue: MiddleNameViewState?
    ) {
        // A changed middle-name state, null included, goes to CheckTelmeRoAction; equal states
        // are ignored.
        if (oldValue != newValue) {
            view.runSilently(CheckTelmeRoAction(newValue, view))
        }
    }
}
