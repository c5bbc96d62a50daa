/*
 * Shows one onboarding reason as a row: a vector icon, a fixed gap, then a bold title with an
 * optional secondary subtitle stacked beneath it. The caller's modifier goes to the row, with
 * horizontal contentPadding added after it.
 */
package onboarding.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import icon.IconContent
import icon.IconSize
import icon.IconView as Icon
import designsystem.AppTextStyles
import app.theme.AppTheme
import designsystem.Dimens

@Composable
fun ReasonContent(
    @StringRes textRes: Int,
    image: ImageVector,
    modifier: Modifier = Modifier,
    @StringRes subtitleRes: Int? = null,
) {
    // Arrangement.Center packs the icon and the text together in the middle of the row rather than
    // spreading them across it.
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.contentPadding),
        horizontalArrangement = Arrangement.Center,
        // Without a subtitle the text is centred against the icon, otherwise it is aligned to the top
        verticalAlignment = if (subtitleRes == null) Alignment.CenterVertically else Alignment.Top
    ) {
       // The image is wrapped as vector content at the fixed _32 size; callers cannot choose the
       // icon size.
       Icon(
            content = IconContent.VectorContent(image),
            sizeType = IconSize._32,
        )
        Spacer(
            modifier = Modifier
                .width(Dimens.iconSpacing)
        )
        Column {
            // The title uses the bold medium style in the primary text colour, setting it apart
            // from the normal-weight secondary subtitle.
            Text(
                text = stringResource(textRes),
                style = AppTextStyles.mobileTextMediumBold,
                color = AppTheme.colors.textPrimary
            )
            // When subtitleRes is null, neither the spacer nor the subtitle is composed, so the
            // title stands alone and the row centres it against the icon.
            subtitleRes?.let {
                Spacer(modifier = Modifier.height(Dimens.itemSpacing))
                Text(
                    text = stringResource(it),
                    style = AppTextStyles.mobileTextMediumNormal,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    }
}
