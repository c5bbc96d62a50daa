/*
 * Keeps one value in a BehaviorSubject and runs every write as a lazy Completable on the given
 * scheduler, so nothing changes until the Completable is subscribed. update reads the current
 * value, passes it through block and emits the outcome back into the same subject.
 */
package ru.zenvinex.core.main.utils

import app.option.unwrapSome as filterUnwrapSome
import app.option.toOption
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

internal class StoreImpl<T : Any>(initialState: T?, scheduler: Scheduler) : StateStore<T> {
    private val scheduler: Scheduler
    private val subject: BehaviorSubject<T>
    override val state: Observable<T>

    init {
        this.scheduler = scheduler;
        this.subject = if (initialState != null) BehaviorSubject.createDefault<T>(initialState) else BehaviorSubject.create<T>();
        // New subscribers get the latest value first; all values arrive on computation threads,
        // not on the writing scheduler.
        this.state = this.subject.observeOn(Schedulers.computation());
    }

    private fun emitValue(block: () -> T) {
        subject.onNext(block());
    }

    /**
     * Throws instead of returning Single.error; update calls it inside Single.defer, so the check
     * runs at subscription and ends up as the Completable's error.
     */
    private fun requireValue(): Single<T> {
        if (!subject.hasValue()) {
            throw IllegalStateException("Store doesn't contain any value to update");
        } else {
            return subject.firstOrError();
        }
    }

    // Applies block to the current value and pushes the result to the subject unless it is empty.
    override fun update(block: (T) -> T?): Completable {
        return Single.defer { requireValue() }
            .subscribeOn(this.scheduler)
            .map { block(it).toOption() }
            .filterUnwrapSome()
            .doOnSuccess(subject::onNext)
            .ignoreElement();
    }

    override fun set(block: () -> T): Completable {
        return Completable.fromAction { emitValue(block) }.subscribeOn(this.scheduler);
    }
}
