package app.network.observing

import io.ktor.util.copyToBoth
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * Copies the body of this content into [log] and returns content whose body can still be sent.
 */
suspend fun OutgoingContent.observe(log: ByteWriteChannel): OutgoingContent {
	return when (this) {
		is OutgoingContent.ByteArrayContent -> {
			log.writeFully(bytes())
			// Closing log marks the end of the copied body, so a reader of log stops waiting once
			// these bytes are written.
			log.close()
			this
		}

		is OutgoingContent.ReadChannelContent -> {
			val newChannel = ByteChannel()
			readFrom().copyToBoth(log, newChannel)
			ObservingContent(this, newChannel)
		}

		is OutgoingContent.WriteChannelContent -> {
			val newChannel = ByteChannel()
			toReadChannel().copyToBoth(log, newChannel)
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
private fun OutgoingContent.WriteChannelContent.toReadChannel(): ByteReadChannel {
	return GlobalScope.writer(Dispatchers.Default) {
		writeTo(channel)
	}.channel
}
