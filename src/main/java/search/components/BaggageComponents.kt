/*
 * Draws one baggage line for a search variant: an icon, a small gap and a caption, laid out in a
 * row. searchVariantBaggage turns the BaggageImage value of BaggageUiData into an icon source and
 * a tint, then passes them to baggageIcon. CHECK_OK, PRICE and CROSS map to vector icons and
 * NO_INFO maps to a drawable resource, so baggageIcon gets exactly one non-null source. The
 * caption is drawn in the accent color, with an optional colored span taken from spannableParams.
 */
package search.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.common.text.asComposeString
import designsystem.Dimens
import designsystem.TextStyles
import app.icons.CheckOutlined16
import app.icons.CrossOutlined16
import app.icons.PriceOutlined16
import app.icons.IconsOutlined
import app.resources.DrawableIds
import app.search.model4.BaggageUiData
import app.theme.AppTheme

/**
 * Draws a 16dp icon tinted with the given color. A vector is used first and a drawable resource
 * only when there is no vector. If both are null, nothing is drawn, and the row then starts with
 * the spacer.
 */
@Composable
private fun baggageIcon(imageVector: ImageVector?, @DrawableRes iconRes: Int?, tint: Color) {
    // Both branches start from this modifier, so vector and drawable icons take the same 16dp slot
    // and the text stays aligned either way.
    val modifier = Modifier.size(16.dp)
    if (imageVector != null) {
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = modifier,
            tint = tint,
        )
    } else if (iconRes != null) {
        // The 2dp padding sits inside the 16dp size, so the drawable is drawn in a 12dp area while
        // the slot stays the same width as a vector icon.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = modifier.padding(2.dp),
            tint = tint,
        )
    }
}

@Composable
fun searchVariantBaggage(
    baggageData: BaggageUiData,
    modifier: Modifier = Modifier,
) {
    // Null for NO_INFO, which is the one case that falls back to the drawable below.
    val baggageIcons: ImageVector? = when (baggageData.baggageImage) {
        BaggageUiData.BaggageImage.CHECK_OK -> IconsOutlined.CheckOutlined16
        BaggageUiData.BaggageImage.PRICE -> IconsOutlined.PriceOutlined16
        BaggageUiData.BaggageImage.CROSS -> IconsOutlined.CrossOutlined16
        else -> null
    }
    val imageResCharter: Int? = when (baggageData.baggageImage) {
        BaggageUiData.BaggageImage.NO_INFO -> DrawableIds.noInfo
        else -> null
    }
    // This branch has no else, so it must name every BaggageImage value to compile. A new value
    // needs a branch here, and also in the two mappings above if it should show an icon.
    val nsdColor = when (baggageData.baggageImage) {
        BaggageUiData.BaggageImage.CHECK_OK -> AppTheme.colors.success
        BaggageUiData.BaggageImage.PRICE -> AppTheme.colors.info
        BaggageUiData.BaggageImage.CROSS -> AppTheme.colors.accent
        BaggageUiData.BaggageImage.NO_INFO -> AppTheme.colors.info
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        baggageIcon(imageVector = baggageIcons, iconRes = imageResCharter, tint = nsdColor)
        Spacer(modifier = Modifier.width(Dimens.spacingS))
        val baggageText = baggageData.baggageText.asComposeString()
        val annotatedString = buildAnnotatedString {
            append(baggageText)
            // Example: a 20-character text with startIndexOffset 5 and endIndexOffset 0 gets the
            // style on characters 15 to 20, so the last five characters are recolored. Without
            // spannableParams the text is plain.
            baggageData.spannableParams?.let {
                // Offsets are counted back from the end of the text
                addStyle(
                    style = SpanStyle(color = colorResource(it.color)),
                    start = length - it.startIndexOffset,
                    end = length - it.endIndexOffset,
                )
            }
        }
        // The accent color covers the whole caption, and the span added above draws over it only
        // in its own range.
        Text(
            text = annotatedString,
            color = AppTheme.colors.accent,
            style = TextStyles.mobileTextCaptionBold,
        )
    }
}
