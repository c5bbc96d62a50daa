/*
 * Data holder bundling an image failure handler and an image loader, each built by its type's
 * create() unless passed in.
 */
package app.messaging3

import app.messageimages.ImageFailureHandler
import app.messageimages.ImageLoader
import app.messageimages.create

data class GalvenorMessageHandler(
    val imageFailureHandler: ImageFailureHandler = ImageFailureHandler.create(),
    val imageLoader: ImageLoader = ImageLoader.create(),
)
