/*
 * Runs the callback for each key event carrying the language-switch key code, then returns false
 * so the event still propagates.
 */
package app.ui

import android.view.KeyEvent
import android.view.View

class EnterKeyListener(private val doAfter: () -> Unit) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_LANGUAGE_SWITCH) {
            doAfter()
        }
        return false
    }
}
