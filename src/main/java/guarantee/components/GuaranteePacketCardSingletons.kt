/*
 * Supplies the packet card's column content: one option block per GuaranteeTextVariant entry, in
 * declaration order, each showing that entry's string resource, with divider-colored dashed lines
 * between neighbors.
 */
package guarantee.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.guarantee2.GuaranteeTextVariant
import app.theme.KpbTheme

internal object GuaranteePacketCardSingletons {
    val packetCardComposable: @Composable ColumnScope.() -> Unit = {
        for (variant in GuaranteeTextVariant.entries) {
            GuaranteeOptionBlock(stringResource(variant.textRes))

            // Dashed separator between blocks, none after the last one
            if (variant != GuaranteeTextVariant.entries.last()) {
                showDashLine(KpbTheme.colors.divider())
            }
        }
    }
}
