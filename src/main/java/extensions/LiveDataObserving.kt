package extensions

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
 * Hands every value to the observer while the owner is started.
 */
fun <T> LiveData<T>.observeValues(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

/**
 * Hands every value that is not null to the observer while the owner is started.
 */
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) observer(value) }
}
