/*
 * Draws a one-line banner row with a clock icon followed by the localized local-time banner text,
 * both tinted with the theme's brand color and vertically centered.
 */
package search.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.IconsOutlined
import app.icons.ClockOutlined16
import app.resources3.R
import app.theme.KpbTheme
import designsystem.KpbTextStyles
import designsystem.Spacing

@Composable
internal fun LocalTimeBannerItem(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services announce only the text.
        Icon(
            imageVector = IconsOutlined.ClockOutlined16,
            contentDescription = null,
            tint = KpbTheme.colors.brand,
        )
        // contentSpacing separates the icon from the text, while the caller's modifier controls
        // the row's own size and placement.
        Spacer(modifier = Modifier.width(Spacing.contentSpacing))
        Text(
            text = stringResource(R.string.search_results_local_time_banner),
            color = KpbTheme.colors.brand,
            style = KpbTextStyles.mobileTextSmallNormal,
        )
    }
}
