// Stand-in for the keyboard-visibility library that the bottom bar names by its R8-renamed package (dm): tells when the soft keyboard shows or hides.
package dm

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the activity's content: the keyboard counts as shown while the visible part of the
 * window is shorter than the content by more than a fifth of the content's height. The listener
 * hears each change, the first time at the first layout after registration.
 */
object KeyboardVisibilityWatcher {

    fun register(activity: Activity, listener: (Boolean) -> Unit): KeyboardRegistration {
        val root: View = activity.findViewById(android.R.id.content)
            ?: throw IllegalArgumentException("The activity has no content view")
        var shown: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val isShown = root.rootView.height - visible.height() > root.rootView.height / 5
            if (isShown != shown) {
                shown = isShown
                listener(isShown)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return KeyboardRegistration { root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener) }
    }
}

/** A registration of [KeyboardVisibilityWatcher]; unregister stops the listener, a second call does nothing. */
class KeyboardRegistration(private val remove: () -> Unit) {
    private var active = true

    fun unregister() {
        if (active) {
            active = false
            remove()
        }
    }
}
