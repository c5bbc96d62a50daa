/*
 * Holds the info icon content for the banner header's button as one object property, built once
 * and reused, and tinted with the theme's primary icon color.
 */
package guarantee.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icons.IconsOutlined
import app.icons.InfoCircleOutlined24
import app.theme.KpbTheme

internal object GuaranteeBannerHeaderSingletons {
    val headerComposable: @Composable () -> Unit = {
        Icon(
            imageVector = IconsOutlined.InfoCircleOutlined24,
            contentDescription = "",
            tint = KpbTheme.colors.iconPrimary(),
        )
    }
}
