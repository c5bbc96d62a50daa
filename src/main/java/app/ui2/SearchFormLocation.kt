/*
 * Shows one location line of a search form: a leading icon, a gap of item spacing, then text that
 * falls back to a placeholder when empty. The single enabled flag drives both the icon tint here
 * and the text color inside TextWithPlaceholder, so the two always switch together.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import designsystem.AppSpacing
import app.theme.AppTheme

@Composable
fun SearchFormLocation(
    text: String,
    placeholderText: String,
    icon: ImageVector,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Padding is added after the caller's modifier, so it sits inside any size or background the
    // caller sets.
    Row(
        modifier
            .padding(horizontal = AppSpacing.horizontalPadding, vertical = AppSpacing.verticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Active color when enabled, placeholder color otherwise, whether or not text is empty.
        Icon(
            icon,
            contentDescription = null,
            tint = if (enabled) AppTheme.colors.contentActive
            else AppTheme.colors.contentPlaceholder
        )
        Spacer(modifier = Modifier.width(AppSpacing.itemSpacing))
        TextWithPlaceholder(
            text = text,
            placeholderText = placeholderText,
            enabled = enabled
        )
    }
}
