/*
 * This observable flag shows or hides the view's telmeRo selector whenever its value changes.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import androidx.core.view.isVisible
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TelmeRoVisibilityObserver(
    initialValue: Boolean,
    private val view: FillPassengerStep1View,
) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Only assignments reach this method, so the initial value is never applied and the
        // selector keeps its layout visibility until the flag first changes.
        if (oldValue != newValue) {
            view.uiBinding.telmeRoSelector.isVisible = newValue
        }
    }
}
