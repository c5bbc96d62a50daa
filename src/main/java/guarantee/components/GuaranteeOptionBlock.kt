/*
 * Renders one checked option line: an accent-tinted check-circle icon, a gap of
 * Dimens.itemSpacing, then the title in large body text.
 */
package guarantee.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.AppTextStyles
import designsystem.Dimens
import app.icons.CheckCircleOutlined16
import app.icons.IconsOutlined
import app.theme.AppTheme

@Composable
fun GuaranteeOptionBlock(title: String, modifier: Modifier = Modifier) {
    // Dimens.contentSpacing padding is chained after the caller's modifier, so it sits inside any
    // size or background the caller set.
    Row(modifier = modifier.padding(Dimens.contentSpacing)) {
        // The icon is sized to Dimens.contentSpacing and has a null content description, so
        // accessibility services skip it and the title carries the meaning.
        Icon(
            imageVector = IconsOutlined.CheckCircleOutlined16,
            contentDescription = null,
            tint = AppTheme.colors.contentAccent,
            modifier = Modifier.size(Dimens.contentSpacing)
        )
        Spacer(modifier = Modifier.width(Dimens.itemSpacing))
        Text(
            text = title,
            style = AppTextStyles.mobileTextLargeNormal,
            color = AppTheme.colors.textPrimary
        )
    }
}
