/*
 * Draws a 32dp round tag button: a bordered, filled circle with a centered 16dp icon that runs the
 * caller's onClick when tapped. The caller's modifier comes first in the chain, and the fixed
 * size, clip, border, background, padding and click handling follow in that order.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import designsystem.AppSpacing
import app.icons.ButtonTagIcon
import app.icons.IconsOutlined
import app.theme.AppTheme

@Composable
fun ButtonTag(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val borderColor = AppTheme.colors.borderPrimary
    // Remembered so the same interaction source, and with it any running ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here: clickable comes after padding, so only the area inside the item
    // spacing takes taps. The unbounded 24dp ripple can spread past the 16dp radius of the 32dp
    // circle.
    Box(
        modifier
            .size(32.dp)
            .clip(CircleShape)
            .border(1.dp, borderColor, RoundedCornerShape(24.dp))
            .background(AppTheme.colors.backgroundPrimary)
            .padding(AppSpacing.itemSpacing)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = 24.dp,
                    color = AppTheme.colors.contentPrimary
                ),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Decorative icon with no content description, tinted with the same primary content color
        // as the ripple.
        Icon(
            IconsOutlined.ButtonTagIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.contentPrimary
        )
    }
}
