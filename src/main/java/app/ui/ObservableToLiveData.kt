package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as publisherToLiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

/**
 * The latest value of the stream while the LiveData is observed; it subscribes on the first
 * observer and disposes after the last.
 */
fun <T : Any> Observable<T>.toLiveData(): LiveData<T> =
    toFlowable(BackpressureStrategy.LATEST).publisherToLiveData()
