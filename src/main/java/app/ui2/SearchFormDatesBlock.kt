/*
 * Lays out the two date fields of a trip search form as one row: a departure half with a calendar
 * icon and a return half, each showing a placeholder string, and each reporting its own click
 * action through onTriggerEvent. isSmallWidth picks the styling: when true the whole row gets one
 * rounded outline, otherwise each half gets a surface background rounded only on its outer
 * corners. The private modifier helpers below supply that conditional styling and the divider line
 * drawn by the departure half.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.text.asComposeString
import designsystem.Dimens
import app.icons.IconsOutlined
import app.icons.calendar
import app.searchform.R
import app.theme.AppTheme
import app.trips.TripSearchAction
import text.UiText

private const val GROUP_SMALL = "Small width"

@Composable
fun SearchFormDatesBlock(
    thereDateText: UiText,
    backDateText: UiText,
    isSmallWidth: Boolean,
    onTriggerEvent: (TripSearchAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outline from applyBorderIf is applied to the whole row, so in small-width mode both
    // halves sit inside one rounded border.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .applyBorderIf(isSmallWidth)
    ) {
        ThereDateText(
            thereDateText = thereDateText,
            isSmallWidth = isSmallWidth,
            modifier = Modifier
                .weight(1f)
                .clickable {
                    onTriggerEvent(TripSearchAction.ThereDateClick)
                }
        )
        // clickable comes after padding here, so the hit area and ripple cover only the area
        // inside the padding.
        TextWithPlaceholder(
            text = backDateText.asComposeString(),
            placeholderText = stringResource(R.string.back_date_placeholder),
            modifier = Modifier
                .weight(1f)
                .applyRightBorderBackground(isSmallWidth.not())
                .padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical)
                .clickable { onTriggerEvent(TripSearchAction.BackDateClick) }
        )
    }
}

@Composable
private fun ThereDateText(
    thereDateText: UiText,
    isSmallWidth: Boolean,
    modifier: Modifier = Modifier
) {
    // The divider from leftBorder is drawn in both width modes, because it is not tied to
    // isSmallWidth.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .applyLeftBorderBackground(isSmallWidth.not())
            .leftBorder(1.dp, AppTheme.colors.border)
            .padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical)
    ) {
        Icon(
            imageVector = IconsOutlined.calendar,
            contentDescription = null,
            tint = AppTheme.colors.brand
        )
        Spacer(modifier = Modifier.width(Dimens.spacing))
        TextWithPlaceholder(
            text = thereDateText.asComposeString(),
            placeholderText = stringResource(R.string.there_date_placeholder)
        )
    }
}

/**
 * Wrapped in composed so the theme colour can be read during composition. When the flag is false
 * the modifier is returned unchanged.
 */
fun Modifier.applyBackgroundIf(
    isBorderBackground: Boolean,
    shape: Shape
) =
    composed {
        if (isBorderBackground) {
            background(AppTheme.colors.surface, shape)
        } else {
            this
        }
    }

/**
 * Draws a one-dp rounded outline in the theme border colour, using the same corner radius as the
 * half-rounded backgrounds.
 */
fun Modifier.applyBorderIf(
    isBorderBackground: Boolean,
) =
    composed {
        if (isBorderBackground) {
            border(
                width = 1.dp,
                color = AppTheme.colors.border,
                shape = RoundedCornerShape(Dimens.cornerRadius)
            )
        } else {
            this
        }
    }

/**
 * Rounds only the end corners, so two halves placed side by side look like a single rounded pill.
 */
private fun Modifier.applyRightBorderBackground(isBorderBackground: Boolean) =
    applyBackgroundIf(
        isBorderBackground,
        RoundedCornerShape(topEnd = Dimens.cornerRadius, bottomEnd = Dimens.cornerRadius)
    )

private fun Modifier.applyLeftBorderBackground(isBorderBackground: Boolean) =
    applyBackgroundIf(
        isBorderBackground,
        RoundedCornerShape(topStart = Dimens.cornerRadius, bottomStart = Dimens.cornerRadius)
    )

/**
 * Converts width to pixels through the current density and draws a vertical line from top to
 * bottom at x equal to the full width. That puts the line on the right edge of the element,
 * between the two halves.
 */
private fun Modifier.leftBorder(
    width: Dp,
    color: Color
) = composed {
    val dpPx = with(LocalDensity.current) { width.toPx() }
    Modifier.drawBehind {
        val width = size.width
        val height = size.height
        drawLine(
            color = color,
            start = Offset(width, 0f),
            end = Offset(width, height),
            strokeWidth = dpPx
        )
    }
}
