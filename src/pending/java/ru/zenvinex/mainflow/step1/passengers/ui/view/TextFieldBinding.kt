package ru.zenvinex.mainflow.step1.passengers.ui.view

import delegates.ObservableProperty
import kotlin.reflect.KProperty
import kotlin.Lazy
import ru.zenvinex.core.android.views.TextInputView

/**
 * Delegate that pushes a nullable string into the text input behind lazyView.
 */
internal class TextFieldBinding(
    initialValue: String?,
    private val lazyView: Lazy<TextInputView>,
    private val view: FillPassengerStep1View
) : ObservableProperty<String?>(initialValue) {

    // Skips the update while the user edits the field or when it already shows the value
    override fun beforeChange(property: KProperty<*>, oldValue: String?, newValue: String?): Boolean {
        return !lazyView.value.editText.hasFocus() && newValue != lazyView.value.text
    }

    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        // A null value is shown as an empty field.
        view.runSilently { lazyView.value.text = newValue ?: "" }
    }
}
