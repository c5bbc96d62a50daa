package app.locale2

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Single entry point for handing over a Disposable to be held.
 */
interface ItemSink {
	fun add(disposable: Disposable)

	/**
	 * Hands this Disposable over, as add(disposable). The unused parameter keeps its JVM signature
	 * apart from add(disposable).
	 */
	fun Disposable.add(@Suppress("UNUSED_PARAMETER") unit: Unit = Unit) = add(this)
}
