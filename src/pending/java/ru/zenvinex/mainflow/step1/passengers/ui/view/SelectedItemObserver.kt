/*
 * Refreshes the passenger form when the selected contact state changes. It builds a
 * RefreshViewAction for the new state, including null, and hands it to the view's runSilently.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import delegates.ObservableProperty
import passenger.document.PassengerContactViewState
import kotlin.reflect.KProperty

internal class SelectedItemObserver(
    initialContact: PassengerContactViewState?,
    private val view: FillPassengerStep1View
) : ObservableProperty<PassengerContactViewState?>(initialContact) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PassengerContactViewState?,
        newValue: PassengerContactViewState?
    ) {
        if (oldValue != newValue) {
            // Equal old and new states start no refresh.
            view.runSilently(RefreshViewAction(newValue, view))
        }
    }
}
