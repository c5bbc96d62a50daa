package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * The scheduler that results of background work are delivered on: the main thread, where view
 * models set their LiveData values.
 */
object IoScheduler {
    fun get(): Scheduler = AndroidSchedulers.mainThread()

    /** The same scheduler, under the name the settings call it. */
    fun main(): Scheduler = get()
}
