package app.chat.errors

/**
 * The chat service answered that it cannot take the chat now.
 */
class ChatUnavailableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
