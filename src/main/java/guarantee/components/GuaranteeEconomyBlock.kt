/*
 * Shows a one-line savings label in a rounded card filled with the surface color. The label is an
 * economy icon in the secondary icon tint, then a gap of Dimens.innerSpacing, then text built from
 * R.string.guarantee_economy_text with the caller's economyPriceText filled in.
 */
package guarantee.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import designsystem.AppTextStyles
import designsystem.Dimens
import app.icons.EconomyOutlined16
import app.icons.IconsOutlined
import app.res.R
import app.theme.AppTheme

@Composable
fun GuaranteeEconomyBlock(economyPriceText: String, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface)
    ) {
        // Padding is Dimens.innerSpacing at top and bottom and Dimens.itemSpacing at left and
        // right, applied inside the card so the container color fills it.
        Row(modifier = Modifier.padding(vertical = Dimens.innerSpacing, horizontal = Dimens.itemSpacing)) {
            Icon(
                imageVector = IconsOutlined.EconomyOutlined16,
                contentDescription = "",
                tint = AppTheme.colors.iconSecondary
            )
            Spacer(modifier = Modifier.width(Dimens.innerSpacing))
            // economyPriceText is passed as a format argument, so its placeholder in the string
            // resource decides where the price appears. maxLines 1 with Ellipsis cuts a long
            // result to a single line that ends in an ellipsis.
            Text(
                text = stringResource(R.string.guarantee_economy_text, economyPriceText),
                color = AppTheme.colors.contentAccent,
                style = AppTextStyles.mobileTextMediumBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
