package app.chat.errors

/**
 * The chat service holds no chat under the requested id.
 */
class ChatNotFoundException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
