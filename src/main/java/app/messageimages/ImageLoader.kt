package app.messageimages

/**
 * Loads a message's images; GalvenorMessageHandler takes a new one per handler.
 */
interface ImageLoader {

    companion object
}

fun ImageLoader.Companion.create(): ImageLoader = object : ImageLoader {}
