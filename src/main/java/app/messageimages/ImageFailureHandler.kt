package app.messageimages

/**
 * Handles a message image that fails to load; GalvenorMessageHandler takes a new one per handler.
 */
interface ImageFailureHandler {

    companion object
}

fun ImageFailureHandler.Companion.create(): ImageFailureHandler = object : ImageFailureHandler {}
