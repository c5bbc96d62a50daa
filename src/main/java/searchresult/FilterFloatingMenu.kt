/*
 * Draws a rounded floating bar holding an optional sort button and a filter button, each reporting
 * taps through the callback the caller passes in. FilterFloatingMenu builds the bar and decides
 * its layout from two flags, while FilterButton and SortButton each draw an icon and a label in
 * one clickable row. When showSort is true, a thin divider separates the two buttons. When it is
 * false, a spacer of buttonPadding width sits before the filter button. The composables hold no
 * state of their own, so whether the filter dot shows depends only on the caller's
 * showFilterCounter.
 */
package searchresult

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import designsystem.Spacing
import designsystem.TextStyles

import app.icons.IconsOutlined

import app.icons.Dot

import app.icons.Settings1Outlined16
import app.icons.SortOutlined16

import app.resources3.StringResourceIds

import app.theme.AppTheme

@Composable
fun FilterFloatingMenu(
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
    showFilterCounter: Boolean = false,
    showSort: Boolean = true,
) {
    // Padding comes before clip and background, so the outer iconGap margin stays transparent. The
    // fixed height gives the children's fillMaxHeight a definite size, so both buttons share one
    // tap height.
    Row(
        modifier = modifier
            .padding(Spacing.iconGap)
            .clip(RoundedCornerShape(Spacing.cornerRadius))
            .background(AppTheme.colors.background)
            .height(Spacing.menuHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showSort) {
            SortButton(onClick = onSortClick, Modifier.fillMaxHeight())
            // The divider is only compactSpacing tall and 1dp wide, so it is shorter than the bar.
            // The Row's vertical centering places it in the middle, drawn in the surface color at
            // 30% alpha.
            VerticalDivider(
                modifier = Modifier
                    .height(Spacing.compactSpacing)
                    .width(1.dp),
                color = AppTheme.colors.surface.copy(alpha = 0.3f),
            )
        } else {
            // This spacer adds to the filter button's own horizontal padding, so its left edge
            // gets buttonPadding twice when sort is hidden.
            Spacer(
                modifier = Modifier
                    .width(Spacing.buttonPadding)
            )
        }
        // showFilterCounter is passed by position as the third argument, after the positional
        // modifier.
        FilterButton(
            onClick = onFilterClick,
            Modifier.fillMaxHeight(),
            showFilterCounter
        )
    }
}

@Composable
private fun FilterButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showFilterCounter: Boolean = false,
) {
    // clickable is applied before padding, so the horizontal padding is part of the tap area.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.buttonPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null content description because the label text that follows already
        // names the button.
        Icon(
            imageVector = IconsOutlined.Settings1Outlined16,
            contentDescription = null,
            modifier = Modifier.padding(
                end = Spacing.iconGap,
            ),
            tint = AppTheme.colors.control
        )
        Text(
            text = stringResource(StringResourceIds.filterButtonText),
            color = AppTheme.colors.control,
            style = TextStyles.componentsMobileTagPickerSmallDefault,
        )
        // The dot appears after the label, tinted with the success color. Its bottom padding
        // shifts it upward inside the centered row.
        if (showFilterCounter) {
            Icon(
                imageVector = IconsOutlined.Dot,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Spacing.iconGap, bottom = Spacing.compactSpacing),
                tint = AppTheme.colors.success,
            )
        }
    }
}

/**
 * Same layout as FilterButton, but without the dot and with its own label text style.
 */
@Composable
private fun SortButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.buttonPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = IconsOutlined.SortOutlined16,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    end = Spacing.iconGap,
                ),
            tint = AppTheme.colors.control
        )
        Text(
            text = stringResource(StringResourceIds.sortButtonText),
            color = AppTheme.colors.control,
            style = TextStyles.sortButtonLabel,
        )
    }
}
