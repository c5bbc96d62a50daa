package uikit

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes a live event stream for as long as [owner] is alive.
 */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T?) -> Unit) {
    observe(owner) { onEvent(it) }
}
