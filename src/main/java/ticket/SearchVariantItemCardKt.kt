/*
 * Renders one search-result card: carrier logos and the price on top, then one block per trip
 * separated by dividers, then an action label with an arrow. The whole card is a single click
 * target that calls onActionClick. When the item has a promo, the card is wrapped in a Box and a
 * small badge card is drawn over its top end corner. SearchDirection lays out each trip in one of
 * two ways, chosen by isRoundTrip(). Round trips show paired departure/return titles and two
 * detail lines; other trips show a single title and one detail line.
 */
package ticket

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.spans.resolveText
import app.icons.IconsOutlined as AppIcons
import app.icons.ActionArrow
import app.logo.SearchVariantLogoRow
import app.theme.AppTheme
import designsystem.AppDimens
import designsystem.AppTextStyles
import ru.zenvinex.core.main.utils.isNotNull
import app.search.model4.SearchVariantGroupItem
import app.search.model4.TripUiData
import vv.R

/**
 * Picks one of two layouts from item.hasPromo. With a promo, the caller's modifier goes to the
 * outer Box. Without one, it goes straight to the card, so outside sizing lands on whichever node
 * is outermost.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun SearchVariantItemCard(
    item: SearchVariantGroupItem,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (item.hasPromo) {
        // The promo badge overlaps the top end corner of the card
        Box(modifier = modifier) {
            SearchVariantItemCardContent(
                item = item,
                modifier = Modifier.padding(top = AppDimens.contentPadding),
                onClick = onActionClick,
            )
            // Box draws later children on top, so the badge must come after the card content to
            // stay visible over it.
            PromoCard(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = AppDimens.contentPadding),
            )
        }
    } else {
        SearchVariantItemCardContent(
            item = item,
            modifier = modifier,
            onClick = onActionClick,
        )
    }
}

@Composable
private fun PromoCard(
    modifier: Modifier = Modifier,
) {
    // The badge has zero elevation and its own corner radius, separate from the main card's
    // cardCornerRadius.
    Card(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(AppDimens.promoCornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.cardBackground,
        ),
    ) {
        Text(
            text = "Здесь будет отображаться промо",
            style = AppTextStyles.bodySmall,
        )
    }
}

@Composable
private fun SearchVariantItemCardContent(
    item: SearchVariantGroupItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The Card gets no onClick of its own; the tap is handled by the clickable modifier below.
    Card(
        shape = RoundedCornerShape(AppDimens.cardCornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.surface,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = AppTheme.colors.elevationLevel1,
        ),
        modifier = modifier
            .clip(RoundedCornerShape(AppDimens.cardCornerRadius))
            .clickable { onClick() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = AppDimens.contentVerticalPadding,
                    horizontal = AppDimens.contentPadding,
                ),
        ) {
            Row {
                SearchVariantLogoRow(item.marketingOperatingCarriersCount, item.airlineLogos)
                // Filling the remaining width with End arrangement pushes the optional prefix and
                // the price to the right edge, away from the logos.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                ) {
                    if (item.showPricePrefix) {
                        // The prefix is shifted down by smallSpacing and kept mediumSpacing away
                        // from the larger heading3 price text.
                        Text(
                            text = stringResource(R.string.search_variant_price_prefix),
                            style = AppTextStyles.bodySmall,
                            color = AppTheme.colors.onSurfaceVariant,
                            modifier = Modifier.padding(
                                top = AppDimens.smallSpacing,
                                end = AppDimens.mediumSpacing,
                            ),
                        )
                    }
                    Text(
                        text = item.price,
                        style = AppTextStyles.heading3,
                        color = AppTheme.colors.onSurface,
                    )
                }
            }
            Spacer(modifier = Modifier.height(AppDimens.contentPadding))
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.smallSpacing),
            ) {
                // A divider goes before every trip except the first, so n trips get n - 1
                // dividers. For example, with three trips the dividers go before index 1 and index
                // 2. An empty list leaves only the two spacers. The spacedBy gap is added around
                // each divider, on top of the divider's own vertical padding.
                item.trips.forEachIndexed { index, trip ->
                    if (index != 0) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = AppDimens.mediumSpacing),
                        )
                    }
                    SearchDirection(trip)
                }
            }
            Spacer(modifier = Modifier.height(AppDimens.contentPadding))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The action row has no click handler of its own; a tap here reaches the card's
                // clickable.
                Text(
                    text = stringResource(R.string.search_variant_action),
                    style = AppTextStyles.button,
                    color = AppTheme.colors.primary,
                    modifier = Modifier.padding(vertical = AppDimens.smallSpacing),
                )
                Spacer(modifier = Modifier.width(AppDimens.smallSpacing))
                // The null contentDescription leaves the arrow out of accessibility announcements;
                // the text beside it carries the meaning.
                Icon(
                    imageVector = AppIcons.ActionArrow,
                    contentDescription = null,
                    tint = AppTheme.colors.primary,
                )
            }
        }
    }
}


/**
 * Draws one trip as three parts: a title row, a route/summary row, and then one or two single-line
 * detail texts. Which fields are read depends on isRoundTrip().
 */
