package app.locale2

import tg.c_2

/**
 * Single entry point for handing over a c_2 to be held.
 */
interface ItemSink {
	fun add(disposable: c_2)
}
