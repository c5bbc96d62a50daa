/*
 * Draws a clickable filter option row in Compose: the title on the left, a weighted spacer pushing
 * the rest to the end, an optional count badge, and a trailing chevron. OptionRow decides whether
 * the count appears at all, while the private CountIcon decides how it is shown.
 */
package search.filter2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.icons.IconsOutlined
import app.icons.ChevronRight
import search.R
import app.theme.AppTheme
import designsystem.AppDimens
import designsystem.AppTypography

@Composable
fun OptionRow(
    title: String,
    count: Int,
    onOptionRowClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTypography.bodyMediumMedium,
) {
    // The caller's modifier comes first in the chain. Padding is applied before clickable, so the
    // padded margin lies outside the click area.
    Row(
        modifier = modifier
            .padding(
                horizontal = AppDimens.spaceMedium,
                vertical = AppDimens.spaceSmall,
            )
            .clickable(
                onClick = onOptionRowClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = AppTheme.colors.contentPrimary,
            style = textStyle,
        )

        // weight(1f) takes all the space left in the Row, so the badge and chevron sit at the end
        // however short the title is.
        Spacer(
            modifier = Modifier.weight(1f),
        )

        // Zero or negative counts show no badge; for example, count 0 gives just the title and
        // chevron.
        if (count > 0) {
            CountIcon(count)
        }

        // With a null contentDescription, accessibility services treat the chevron as decorative.
        Icon(
            imageVector = IconsOutlined.ChevronRight,
            contentDescription = null,
            modifier = Modifier.padding(
                start = AppDimens.spaceSmall,
            ),
            tint = AppTheme.colors.contentPrimary,
        )
    }
}

/**
 * OptionRow only passes positive counts, so the fixed label appears in practice for 100 and above;
 * for example, 150 shows the overflow string instead of the number.
 */
@Composable
private fun CountIcon(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // Counts from 1 to 99 go into a round badge, anything else shows a fixed label.
    if (count in 1..<100) {
        // Clip comes after size, so the circle is cut from a fixed square and the background is
        // drawn inside it, giving a round badge.
        Box(
            modifier = modifier
                .padding(horizontal = AppDimens.spaceSmall)
                .size(AppDimens.iconSizeSmall)
                .clip(CircleShape)
                .background(
                    color = AppTheme.colors.surfaceSecondary,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = count.toString(),
                style = AppTypography.labelSmallDefault,
                color = AppTheme.colors.contentSecondary,
            )
        }
    } else {
        // Here background comes before padding, so the rounded pill surrounds the padded text and
        // widens with the label.
        Text(
            modifier = modifier
                .background(
                    color = AppTheme.colors.surfaceSecondary,
                    shape = RoundedCornerShape(AppDimens.spaceMedium),
                )
                .padding(AppDimens.spaceExtraSmall),
            text = stringResource(R.string.option_count_overflow),
            style = AppTypography.labelSmallDefault,
            color = AppTheme.colors.contentSecondary,
        )
    }
}
