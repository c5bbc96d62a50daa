package app.locale2

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Single entry point for handing over a Disposable to be held.
 */
interface ItemSink {
	fun add(disposable: Disposable)

	/** Disposes what was handed over so far; a sink that holds nothing has nothing to dispose. */
	fun disposeSubscriptions() {}

	/** Hands this Disposable over, as add(disposable). */
	@Suppress("INAPPLICABLE_JVM_NAME")
	@JvmName("addDisposable")
	fun Disposable.add() = add(this)
}