@Composable
private fun SearchDirection(
    tripUiData: TripUiData,
) {
    Column {
        // SpaceBetween puts the title block at the start and endTitle at the end. The 20dp minimum
        // height keeps this row at least that tall even when its texts are shorter.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            if (tripUiData.isRoundTrip()) {
                // For a round trip, the four texts sit in one Row with no spacing between them,
                // ordered as departure title, departure subtitle, return title, return subtitle.
                Row {
                    Text(
                        text = resolveText(tripUiData.departureTitle),
                        style = AppTextStyles.bodyMedium,
                        color = AppTheme.colors.onSurface,
                    )
                    Text(
                        text = resolveText(tripUiData.departureSubtitle),
                        style = AppTextStyles.bodySmall,
                        color = AppTheme.colors.onSurfaceVariant,
                    )
                    Text(
                        text = resolveText(tripUiData.returnTitle),
                        style = AppTextStyles.bodyMedium,
                        color = AppTheme.colors.onSurface,
                    )
                    Text(
                        text = resolveText(tripUiData.returnSubtitle),
                        style = AppTextStyles.bodySmall,
                        color = AppTheme.colors.onSurfaceVariant,
                    )
                }
            } else {
                Text(
                    text = resolveText(tripUiData.title),
                    style = AppTextStyles.bodyMedium,
                    color = AppTheme.colors.onSurface,
                )
            }
            Text(
                text = resolveText(tripUiData.endTitle),
                style = AppTextStyles.bodyMedium,
                color = AppTheme.colors.onSurface,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = buildAnnotatedString {
                    append(tripUiData.origin)
                    append(" \u2014 ")
                    if (tripUiData.isDestinationPlain) {
                        append(tripUiData.destination)
                    } else {
                        withStyle(SpanStyle(color = AppTheme.colors.accent)) {
                            append(tripUiData.destination)
                        }
                    }
                },
                style = AppTextStyles.bodySmall,
                color = AppTheme.colors.onSurfaceVariant,
            )
            // The summary column is end-aligned, so summary and its optional extra line stack
            // flush against the right edge.
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = resolveText(tripUiData.summary),
                    style = AppTextStyles.bodySmall,
                    color = AppTheme.colors.onSurfaceVariant,
                )
                // The second summary line is added only when summaryExtra is non-null; otherwise
                // the column holds just the summary.
                if (tripUiData.summaryExtra.isNotNull()) {
                    Text(
                        text = resolveText(tripUiData.summaryExtra),
                        style = AppTextStyles.bodySmall,
                        color = AppTheme.colors.onSurfaceVariant,
                    )
                }
            }
        }
        // Detail lines are capped at one line with an ellipsis and a 16dp minimum height. A round
        // trip gets separate departure and return lines, so its block is one line taller than a
        // one-way trip.
        if (tripUiData.isRoundTrip()) {
            Text(
                text = resolveText(tripUiData.departureDetails),
                style = AppTextStyles.bodySmall,
                color = AppTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.defaultMinSize(minHeight = 16.dp),
                maxLines = 1,
            )
            Text(
                text = resolveText(tripUiData.returnDetails),
                style = AppTextStyles.bodySmall,
                color = AppTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.defaultMinSize(minHeight = 16.dp),
                maxLines = 1,
            )
        } else {
            Text(
                text = resolveText(tripUiData.details),
                style = AppTextStyles.bodySmall,
                color = AppTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.defaultMinSize(minHeight = 16.dp),
                maxLines = 1,
            )
        }
    }
}
