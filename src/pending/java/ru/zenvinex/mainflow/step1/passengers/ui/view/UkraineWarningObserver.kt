/*
 * Shows the warning info block to match a delegated boolean. Each time the value is true, it sends
 * a GroupTitle carrying this item's id and the warning text resource to the view's dispatcher.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import androidx.core.view.isVisible
import delegates.ObservableProperty
import app.passengers.form.GroupTitle
import kotlin.reflect.KProperty
import app.mainflow.LargeResIds
import text.UiText

internal class UkraineWarningObserver(
    initialEnabled: Boolean,
    private val view: FillPassengerStep1View
) : ObservableProperty<Boolean>(initialEnabled) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // There is no equality check, so visibility is applied on every assignment.
        view.uiBinding.ukraineWarningInfo.isVisible = newValue
        if (newValue) {
            // With a null dispatcher nothing is sent. Assigning true twice sends the title twice.
            view.dispatcher?.invoke(GroupTitle(
                view.itemId,
                UiText.fromResource(LargeResIds.ukraineWarningText)
            ))
        }
    }
}
