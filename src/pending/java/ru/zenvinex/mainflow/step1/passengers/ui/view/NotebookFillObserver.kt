/*
 * Shows or hides the fill-from-notebook control to match a delegated boolean. It touches the view
 * only when the value actually flips.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import androidx.core.view.isVisible
import delegates.ObservableProperty
import kotlin.reflect.KProperty

internal class NotebookFillObserver (
    value: Boolean,
    private val view: FillPassengerStep1View
) : ObservableProperty<Boolean>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // Repeating the current value leaves the control's visibility unchanged.
        if (oldValue != newValue) {
            view.uiBinding.fillPassengerFromNotebook.isVisible = newValue
        }
    }
}
