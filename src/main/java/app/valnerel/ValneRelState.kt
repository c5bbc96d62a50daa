/*
 * Sealed outcome: either the singleton Fail, or Content carrying header, replacement, valneRel and
 * cancelled coverage content.
 */
package app.valnerel

import app.content2.CoverageContent

internal sealed interface ValneRelState {
    data object Fail : ValneRelState

    class Content(
        val headerCoverageContent: CoverageContent,
        val replacementCoverageContent: CoverageContent,
        val valneRelContent: CoverageContent,
        val cancelledCoverageContent: CoverageContent
    ) : ValneRelState
}
