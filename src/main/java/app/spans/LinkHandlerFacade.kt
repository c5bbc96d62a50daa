/*
 * Forwards to LinkAnnotationHandler.create with defaults of no color override and no underline, so
 * callers only need to supply the click handler.
 */
package app.spans

object LinkHandlerFacade {
    fun create(
        colorId: Int? = null,
        isUnderlined: Boolean = false,
        clickHandler: (link: String) -> Unit,
    ): LinkAnnotationHandler = LinkAnnotationHandler.create(
        color = colorId,
        isUnderlined = isUnderlined,
        clickListener = clickHandler,
    )
}
