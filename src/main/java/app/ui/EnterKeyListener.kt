package app.ui

import android.view.KeyEvent
import android.view.View

class EnterKeyListener(private val doAfter: () -> Unit) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // 204 is KeyEvent.KEYCODE_LANGUAGE_SWITCH
        if (keyEvent.keyCode == 204) {
            doAfter()
        }
        // Returning false leaves the event unconsumed, so other key handling still runs.
        return false
    }
}
