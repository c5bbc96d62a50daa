package ru.zenvinex.core.main.utils

import io.reactivex.rxjava3.core.Observable

/**
 * The RxJava 2 stream as an RxJava 3 one (for the repositories that still answer in RxJava 2):
 * items, error and completion pass on, and disposing the new stream disposes the old one.
 */
fun <T : Any> io.reactivex.Observable<T>.toSingleSource(): Observable<T> = Observable.create { emitter ->
    val disposable = subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete)
    emitter.setCancellable { disposable.dispose() }
}

/**
 * The RxJava 3 Single as an RxJava 2 one (for the callers that still take RxJava 2): the item or
 * the error passes on, and disposing the new Single disposes the old one.
 */
fun <T : Any> io.reactivex.rxjava3.core.Single<out T>.toV2Single(): io.reactivex.Single<T> = io.reactivex.Single.create { emitter ->
    val disposable = subscribe(emitter::onSuccess, emitter::tryOnError)
    emitter.setCancellable { disposable.dispose() }
}
