package textinputs

import delegates.PropertyDelegate
import ru.zenvinex.core.android.views.TextInputView
import kotlin.reflect.KProperty

object TextInputDelegates {

    /**
     * A text property kept in the input that [input] returns: reading gives the input's text,
     * writing puts the value there unless it already shows it (so the cursor stays), a null
     * value writes [defaultValue].
     */
    fun <T : String?> text(defaultValue: String, input: () -> TextInputView): PropertyDelegate<Any?, T> =
        object : PropertyDelegate<Any?, T> {
            @Suppress("UNCHECKED_CAST")
            override fun getValue(thisRef: Any?, property: KProperty<*>): T =
                input().editText.text?.toString().orEmpty() as T

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                val editText = input().editText
                val text = value ?: defaultValue
                if (editText.text?.toString() != text) {
                    editText.setText(text)
                }
            }
        }
}
