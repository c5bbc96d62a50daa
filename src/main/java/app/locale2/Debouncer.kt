/*
 * Drops calls that arrive within debounceTime milliseconds after the last accepted action
 * finished.
 */
package app.locale2

class Debouncer(private val debounceTime: Long = 500L) {
	private var lastActionTime: Long = 0
	
	fun run(action: () -> Unit) {
		val now = System.currentTimeMillis()
		if (now - lastActionTime >= debounceTime) {
			action.invoke()
			lastActionTime = System.currentTimeMillis()
		}
	}
}
