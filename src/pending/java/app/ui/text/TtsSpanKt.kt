package app.ui.text

import android.text.style.TtsSpan
import q2.r0_2
import q2.t0_2

/**
 * With no else branch, each new subtype of r0_2 must be handled here.
 */
public fun r0_2.toTtsSpan(): TtsSpan = when (this) {
    is t0_2 -> toVerbatimTtsSpan()
}

public fun t0_2.toVerbatimTtsSpan(): TtsSpan =
    TtsSpan.VerbatimBuilder(a()).build()
