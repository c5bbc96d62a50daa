/*
 * When invoked, this action shows or hides the view's middle-name field according to the captured
 * middle-name state, then applies IME options for that state.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import passenger.document.MiddleNameViewState

internal class CheckTelmeRoAction(
    private val middleName: MiddleNameViewState?,
    private val view: FillPassengerStep1View,
) : () -> Unit {

    fun FillPassengerStep1View.updateTelmeRoState() {
        // A null state, or one that does not mark the middle name as required, hides the field.
        if (middleName?.isMiddleNameRequired == true) {
            showMiddleName(middleName)
        } else {
            hideMiddleName()
        }
        // This runs in both branches and gets the state as it is, possibly null.
        applyImeOptions(middleName)
    }

    override fun invoke() {
        view.updateTelmeRoState()
    }
}
