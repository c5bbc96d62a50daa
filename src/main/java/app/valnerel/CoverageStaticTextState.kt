/*
 * Holds the outcome of loading the coverage static texts: four content blocks on success, or a
 * single failure marker.
 */
package app.valnerel

import app.content2.CoverageContent

internal sealed interface CoverageStaticTextState {
    class Success(
        val headerCoverageContent: CoverageContent,
        val replacementCoverageContent: CoverageContent,
        val valneRelContent: CoverageContent,
        val cancelledCoverageContent: CoverageContent,
    ) : CoverageStaticTextState

    data object Failure : CoverageStaticTextState
}
