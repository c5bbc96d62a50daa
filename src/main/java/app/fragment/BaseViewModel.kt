/*
 * ViewModel that collects RxJava subscriptions in a BufferedItemSink and clears that sink when the
 * ViewModel is cleared.
 */
package app.fragment

import androidx.lifecycle.ViewModel
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel : ViewModel(), ItemSink {

    private val disposables = BufferedItemSink()

    open fun clearDisposables() {
        this.disposables.clear()
    }

    override fun add(disposable: Disposable) {
        this@BaseViewModel.disposables.run {
            add(disposable)
        }
    }

    /**
     * A subscription made with RxJava 2 is disposed with the others.
     */
    fun add(disposable: io.reactivex.disposables.Disposable) {
        // Wraps the RxJava 2 dispose call in an RxJava 3 action, so the old subscription goes into
        // the same sink as the others.
        add(Disposable.fromAction(disposable::dispose))
    }

    override fun onCleared() {
        super.onCleared()
        // clearDisposables is open, so any override in a subclass also runs at this point.
        clearDisposables()
    }

}
