package app.chat.errors

/**
 * The connection to the chat service failed or was lost.
 */
class ChatConnectionException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
