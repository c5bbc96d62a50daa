/*
 * Renders one clickable suggestion row for the fixed "anywhere" choice. It shows an 18dp globe
 * icon followed by a fixed label, vertically centred, with item padding on every side. The whole
 * padded area reacts to taps because clickable comes before padding in the modifier chain. The
 * icon has no content description, so accessibility services read only the label.
 */
package place.suggest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined
import app.icons.GlobalOutlined24
import app.theme.KpbTheme
import designsystem.KpbSpacing
import designsystem.KpbTextStyles
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

@Composable
internal fun AnyWhereItemContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = KpbSpacing.itemPadding(),
                vertical = KpbSpacing.itemPadding()
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = IconsOutlined.GlobalOutlined24,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = KpbTheme.colors.iconColor()
        )
        Text(
            text = "Куда угодно",
            modifier = Modifier.padding(start = KpbSpacing.textStartPadding()),
            color = KpbTheme.colors.textColor(),
            style = KpbTextStyles.mobileTextLargeNormal()
        )
    }
}
