package app.ui

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Observable

/**
 * This LiveData with two others, as [zip3] joins them: once all three have a value, every change
 * of any one emits the three latest values.
 */
fun <A : Any, B : Any, C : Any> LiveData<A>.zipNonNull3(
    liveDataB: LiveData<B>,
    liveDataC: LiveData<C>,
): LiveData<Triple<A, B, C>> = zip3(this, liveDataB, liveDataC)

/**
 * The stream as LiveData that starts with an empty list, so a screen that waits for it shows
 * before the list arrives.
 */
fun <T : Any> Observable<List<T>>.withDefault(): LiveData<List<T>> = startWithItem(emptyList()).toLiveData()
