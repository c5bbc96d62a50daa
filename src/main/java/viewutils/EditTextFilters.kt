package viewutils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps in the entered text only the characters that isAccepted accepts, the cursor staying after
 * the same accepted characters, then hands the text on to doAfter.
 */
fun EditText.addCharacterFilter(isAccepted: (Char) -> Boolean, doAfter: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            if (text.all(isAccepted)) {
                doAfter(text)
                return
            }
            // setText re-enters this watcher with accepted characters only, which hands them on.
            val cursor = text.take(selectionEnd.coerceAtLeast(0)).count(isAccepted)
            setText(text.filter(isAccepted))
            setSelection(cursor)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}
