/*
 * Declares a reactive holder of one non-null value that is changed by the returned Completables
 * and observed through state.
 */
package ru.zenvinex.core.main.utils

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.core.Scheduler

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.core.Completable

public interface StateStore<T : Any> {
    public fun update(block: (T) -> T?): Completable

    public fun set(block: () -> T): Completable

    public val state: Observable<T>

    public companion object {
        // With no initialState, update fails until set has run; writes run on the given scheduler.
        public fun <T : Any> create(initialState: T? = null, scheduler: Scheduler = Schedulers.single()): StateStore<T> {
            return StoreImpl<T>(initialState, scheduler);
        }
    }
}
