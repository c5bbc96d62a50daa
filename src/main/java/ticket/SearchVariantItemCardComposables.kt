/*
 * Supplies a reusable composable lambda that draws the search variant card's label text, with
 * secondary text color, label style, and the design system's horizontal and vertical padding.
 */
package ticket

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import assistant.R
import components.KpbText
import designsystem.KpbDimens
import designsystem.KpbTextStyles
import app.theme.KpbTheme

internal object SearchVariantItemCardComposables {
    /**
     * Stored as a value with a ColumnScope receiver, so it can only be invoked inside a Column
     * content block; the string is resolved during composition.
     */
    val labelLambda: @Composable ColumnScope.() -> Unit = {
        KpbText(
            text = stringResource(id = R.string.search_variant_card_label),
            modifier = Modifier.padding(
                horizontal = KpbDimens.horizontalPadding,
                vertical = KpbDimens.verticalPadding
            ),
            color = KpbTheme.colors.textSecondary,
            style = KpbTextStyles.label,
        )
    }
}
