package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Both values as a pair, emitted on a change of either once both have a value.
 */
fun <A, B> LiveData<A>.combineWith(other: LiveData<B>): LiveData<Pair<A, B>> {
    val source = this
    return MediatorLiveData<Pair<A, B>>().apply {
        fun update() {
            val first = source.value ?: return
            val second = other.value ?: return
            value = first to second
        }
        addSource(source) { update() }
        addSource(other) { update() }
    }
}

/**
 * Hands every value to the observer while the owner is started; a fragment's observer lives as long as its view, so
 * a view made again (back from the back stack) is not bound twice.
 */
fun <T> LiveData<T>.observeValues(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner.viewOwner()) { observer(it) }
}

/**
 * Hands every value that is not null to the observer while the owner is started (a fragment's: its view).
 */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    observe(owner.viewOwner()) { value -> if (value != null) observer(value) }
}

private fun LifecycleOwner.viewOwner(): LifecycleOwner = (this as? Fragment)?.viewLifecycleOwner ?: this
