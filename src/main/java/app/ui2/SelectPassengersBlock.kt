/*
 * Shows a full-width block with a tappable passenger selector centered inside: a user icon, the
 * label resolved from UiText, and a down arrow. One color, picked from enabled, is shared by all
 * three children so they dim together.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import text.UiText
import app.common.text.asComposeString
import designsystem.AppSpacing
import designsystem.AppTextStyles
import app.icons.ArrowIosDownOutlined16
import app.icons.IconsOutlined
import app.icons.UserFilled24
import app.theme.AppTheme

@Composable
fun SelectPassengersBlock(
    text: UiText,
    enabled: Boolean,
    onPassengersSelectClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The enabled flag only picks this color; the click handler below is attached either way.
    val color = if (enabled) AppTheme.colors.contentEnabled
    else AppTheme.colors.contentDisabled
    // The box takes the full width only to center the row; the row itself is not stretched.
    Box(
        modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Clickable sits on the row, not the box, so only the icon, label and arrow area reacts to
        // taps, not the empty space on either side.
        Row(
            Modifier.clickable(onClick = onPassengersSelectClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                IconsOutlined.UserFilled24,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color
            )
            Spacer(modifier = Modifier.width(AppSpacing.itemSpacing))
            // asComposeString resolves the UiText during composition, so the label follows the
            // current resources.
            Text(
                text = text.asComposeString(),
                color = color,
                textAlign = TextAlign.Start,
                style = AppTextStyles.componentsMobileButtonMediumDefault
            )

            Spacer(modifier = Modifier.width(AppSpacing.itemSpacing))
            // The arrow keeps its own intrinsic size, while the leading icon is forced to 24dp.
            Icon(
                IconsOutlined.ArrowIosDownOutlined16,
                contentDescription = null,
                tint = color
            )
        }
    }
}
