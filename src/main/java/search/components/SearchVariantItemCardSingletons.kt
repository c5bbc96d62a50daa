/*
 * Supplies a search variant card's body as a composable lambda with a ColumnScope receiver, stored
 * on an object and rendering a single caption label.
 */
package search.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.Dimens
import designsystem.TextStyles
import search.R
import app.theme.AppTheme

/** Card content of a search variant item: a single caption label. */
object SearchVariantItemCardSingletons {

    var searchVariantLambda: @Composable ColumnScope.() -> Unit = @Composable {
        // Badge horizontal padding combined with small vertical spacing gives the label a compact
        // inset; the text uses the secondary colour and the bold caption style.
        Text(
            text = stringResource(
                R.string.search_variant_card_label
            ),
            modifier = Modifier.padding(
                 horizontal = Dimens.badgePaddingHorizontal,
                 vertical = Dimens.spacingSmall
            ),
            color = AppTheme.colors.textSecondary,
            style = TextStyles.mobileTextCaptionBold
        )
    }
}
