/*
 * Renders the card input title string from resources in the design system's H2 headline style and
 * the theme's title colour.
 */
package app.cardinput

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R
import designsystem.AppTextStyles
import app.theme.AppTheme

@Composable
internal fun TitleTextContent() {
    Text(
        text = stringResource(R.string.card_input_title),
        style = AppTextStyles.mobileHeadlineH2Default,
        color = AppTheme.colors.titleText
    )
}
