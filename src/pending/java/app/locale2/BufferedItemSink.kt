package app.locale2

import tg.b_2
import tg.c_2

/**
 * Every added item goes into one b_2, and clear() delegates to its c().
 */
open class BufferedItemSink : ItemSink {
  private val buffer = b_2()

	open fun clear() {
		buffer.c()
	}

	override fun add(disposable: c_2) {
		buffer.add(disposable)
  }
}
