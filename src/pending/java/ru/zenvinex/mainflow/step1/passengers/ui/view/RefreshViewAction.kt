/*
 * When invoked, this action applies the contact state captured at construction to the view. That
 * state may be null and is passed on as it is.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import passenger.document.PassengerContactViewState

internal class RefreshViewAction(
    private val contactState: PassengerContactViewState?,
    private val view: FillPassengerStep1View,
) : () -> Unit {

    fun FillPassengerStep1View.refreshView() {
        applyContactState(contactState)
    }

    override fun invoke() {
        view.refreshView()
    }
}
