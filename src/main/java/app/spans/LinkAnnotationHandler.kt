/*
 * Turns annotations keyed "link" into clickable spans that pass the annotation's value to a
 * callback. Implementers supply the color, the underline flag and the listener, and the companion
 * builds a simple implementation from those three values.
 */
package app.spans

import android.text.Annotation
import android.text.Spannable
import android.text.Spanned

interface LinkAnnotationHandler : AnnotationHandler {
    val color: Int?
    val isUnderlined: Boolean
    val clickListener: (link: String) -> Unit

    override val key: String
        get() = "link"

    override fun handle(
        sourceText: Spannable,
        span: Annotation,
    ): Spannable = sourceText.apply {
        // The clickable span covers exactly the annotation's start and end, and the text is
        // changed in place and then returned.
        setSpan(
            CallbackClickableSpan(
                color = color,
                isUnderlined = isUnderlined,
                clickHandler = {
                    openLink(span)
                },
            ),
            getSpanStart(span),
            getSpanEnd(span),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    private fun openLink(
        annotation: Annotation,
    ) {
        // The value attribute is passed through unchanged; the handler itself opens nothing and
        // leaves that to the listener.
        val link = annotation.value
        clickListener(link)
    }

    /**
     * Hides the implementing class, so callers only see the interface.
     */
    companion object FACTORY {
        fun create(
            color: Int?,
            isUnderlined: Boolean,
            clickListener: (link: String) -> Unit,
        ): LinkAnnotationHandler = LinkHandlerImpl(
            color = color,
            underlined = isUnderlined,
            clickListener = clickListener,
        )

        private class LinkHandlerImpl(
            override val color: Int?,
            private val underlined: Boolean,
            override val clickListener: (link: String) -> Unit,
        ) : LinkAnnotationHandler {
            override val isUnderlined: Boolean get() = underlined
        }
    }
}
