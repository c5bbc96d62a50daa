/*
 * This observable nullable text property mirrors each accepted value into a text input of the view
 * that is resolved lazily.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.zenvinex.core.android.views.TextInputView
import kotlin.Lazy

private class TextInputBindingThree(
    initialValue: String,
    private val input: Lazy<TextInputView>,
    private val view: FillPassengerStep1View,
) : ObservableProperty<String?>(initialValue) {

    // Skip the update while the user edits the field or when it already shows the value.
    override fun beforeChange(
        property: KProperty<*>,
        oldValue: String?,
        newValue: String?,
    ): Boolean {
        // Returning false vetoes the assignment, so the property keeps its old value as well. The
        // first assignment is what resolves the lazy input, not construction.
        return !input.value.editText.hasFocus() && newValue != input.value.text
    }

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        view.runSilently {
            // A null value is shown as an empty string.
            input.value.text = newValue.orEmpty()
        }
    }
}
