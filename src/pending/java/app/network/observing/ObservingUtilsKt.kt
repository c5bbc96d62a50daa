package app.network.observing

import dg.g_2
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import app.content3.d_2
import zk.f1_2
import zk.v1_2

/**
 * Copies the body of this content into [log] and returns content whose body can still be sent.
 */
suspend fun d_2.observe(log: ByteWriteChannel): d_2 {
	return when (this) {
		is d_2.a_2 -> {
			log.writeFully(e())
			// Closing log marks the end of the copied body, so a reader of log stops waiting once
			// these bytes are written.
			log.close()
			this
		}

		is d_2.c_2 -> {
			val newChannel = ByteChannel()
			g_2.a(e(), log, newChannel)
			ObservingContent(this, newChannel)
		}

		is d_2.d_3 -> {
			val newChannel = ByteChannel()
			g_2.a(toReadChannel(), log, newChannel)
			ObservingContent(this, newChannel)
		}

		else -> {
			// Content with no body to copy still closes log, so its reader finishes.
			log.close()
			this
		}
	}
}

// Runs the content writer in the background and exposes its output as a read channel.
private fun d_2.d_3.toReadChannel(): ByteReadChannel {
	return v1_2.writer(f1_2.a()) {
		e(channel)
	}.channel
}
