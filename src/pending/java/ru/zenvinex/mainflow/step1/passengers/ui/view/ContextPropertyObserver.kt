/*
 * This observable property holds the passenger document state and pushes each change to a
 * different value into the view. A null value clears the document fields; any other value fills
 * them from the new state, using the stored context.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import android.content.Context
import kotlin.properties.ObservableProperty
import passenger.document.DocumentState as PassengerDocumentState
import kotlin.reflect.KProperty

internal class ContextPropertyObserver(
    initialValue: PassengerDocumentState?,
    private val view: FillPassengerStep1View,
    private val context: Context,
) : ObservableProperty<PassengerDocumentState?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PassengerDocumentState?,
        newValue: PassengerDocumentState?,
    ) {
        // If the old and new values are equal by equals, the view is not touched at all.
        if (oldValue != newValue) {
            view.runSilently {
                // Null means there is no document, so the fields are reset instead of filled.
                if (newValue == null) {
                    view.resetDocumentFields()
                } else {
                    view.applyDocumentState(context, newValue)
                }
            }
        }
    }
}
