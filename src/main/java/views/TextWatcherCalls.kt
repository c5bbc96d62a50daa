package views

import android.text.TextWatcher
import android.widget.EditText

/**
 * Runs [block] on this field with [watcher] taken off, so text that the block writes does not
 * reach the watcher; the watcher is put back afterwards.
 */
fun EditText.applyWithDisabledTextWatcher(watcher: TextWatcher, block: EditText.() -> Unit) {
    removeTextChangedListener(watcher)
    try {
        block()
    } finally {
        addTextChangedListener(watcher)
    }
}
