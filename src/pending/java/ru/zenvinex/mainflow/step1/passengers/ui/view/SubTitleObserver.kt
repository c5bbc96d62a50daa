/*
 * Keeps the passenger subtitle in step with a delegated string. The subtitle is visible only when
 * the string has text.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import androidx.core.view.isVisible
import delegates.ObservableProperty
import kotlin.reflect.KProperty

internal class SubTitleObserver(
    initialText: String?,
    private val view: FillPassengerStep1View
) : ObservableProperty<String?>(initialText) {

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        if (oldValue != newValue) {
            // Both null and "" hide the subtitle. The text is still assigned in either case.
            view.uiBinding.passengerSubTitle.isVisible = newValue != null && newValue.isNotEmpty()
            view.uiBinding.passengerSubTitle.text = newValue
        }
    }
}
