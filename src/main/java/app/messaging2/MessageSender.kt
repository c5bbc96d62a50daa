/*
 * Forwards single events and batches unchanged to the wrapped receiver's send methods.
 */
package app.messaging2

open class MessageSender<T>(
    private val messageReceiver: MessageReceiver<T>,
) {

    fun sendAll(events: Iterable<T>) = messageReceiver.send(events)

    fun send(event: T) = messageReceiver.send(event)
}
