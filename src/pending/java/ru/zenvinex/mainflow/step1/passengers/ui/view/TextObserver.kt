/*
 * Writes a delegated string into the passenger title whenever it changes. Null is passed through
 * as the text.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import delegates.ObservableProperty
import kotlin.reflect.KProperty

internal class TextObserver(initialText: String?, private val view: FillPassengerStep1View) :
        ObservableProperty<String?>(initialText) {

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        // Assigning the same title again leaves the text view alone.
        if (oldValue != newValue) {
            with(view.uiBinding.passengerTitle) {
                text = newValue
            }
        }
    }
}
