package app.locale2

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Every added item goes into one CompositeDisposable, and clear() delegates to its clear().
 */
open class BufferedItemSink : ItemSink {
  private val buffer = CompositeDisposable()

	open fun clear() {
		buffer.clear()
	}

	override fun add(disposable: Disposable) {
		buffer.add(disposable)
  }

	override fun disposeSubscriptions() {
		clear()
	}
}
