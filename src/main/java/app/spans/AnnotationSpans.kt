/*
 * Loads a string resource and lets handlers rewrite it for each Annotation span it carries. Every
 * annotation goes through every handler in order, and each handler gets the previous result, so
 * several spans can build up on one mutable copy.
 */
package app.spans

import android.content.Context
import android.content.res.Resources
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned

fun Context.resolveText(
    textRes: Int,
    handlers: Iterable<(Spannable, Annotation) -> Spannable>,
): CharSequence = resources.resolveText(textRes, handlers)

fun Context.resolveTextWith(
    textRes: Int,
    vararg handlers: (Spannable, Annotation) -> Spannable,
): CharSequence = resolveText(textRes, handlers.asList())

fun Resources.resolveText(
    textRes: Int,
    handlers: Iterable<(Spannable, Annotation) -> Spannable>,
): CharSequence {
    val sourceText = getText(textRes)
    // Plain strings carry no annotations, so they are returned as they are and no handler runs;
    // styled text is copied so that spans can be added to it.
    var resultText: Spannable = if (sourceText is Spanned) {
        SpannableString(sourceText)
    } else {
        return sourceText
    }

    // Read from the source, so spans that handlers add are never visited again here.
    val annotations = sourceText.getSpans(
        0,
        sourceText.length,
        Annotation::class.java,
    )

    for (annotation in annotations) {
        resultText = applyHandlers(handlers, resultText, annotation)
    }

    return resultText
}

private fun applyHandlers(
    handlers: Iterable<(Spannable, Annotation) -> Spannable>,
    sourceText: Spannable,
    annotation: Annotation,
): Spannable {
    var resultText = sourceText
    for (handler in handlers) {
        resultText = handler(resultText, annotation)
    }
    return resultText
}
