/*
 * Draws a clickable tag with an icon and a label, styled by an active flag. When active, it uses
 * the accent background and on-accent tint and responds to clicks. When inactive, it ignores
 * clicks and shows a surface background with a 1 dp border.
 */
package pricemap.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import designsystem.AppTypography
import designsystem.Dimens
import app.theme.AppTheme

@Composable
internal fun TagButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
) {
    // One colour tints both the icon and the text, so they always match.
    val titleColor = if (isActive) AppTheme.colors.textOnAccent else AppTheme.colors.textPrimary
    val backgroundColor = if (isActive) AppTheme.colors.accent else AppTheme.colors.surface

    // Clickable comes first, so the touch area includes the outer small spacing. The border is
    // added before the clip and background, and outlines the same rounded rectangle that the
    // background fills. The minimum height applies inside that box.
    Row(
        modifier = modifier
            .clickable(enabled = isActive, onClick = onClick)
            .padding(Dimens.smallSpacing)
            .then(
                if (!isActive) {
                    Modifier.border(
                        width = 1.dp,
                        color = AppTheme.colors.border,
                        shape = RoundedCornerShape(Dimens.cornerRadius),
                    )
                } else Modifier
            )
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(color = backgroundColor)
            .heightIn(min = Dimens.minTagHeight)
            .padding(horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null content description the icon is decorative, so only the text label is
        // announced.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(end = Dimens.smallSpacing),
            tint = titleColor,
        )
        Text(
            text = text,
            color = titleColor,
            style = AppTypography.label,
        )
    }
}
