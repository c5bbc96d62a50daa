/*
 * This observable date property mirrors each new value into the view's date input.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import kotlin.properties.ObservableProperty
import java.util.Date
import kotlin.reflect.KProperty

internal class DateFieldObserver(
    initialValue: Date?,
    private val view: FillPassengerStep1View,
) : ObservableProperty<Date?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Date?, newValue: Date?) {
        // The value is compared with what the input shows now, not with the old property value, so
        // setting a date the input already holds writes nothing; null against a cleared input also
        // counts as equal.
        if (newValue != view.uiBinding.dateInput.date) {
            view.runSilently {
                view.uiBinding.dateInput.date = newValue
            }
        }
    }
}
