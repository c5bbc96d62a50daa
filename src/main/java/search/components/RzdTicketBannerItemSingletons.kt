/*
 * Holds the banner's card body as a composable lambda with a ColumnScope receiver, so it can be
 * passed to a Column-based card slot. As a property of an object, the same stored lambda is used
 * wherever the banner is shown. The layout is a padded full-width row with a text column at the
 * start, a fixed gap, and an image at the end.
 */
package search.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import designsystem.Dimens
import designsystem.TextStyles
import search.R
import app.theme.AppTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale

/** Card content of the RZD ticket banner: title and subtitle next to an image. */
object RzdTicketBannerItemSingletons {

    /**
     * The ColumnScope receiver is not used in the body, which builds its own Row.
     */
    var rzdTicketBannerLambda: @Composable ColumnScope.() -> Unit = @Composable {
        // SpaceBetween places the text column at the start and the image at the end, with any
        // spare width left between them.
        val horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
        // Top alignment keeps the title level with the top edge of the image when the two differ
        // in height.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                   horizontal = Dimens.paddingHorizontal,
                   vertical = Dimens.paddingVertical
            ),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top
        ) {
            Column {
                Text(
                    text = stringResource(
                                        R.string.rzd_banner_title
                                    ),
                                    style = TextStyles.componentsMobileButtonLargeDefault,
                                    color = AppTheme.colors.textPrimary
                )
                // Spacer is written fully qualified because it is not imported; it adds a small
                // vertical gap between the title and the subtitle.
                androidx.compose.foundation.layout.Spacer(
                    modifier = Modifier.height(
                         height =  Dimens.spacingSmall
                    )
                )
                // Subtitle in secondary colour and medium body style, set below the title.
                Text(
                    text = stringResource(
                        R.string.rzd_banner_subtitle
                    ),
                    style = TextStyles.mobileTextMediumNormal,
                    color = AppTheme.colors.textSecondary
                )
            }



            // Keeps a gap at least as wide as the horizontal padding between the text and the
            // image, even when SpaceBetween has no spare width to distribute.
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.width(
                    width = Dimens.paddingHorizontal
                )
            )
            // The null contentDescription marks the image as decorative. FillHeight scales it to
            // the available height and keeps its aspect ratio.
            Image(
                imageVector = ImageVector.vectorResource(
                    R.drawable.rzd_ticket_banner_image
                ),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
