/*
 * Composable rows for a price search list: city rows and country header rows that report taps as
 * MapEvent values through onTriggerEvent, skeleton rows shown while loading, and a box that
 * displays the current query text. Each row composable is a Column holding a padded, full-width
 * Row and then a 1dp divider inset by medium spacing on both sides. A country header tap sends
 * CountrySelected with the current expansion flag and then calls onClick, so the caller decides
 * how expansion changes. LoadingState stacks a fixed number of LoadingItem rows.
 */
package pricemap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.icons.IconsOutlined
import app.icons.search
import app.search.model3.SearchItem
import app.theme.AppTheme
import app.ui.inflateLayout
import designsystem.AppTextStyles
import designsystem.Dimens
import pricemap.R

/**
 * City search result item
 *
 * @param model The city item model
 * @param onTriggerEvent Map event trigger
 * @param modifier Not applied to the layout
 */
@Composable
fun CityItem(
    model: SearchItem.CityItem,
    onTriggerEvent: (MapEvent) -> Unit,
    modifier: Modifier = Modifier)
{
    // Column puts the divider under the tappable row, so the divider itself is outside the click
    // area.
    Column {
        // clickable comes after padding in the chain, so the touch target includes the vertical
        // padding; a tap sends LocationSelected carrying the raw cityCode.code value.
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.spacingLarge())
                .fillMaxWidth()
                .clickable { onTriggerEvent(MapEvent.LocationSelected(model.cityCode.code)) }
        ) {
            // Leading inset is extra large while the trailing inset is medium, so the row's
            // content is not horizontally symmetric.
            Spacer(modifier = Modifier.width(Dimens.spacingXLarge()))
            // Only the name is centered vertically; the price text has no alignment and sits at
            // the row's top if the two heights differ.
            Text(
                text = model.name,
                style = AppTextStyles.mobileTextMediumBold(),
                color = AppTheme.colors.primaryText(),
                modifier = Modifier.align(Alignment.CenterVertically),
            )
            // A weighted spacer is measured after the unweighted texts, so it takes only the
            // leftover width and pushes the price to the right edge; with a very long name it
            // shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = model.displayablePrice,
                style = AppTextStyles.mobileTextMediumNormal(),
                color = AppTheme.colors.primaryText(),
            )
            Spacer(modifier = Modifier.width(Dimens.spacingMedium()))
        }
        // Divider is 1dp thick and inset by medium spacing at both ends.
        HorizontalDivider(
            thickness = 1.dp,
            color = AppTheme.colors.divider(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingMedium())
        )
    }
}

/**
 * Country search result header item
 *
 * @param model Country header model
 * @param onTriggerEvent Map event trigger
 * @param onClick Called after the country event has been triggered
 * @param modifier Not applied to the layout
 */
@Composable
fun CountryItem(
    model: SearchItem.CountryHeader,
    onTriggerEvent: (MapEvent) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier)
{
    // The click handler sits on the whole Column, so taps on the divider also count here, unlike
    // CityItem.
    Column(
        modifier = Modifier
            .clickable {
                // isExpanded is read before onClick runs, so the event carries the state as it was
                // at tap time; the event is always sent before onClick.
                onTriggerEvent(MapEvent.CountrySelected(model.countryISOAlpha2.code, model.isExpanded))
                onClick()
            }
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.spacingLarge())
                .fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.width(Dimens.spacingMedium()))
            // Chevron drawable follows isExpanded: ic_expanded when true, ic_collapsed when false.
            Icon(
                painter = painterResource(if (model.isExpanded) R.drawable.ic_expanded else R.drawable.ic_collapsed),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Spacer(modifier = Modifier.width(Dimens.spacingSmall()))
            // Country image comes from model.iconRes and is forced to the icon size, centered
            // vertically.
            Image(
                painter = painterResource(model.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(Dimens.iconSize())
            )
            Spacer(modifier = Modifier.width(Dimens.spacingSmall()))
            Text(
                text = model.countryName,
                style = AppTextStyles.mobileTextMediumNormal(),
                color = AppTheme.colors.primaryText(),
            )
            Spacer(modifier = Modifier.weight(1f))
            // Weighted spacer above pushes the cheapest price to the right edge, matching the
            // price column in CityItem.
            Text(
                text = model.cheapestPrice,
                style = AppTextStyles.mobileTextMediumNormal(),
                color = AppTheme.colors.primaryText(),
            )
            Spacer(modifier = Modifier.width(Dimens.spacingMedium()))
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = AppTheme.colors.divider(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingMedium())
        )
    }
}

/**
 * Placeholder row shown while search results are loading
 *
 * @param modifier Not applied to the layout
 */
@Composable
fun LoadingItem(
    modifier: Modifier = Modifier
) {
    Column {
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.spacingLarge())
                .fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.width(Dimens.spacingMedium()))
            // The factory inflates the XML placeholder layout once when this AndroidView is
            // created; the fixed 24dp by 120dp box stands in for a name, and clip rounds its
            // corners.
            AndroidView(
                factory = {
                    it.inflateLayout(R.layout.view_loading_placeholder)
                },
                modifier = Modifier
                    .height(24.dp)
                    .width(120.dp)
                    .clip(RoundedCornerShape(Dimens.radiusSmall()))
            )
            Spacer(Modifier.weight(1f))
            // Narrower 64dp block stands in for the price at the right edge.
            AndroidView(
                factory = {
                    it.inflateLayout(R.layout.view_loading_placeholder)
                },
                modifier = Modifier
                    .height(24.dp)
                    .width(64.dp)
                    .clip(RoundedCornerShape(Dimens.radiusSmall()))
            )
            // Trailing inset is large here but medium in the real rows, so placeholder ends do not
            // line up exactly with price text.
            Spacer(modifier = Modifier.width(Dimens.spacingLarge()))
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = AppTheme.colors.divider(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingMedium())
        )
    }
}

/**
 * List of placeholder rows shown while search results are loading
 *
 * @param modifier Not applied to the layout
 */
@Composable
fun LoadingState(
    modifier: Modifier = Modifier
) {
    // Padding comes before background in the chain, so the rounded background is inset by the
    // horizontal padding; only the top two corners are rounded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = Dimens.spacingLarge(), end = Dimens.spacingLarge())
            .background(
                AppTheme.colors.background(),
                RoundedCornerShape(topStart = Dimens.radius(), topEnd = Dimens.radius())
            )
    ) {
        // Always 20 rows, whatever the screen height; this Column has no scroll modifier.
        repeat(20) {
            LoadingItem()
        }
    }
}

/**
 * Search data view
 *
 * @param searchText User's input text
 * @param modifier Layout modifier
 */
@Composable
fun SearchDataView(searchText: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so any padding it adds lands outside the rounded
    // background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.divider(), RoundedCornerShape(Dimens.radius()))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge(), vertical = Dimens.spacingMedium()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Search icon is sized by a spacing value, not the icon size used for country images.
            Icon(
                imageVector = IconsOutlined.search(),
                contentDescription = null,
                modifier = Modifier.size(Dimens.spacingLarge()),
                tint = AppTheme.colors.iconTint()
            )
            Spacer(modifier = Modifier.width(Dimens.spacingMedium()))
            // Query shows on a single line and is cut with an ellipsis when it is too long.
            Text(
                text = searchText,
                color = AppTheme.colors.primaryText(),
                style = AppTextStyles.mobileTextMediumBold(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Trailing spacer keeps a gap after the text.
            Spacer(modifier = Modifier.width(Dimens.spacingMedium()))
        }
    }
}
