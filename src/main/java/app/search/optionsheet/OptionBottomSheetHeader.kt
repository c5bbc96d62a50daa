/*
 * Draws a one-row header with a headline title on the left and a small text button on the right
 * that calls onClearFilters when tapped.
 */
package app.search.optionsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.designsystem.typography.AppDimensions
import designsystem.AppTextStyles
import app.resources3.StringResourceIds
import app.theme.AppTheme
import ui.button.ButtonDefaultTextSmall as buttonDefaultTextSmall

@Composable
fun ShowHeader(title: String, onClearFilters: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then full width, the theme background and the
    // design-system start and end padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background)
            .padding(start = AppDimensions.start, end = AppDimensions.end),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(.7f),
            color = AppTheme.colors.text,
            style = AppTextStyles.mobileHeadlineH1Default
        )

        buttonDefaultTextSmall(
            text = buildAnnotatedString { append(stringResource(StringResourceIds.clearFilters)) },
            onClick = onClearFilters
        )

    }
}
