/*
 * Draws a full-width rounded banner above the navigation bar with a two-line message on the left
 * and a close icon on the right. Taps on the text column call onFirstAction and taps on the icon
 * call onSecondAction. Both callbacks default to no-ops, so the banner reacts to nothing unless
 * the caller passes handlers. Colors, text styles and spacing come from AppTheme and designsystem
 * values, and the caller decides when the banner is shown.
 */
package app.trending.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined
import app.icons.CrossCircleOutlined24
import app.mainscreen.R
import app.theme.AppTheme
import androidx.compose.foundation.layout.navigationBarsPadding
import designsystem.AppDimens
import designsystem.AppTextStyles

/**
 * Warning banner about an outdated Android version.
 */
@Composable
fun OldAndroidVersionBanner(
    modifier: Modifier = Modifier,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    // Modifier order matters: navigationBarsPadding comes before background, so the inset stays
    // outside the colored shape, while the later padding sits inside it around the content.
    Box(
        modifier = modifier.navigationBarsPadding()
            .fillMaxWidth()
            .background(AppTheme.colors.bannerBackground, RoundedCornerShape(AppDimens.cornerRadius))
            .padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the column all width left after the fixed 24dp icon, so long text
            // wraps instead of pushing the icon out; the click area covers only this column.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onFirstAction)
            ) {
                // The title and body share the onBanner color and differ only in text style, large
                // for the title and small for the body.
                Text(
                    text = stringResource(R.string.old_android_version_banner_title),
                    color = AppTheme.colors.onBanner,
                    style = AppTextStyles.mobileTextLargeNormal
                )
                Text(
                    text = stringResource(R.string.old_android_version_banner_text),
                    color = AppTheme.colors.onBanner,
                    style = AppTextStyles.mobileTextSmallNormal
                )
            }
            // The tap target is exactly the 24dp icon size, and with a null contentDescription
            // accessibility services announce no label for it.
            Icon(
                imageVector = IconsOutlined.CrossCircleOutlined24,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onSecondAction),
                tint = AppTheme.colors.onBanner
            )
        }
    }
}
