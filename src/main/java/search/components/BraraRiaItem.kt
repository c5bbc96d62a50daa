/*
 * Shows a full-width promo card with a title, a description and a tappable action label in a
 * column, plus an arrow image on the right. Only the action label reacts to taps, by calling
 * onClick, and the rest of the card does nothing when tapped. The three texts come from string
 * resources and get different theme colors and text styles. The column sits on the left and the
 * arrow on the right.
 */
package search.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import designsystem.Dimens
import designsystem.TextStyles
import app.resources.DrawableIds
import app.resources3.StringResourceIds
import app.theme.AppTheme

@Composable
fun braraRiaItemContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card has rounded corners, the theme's surface color and 1dp elevation, and it always
    // fills the width it is given.
    Card(

        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
        elevation = CardDefaults.cardElevation(1.dp),
    ) {
        // The end padding is zero while the other sides use spacingXs, so the arrow image touches
        // the card's right edge. SpaceBetween pushes the column to the left and the image to the
        // right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.spacingXs,
                    end = 0.dp,
                    top = Dimens.spacingXs,
                    bottom = Dimens.spacingXs,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This vertical padding adds to the row's top and bottom padding, and together they
            // set the card's height around the text.
            Column(
                modifier = Modifier.padding(vertical = Dimens.spacingM),
            ) {
                val string0 = stringResource(StringResourceIds.braraRiaTitle)
                Text(
                    text = string0,
                    color = AppTheme.colors.primary,
                    modifier = Modifier,
                    style = TextStyles.mobileTextMediumNormal,
                )
                Spacer(modifier = Modifier.height(Dimens.spacingS))
                val string1 = stringResource(StringResourceIds.braraRiaDescription)
                Text(
                    text = string1,
                    color = AppTheme.colors.accent,
                    modifier = Modifier,
                    style = TextStyles.mobileTextSmallNormal,
                )
                Spacer(modifier = Modifier.height(Dimens.spacingM))
                val braraRia = stringResource(StringResourceIds.braraRiaAction)
                // The clickable area is only the size of this label. Moving the clickable modifier
                // would change which part of the card responds to taps.
                Text(
                    text = braraRia,
                    color = AppTheme.colors.secondary,
                    modifier = Modifier.clickable(onClick = onClick),
                    style = TextStyles.mobileTextSmallLink,
                )
            }
            // Keeps at least spacingL between the text column and the arrow when the text is long.
            Spacer(modifier = Modifier.width(Dimens.spacingL))
            // FillHeight scales the arrow to the row's height, and the null content description
            // leaves it out of accessibility.
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableIds.arrow),
                contentDescription = null,
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}
