package app.messaging2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Отправляет сообщения на [flow]
 * */
open class MessageReceiver<T> {

    /**
     * No replay, so an event sent with no collector is dropped. The buffer lets a send go on past
     * a slow collector, so a collector that starts later gets only the events sent after it.
     */
    private val events = MutableSharedFlow<T>(extraBufferCapacity = Int.MAX_VALUE)
    val flow: SharedFlow<T> = events.asSharedFlow()
    private val scope = CoroutineScope(Dispatchers.Default)

    fun send(events: Iterable<T>) {
        // Each send gets its own coroutine, so order across calls isn't guaranteed.
        scope.launch {
            // The qualifier is needed because the parameter shadows the property.
            this@MessageReceiver.events.emitAll(events.asFlow())
        }
    }

    fun send(event: T) {
        scope.launch {
            events.emit(event)
        }
    }
}
