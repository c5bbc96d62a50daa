/*
 * Combines, filters and converts LiveData streams, and bridges them to and from RxJava. The
 * combiners register every source on a MediatorLiveData and, when one source emits, read the
 * others' current values. combineLatest3 emits even when some values are null, while combinePair,
 * pairWith and zip3 emit only when the sources not emitting hold non-null values. The observer
 * helpers return the wrapper they register, so callers can later hand it to
 * removeObserverIfPresent.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.dialog2.SingleLiveEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

fun <A : Any, B : Any, C : Any> combineLatest3(
    liveDataA: LiveData<A>,
    liveDataB: LiveData<B>,
    liveDataC: LiveData<C>
): LiveData<Triple<A?, B?, C?>> {
    val result = MediatorLiveData<Triple<A?, B?, C?>>()

    // Each source's observer rebuilds the whole triple, so the result holds the latest of all
    // three; a source that has not emitted yet appears as null.
    result.addSource(liveDataA) { a ->
        result.value = Triple(a, liveDataB.value, liveDataC.value)
    }

    result.addSource(liveDataB) { b ->
        result.value = Triple(liveDataA.value, b, liveDataC.value)
    }

    result.addSource(liveDataC) { c ->
        result.value = Triple(liveDataA.value, liveDataB.value, c)
    }

    return result
}


fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit): Observer<T> {
    // Null values are dropped before reaching observer; the returned wrapper, not the lambda, is
    // what must be passed to removeObserver.
    val wrapped = Observer<T> { value ->
        value?.let(observer)
    }
    observe(owner, wrapped)
    return wrapped
}

fun <T> LiveData<T>.observeAll(owner: LifecycleOwner, observer: (T) -> Unit): Observer<T> {
    val wrapped = Observer<T> { value -> observer(value) }
    observe(owner, wrapped)
    return wrapped
}

fun LiveData<Boolean>.bindVisibility(owner: LifecycleOwner, view: View): Observer<Boolean> {
    // A null value leaves the view's visibility as it was.
    return observeNonNull(owner) { visible ->
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun MutableLiveData<Unit>.trigger() {
    // Uses setValue, which throws when called off the main thread.
    value = Unit
}

internal fun SingleLiveEvent<Unit>.triggerSubject() {
    value = Unit
}

fun <T> LiveData<T>.removeObserverIfPresent(observer: Observer<T>?) {
    observer?.let { removeObserver(it) }
}

fun <T> MutableLiveData<T>.setIfChanged(value: T) {
    // Compares with equals, so assigning an equal value does not notify observers.
    if (this.value != value) {
        this.value = value
    }
}

fun <T> LiveData<T>.debounce(delayMillis: Long): MediatorLiveData<T> {
    val debouncedLiveData = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    var runnable: Runnable? = null

    // Each emission cancels the pending runnable and schedules a new one, so output waits for
    // delayMillis of quiet. Example with 300: emissions at 0 and 200 ms give one output near 500
    // ms.
    debouncedLiveData.addSource(this) { value ->
        runnable?.let { handler.removeCallbacks(it) }
        // The runnable reads the source's value at the time it runs, not the value passed to this
        // observer.
        runnable = Runnable { debouncedLiveData.value = this.value }
        handler.postDelayed(runnable!!, delayMillis)
    }

    return debouncedLiveData
}

/**
 * Falls back to BackpressureStrategy.LATEST when no strategy is given.
 */
fun <T : Any> Observable<T>.toLiveDataWithStrategy(strategy: BackpressureStrategy? = null): LiveData<T> {
    val flowable = this.toFlowable(strategy ?: BackpressureStrategy.LATEST)
    return flowable.toLiveData()
}

fun <T : Any> Single<T>.toLiveData(): LiveData<T> {
    // A Single becomes a Flowable with at most one item, so the LiveData receives at most one
    // value.
    val flowable = this.toFlowable()
    return flowable.toLiveData()
}

fun <T> LiveData<T>.toRxObservable(): Observable<T> =
    Observable.create<T> { emitter ->
        val observer = Observer<T> { value ->
            value?.let(emitter::onNext)
        }
        // observeForever ignores lifecycle and must run on the main thread. The observer is
        // removed only by the block given to emitter.setCancellable.
        this.observeForever(observer)

        emitter.setCancellable {
            this.removeObserver(observer)
        }
    }

fun <T, R> LiveData<T>.pairWith(other: LiveData<R>): MediatorLiveData<Pair<T, R>> {
    val result = MediatorLiveData<Pair<T, R>>()

    // Emits only when this source already holds a non-null value; the other side's value is passed
    // on as it is.
    result.addSource(other) { r ->
        this.value?.let {
            result.value = it to r
        }
    }

    result.addSource(this) { t ->
        other.value?.let {
            result.value = t to it
        }
    }

    return result
}

fun <T : Any> MutableLiveData<T>.updateValue(callback: T.() -> T) {
    // Does nothing while the value is null, so the callback never receives null.
    val current = value ?: return
    value = current.callback()
}

/** [combinePair] with this source first. */
@JvmName("combinePairWith")
fun <A : Any, B : Any> LiveData<A>.combinePair(other: LiveData<B>): LiveData<Pair<A, B>> = combinePair(this, other)

fun <A : Any, B : Any> combinePair(liveDataA: LiveData<A>, liveDataB: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()

    // Example: if A emits 1 before B has a value, nothing is emitted; when B then emits "x", the
    // result becomes (1, "x").
    result.addSource(liveDataA) { newA ->
        val currentB = liveDataB.value
        if (currentB != null) {
            result.value = Pair(newA, currentB)
        }
    }

    result.addSource(liveDataB) { newB ->
        val currentA = liveDataA.value
        if (currentA != null) {
            result.value = Pair(currentA, newB)
        }
    }

    return result
}

fun <A : Any, B : Any, C : Any> zip3(
    liveDataA: LiveData<A>,
    liveDataB: LiveData<B>,
    liveDataC: LiveData<C>
): LiveData<Triple<A, B, C>> {
    val result = MediatorLiveData<Triple<A, B, C>>()

    // Emits only once all three sources hold non-null values; after that, any single emission
    // yields a new triple with the other two current values.
    result.addSource(liveDataA) { aValue ->
        val bValue = liveDataB.value
        val cValue = liveDataC.value
        if (bValue != null && cValue != null) {
            result.value = Triple(aValue, bValue, cValue)
        }
    }

    result.addSource(liveDataB) { bValue ->
        val aValue = liveDataA.value
        val cValue = liveDataC.value
        if (aValue != null && cValue != null) {
            result.value = Triple(aValue, bValue, cValue)
        }
    }

    result.addSource(liveDataC) { cValue ->
        val aValue = liveDataA.value
        val bValue = liveDataB.value
        if (aValue != null && bValue != null) {
            result.value = Triple(aValue, bValue, cValue)
        }
    }

    return result
}

/** [liveData]'s non-null values, each handed to [observer] while [owner] is active. */
@JvmName("observeNonNullOf")
fun <T> observeNonNull(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit): Observer<T> =
    liveData.observeNonNull(owner, observer)
