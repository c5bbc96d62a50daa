package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The latest values of three LiveData together: emits on every change of any of them, with null
 * for a source that has no value yet.
 */
fun <A, B, C> zip(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
    MediatorLiveData<Triple<A?, B?, C?>>().apply {
        val update = { _: Any? -> value = Triple(first.value, second.value, third.value) }
        addSource(first, update)
        addSource(second, update)
        addSource(third, update)
    }

/** The three values once all of them have one ([zip3]), under the name the settings screen calls it. */
fun <A : Any, B : Any, C : Any> zipNonNull(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A, B, C>> =
    zip3(first, second, third)
