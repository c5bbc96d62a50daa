/*
 * Draws a full-width, fixed-height top bar for the refund flow: an optional back arrow followed by
 * a localized title, both in the theme's primary text colour. The caller decides whether the arrow
 * appears and what tapping it does, and the header holds no state of its own.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.ArrowLeftOutlined24
import app.icons.IconsOutlined
import app.refund.navigation.RefundStrings
import app.theme.AppTheme
import designsystem.AppSpacing
import designsystem.AppTextStyles

@Composable
fun RefundHeader(
    isBackButtonVisible: Boolean,
    onBackClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppSpacing.headerHeight)
            .background(color = AppTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the flag is false the arrow is not composed at all, so no gap is left before the
        // title.
        if (isBackButtonVisible) {
            // The start padding comes before clickable, so only the icon's own area triggers
            // onBackClick and the padding does not.
            Icon(
                modifier = Modifier
                    .padding(start = AppSpacing.medium)
                    .clickable { onBackClick() },
                imageVector = IconsOutlined.ArrowLeftOutlined24,
                tint = AppTheme.colors.textPrimary,
                contentDescription = null,
            )
        }

        // The title always has its own start padding, so it sits one medium spacing after the
        // arrow, or one medium spacing from the edge when the arrow is hidden.
        Text(
            modifier = Modifier
                .padding(start = AppSpacing.medium),
            text = stringResource(RefundStrings.headerTitle),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH2Default,
        )
    }
}
