/*
 * Shows the filter screen's title as one headline-styled line of text spanning the full width.
 */
package search.filter2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources3.StringResourceIds
import app.theme.AppTheme
import designsystem.AppTextStyles
import designsystem.Spacing

/**
 * Here the background comes before the padding, so the colour also covers the medium insets at the
 * start, top and end. There is no bottom inset.
 */
@Composable
fun FilterHeader(
    modifier: Modifier = Modifier,
) = with(modifier
    .background(color = AppTheme.colors.backgroundPrimary)
    .fillMaxWidth()
    .padding(
        start = Spacing.medium,
        top = Spacing.medium,
        end = Spacing.medium,
    )
) {
    Text(
        text = stringResource(StringResourceIds.filtersTitle),
        modifier = this,
        color = AppTheme.colors.textPrimary,
        style = AppTextStyles.mobileHeadlineH1Default,
    )
}
