/*
 * Renders a stateless two-row origin and destination selector, with an optional swap button
 * overlaid on the right edge. The column's look comes from directionsBackground. When the block is
 * unfocused it is a filled rounded surface; when focused it gets an outline from directionsBorder.
 * When a field is active, that outline is drawn as two half-height rounded rectangles so each half
 * can take its own field's color. Every click is forwarded unchanged to the caller's callbacks.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.text.asComposeString
import app.designsystem.SpacingTokens
import app.icons.IconsOutlined
import app.icons.Arrival
import app.icons.Departure
import app.searchform.R
import text.UiText
import app.theme.AppTheme

private const val GROUP_SMALL = "Small width"

@Composable
public fun SearchFormDirectionsBlock(
    fromPlaceText: UiText,
    toPlaceText: UiText,
    showSwitchButton: Boolean,
    isFocused: Boolean,
    isFromActive: Boolean,
    isToActive: Boolean,
    onFromClick: () -> Unit,
    onThereClick: () -> Unit,
    onSwitchDirectionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Box is used so the switch button overlays the column instead of taking layout space beside
    // it.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .directionsBackground(isFocused, isFromActive, isToActive),
        ) {
            // Each row fills 90% of the width, so only that part is clickable. The rightmost tenth
            // stays outside the click target, on the side where the switch button is aligned.
            SearchFormLocation(
                fromPlaceText.asComposeString(),
                stringResource(R.string.search_form_from_hint),
                IconsOutlined.Departure,
                isFromActive,
                Modifier
                    .fillMaxWidth(0.9f)
                    .clickable(onClick = onFromClick),
            )
            // The divider is highlighted only while the block is focused and one of the fields is active
            val dividerColor = if (isFocused && (isFromActive || isToActive)) {
                AppTheme.colors.strokeAccent
            } else {
                AppTheme.colors.stroke
            }
            HorizontalDivider(color = dividerColor)
            SearchFormLocation(
                toPlaceText.asComposeString(),
                stringResource(R.string.search_form_to_hint),
                IconsOutlined.Arrival,
                isToActive,
                Modifier
                    .fillMaxWidth(0.9f)
                    .clickable(onClick = onThereClick),
            )
        }
        // CenterEnd centers the button vertically in the Box. When both rows have equal height,
        // this puts it at the divider's level.
        if (showSwitchButton) {
            ButtonTag(
                onSwitchDirectionsClick,
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = SpacingTokens.large),
            )
        }
    }
}

/**
 * composed is needed because AppTheme.colors can only be read during composition. Both active
 * flags may be true at once, in which case both halves are accented.
 */
private fun Modifier.directionsBackground(
    isFocused: Boolean,
    isFromActive: Boolean,
    isToActive: Boolean,
): Modifier = composed {
    if (isFocused) {
        // Focus alone, with neither field active, produces a plain uniform border in the default
        // stroke color.
        directionsBorder(isFromActive, isToActive)
    } else {
        background(AppTheme.colors.surfaceSecondary, RoundedCornerShape(SpacingTokens.medium))
    }
}

/**
 * For example, isFromFocused true and isToFocused false gives an accent top half and a
 * default-colored bottom half.
 */
private fun Modifier.directionsBorder(
    isFromFocused: Boolean,
    isToFocused: Boolean,
    strokeWidth: Dp = 1.dp,
    cornerRadius: Dp = SpacingTokens.medium,
): Modifier = composed {
    val defaultColor = AppTheme.colors.stroke
    val focusedColor = AppTheme.colors.strokeAccent
    if (!isFromFocused && !isToFocused) {
        border(strokeWidth, defaultColor, RoundedCornerShape(cornerRadius))
    } else {
        // The stroke is centered on each path, so half its width falls outside the rectangle
        // edges. With a height of 100px, the top rectangle spans 0 to 50 and the bottom spans 50
        // to 100. Both stroke the line at 50, and the bottom path is drawn last, so the seam shows
        // bottomColor.
        drawBehind {
            val strokePx = strokeWidth.toPx()
            val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
            val topColor = if (isFromFocused) focusedColor else defaultColor
            val bottomColor = if (isToFocused) focusedColor else defaultColor
            val path = Path()
            // Upper half: rounded top corners, drawn in the "from" field's color
            path.addRoundRect(
                RoundRect(
                    Rect(Offset.Zero, Size(size.width, size.height / 2)),
                    topLeft = radius,
                    topRight = radius,
                ),
            )
            drawPath(path, topColor, style = Stroke(strokePx))
            // Without the reset, the second drawPath would also restroke the upper half in
            // bottomColor.
            path.reset()
            // Lower half: rounded bottom corners, drawn in the "to" field's color
            path.addRoundRect(
                RoundRect(
                    Rect(Offset(0f, size.height / 2), Size(size.width, size.height / 2)),
                    bottomRight = radius,
                    bottomLeft = radius,
                ),
            )
            drawPath(path, bottomColor, style = Stroke(strokePx))
        }
    }
}
