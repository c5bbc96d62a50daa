/*
 * Draws a full-width clickable row with an icon and a label that together read as add composite
 * trip or another trip, depending on isAddTrip. isDisabled only changes the colours; the click
 * handler is attached in both cases.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.Spacing
import designsystem.TextStyles
import app.icons.AnotherTripOutlined24
import app.icons.CompositeTripOutlined24
import app.icons.IconsOutlined
import searchform.R
import app.theme.AppTheme

@Composable
fun CompositeTripButton(
    isAddTrip: Boolean,
    isDisabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    
    // Icon and label are chosen by the same flag, so they always match each other.
    val icon = if (isAddTrip) IconsOutlined.CompositeTripOutlined24 else IconsOutlined.AnotherTripOutlined24
    val text = if (isAddTrip) stringResource(R.string.add_composite_trip) else stringResource(R.string.another_trip)
    
    // Both the text and icon colours resolve to disabledContent when disabled and to activeContent
    // otherwise.
    val contentColor = if (isDisabled) {
        AppTheme.colors.disabledContent
    } else {
        AppTheme.colors.activeContent
    }
    
    val iconColor = if (isDisabled) {
        AppTheme.colors.disabledContent
    } else {
        AppTheme.colors.activeContent
    }

    // Padding is applied after clickable, so the padded area is part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.contentPadding, vertical = Spacing.itemSpacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a content description, accessibility services rely on the text beside the icon.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = iconColor
        )
        // The gap between icon and label uses the same itemSpacing as the vertical padding.
        Spacer(modifier = Modifier.width(Spacing.itemSpacing))
        Text(
            text = text,
            color = contentColor,
            style = TextStyles.componentsMobileButtonMediumDefault
        )
    }
}
