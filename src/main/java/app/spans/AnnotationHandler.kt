/*
 * Handler for string resource Annotation spans that is also a plain function, so it fits the
 * handler lists that resolveText takes.
 */
package app.spans

import android.text.Annotation
import android.text.Spannable

interface AnnotationHandler : (Spannable, Annotation) -> Spannable {
    fun handle(
        sourceText: Spannable,
        span: Annotation,
    ): Spannable

    val key: String

    // Only annotations whose key matches this handler's key are handled.
    override fun invoke(
        sourceText: Spannable,
        span: Annotation,
    ): Spannable {
        // Non-matching annotations return the text untouched, which lets several handlers be
        // chained over one annotation.
        return if (span.key == key) {
            handle(sourceText, span)
        } else {
            sourceText
        }
    }
}
