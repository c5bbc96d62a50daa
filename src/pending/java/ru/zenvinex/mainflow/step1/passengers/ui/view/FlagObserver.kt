/*
 * Switches the passenger form's inputs on or off through the view when the delegated boolean flag
 * changes value.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import delegates.ObservableProperty
import kotlin.reflect.KProperty

internal class FlagObserver(
    initialFlag: Boolean,
    private val view: FillPassengerStep1View
) : ObservableProperty<Boolean>(initialFlag) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        val needUpdate = oldValue != newValue
        // Assigning the same flag again does not reapply the enabled state.
        if (needUpdate) {
            view.setInputsEnabled(newValue)
        }
    }
}
