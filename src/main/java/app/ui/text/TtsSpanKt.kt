package app.ui.text

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

/**
 * With no else branch, each new subtype of TtsAnnotation must be handled here.
 */
public fun TtsAnnotation.toTtsSpan(): TtsSpan = when (this) {
    is VerbatimTtsAnnotation -> toVerbatimTtsSpan()
}

public fun VerbatimTtsAnnotation.toVerbatimTtsSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(verbatim).build()
