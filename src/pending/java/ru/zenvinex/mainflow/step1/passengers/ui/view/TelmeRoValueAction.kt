/*
 * When invoked, this action sets the mileage card captured at construction, possibly null, on the
 * view's telmeRo selector.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import travel.MileageCard

internal class TelmeRoValueAction(
    private val view: FillPassengerStep1View,
    private val telmeRo: MileageCard?,
) : () -> Unit {

    fun FillPassengerStep1View.setTelmeRoValue() {
        uiBinding.telmeRoSelector.setTelmeRo(telmeRo)
    }

    override fun invoke() {
        view.setTelmeRoValue()
    }
}
