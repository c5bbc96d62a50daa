/*
 * Renders one trip's date row: a clickable date field that stretches to fill the row, a fixed gap,
 * and a square trash button. TripDateBlock passes isActive to both the field and the button, so
 * they switch styling together. isError affects only the field: its icon tint, outline colour and
 * text. The field's look comes from a private Modifier.background overload that draws either an
 * outline or a fill.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.CalendarOutlined24
import app.icons.TrashOutlined24
import app.icons.IconsOutlined
import app.searchform.R
import app.theme.KpbTheme
import designsystem.Spacing

@Composable
private fun RemoveTripButton(
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The button uses the same controlSize as the row height, so it is square and fills the row
    // vertically. When active, the active background colour is drawn at 16% opacity.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(Spacing.controlSize)
            .background(
                color = if (isActive) KpbTheme.colors.removeActiveBackground
                    .copy(alpha = 0.16f) else KpbTheme.colors.removeInactiveBackground,
                shape = RoundedCornerShape(Spacing.cornerRadius)
            )
    ) {
        Icon(
            imageVector = IconsOutlined.TrashOutlined24,
            contentDescription = null,
            tint = if (isActive) KpbTheme.colors.removeActiveIcon else KpbTheme.colors.removeInactiveIcon
        )
    }
}

@Composable
fun TripDateBlock(
    dateText: String,
    isActive: Boolean,
    isError: Boolean,
    onDateClick: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A fixed row height gives the weighted date field and the fixed-size button one shared
    // height.
    Row(
        modifier = modifier.height(Spacing.controlSize),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the date field all the width left after the spacer and the button.
        TripDateBlockContent(
            isActive = isActive,
            isError = isError,
            dateText = dateText,
            onDateClick = onDateClick,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(Spacing.buttonGap))
        RemoveTripButton(
            isActive = isActive,
            onClick = onRemoveClick,
        )
    }
}

@Composable
private fun TripDateBlockContent(
    isActive: Boolean,
    isError: Boolean,
    dateText: String,
    onDateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes last in the chain, so the click target and the outline or fill both enclose
    // the padded content. An inactive field gets an outline, and an active one gets a fill.
    Row(
        modifier = modifier
            .clickable(onClick = onDateClick)
            .background(outlined = !isActive, isError = isError)
            .padding(horizontal = Spacing.horizontalPadding, vertical = Spacing.verticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = IconsOutlined.CalendarOutlined24,
            contentDescription = null,
            tint = if (isError) KpbTheme.colors.errorIcon else KpbTheme.colors.dateIcon,
        )
        Spacer(Modifier.width(Spacing.smallGap))
        TextWithPlaceholder(
            text = dateText,
            placeholderText = stringResource(R.string.trip_date_placeholder),
            enabled = isError
        )
    }
}

// Draws a 1dp outline when [outlined] is set, a filled background otherwise.
private fun Modifier.background(outlined: Boolean, isError: Boolean): Modifier = composed {
    // composed lets this extension read KpbTheme colours during composition. In the else branch,
    // the two-argument background call resolves to the foundation color-and-shape version, not
    // back to this overload. Its corner radius matches the trash button's, so the two shapes line
    // up.
    if (outlined) {
        border(
            1.dp,
            if (isError) KpbTheme.colors.errorBorder else KpbTheme.colors.dateBorder,
            RoundedCornerShape(Spacing.cornerRadius)
        )
    } else {
        background(KpbTheme.colors.dateBackground, RoundedCornerShape(Spacing.cornerRadius))
    }
}
