/*
 * Renders a card of direct flights that shows at most two rows when collapsed and the whole list
 * when expanded. DirectFlightBlock owns the expansion flag. It passes the flag to
 * DirectFlightHeader, which shows the toggle only for lists longer than two, and it draws each
 * visible flight through DirectFlightRow. A row click hands that row's DirectFlightUiData to
 * onItemClick, while toggling and first display send ResultsBlockEvent values through
 * onAnalyticsEvent. Collapsing also calls scrollToTopOfBlock so the caller can bring the shrunken
 * block back into view.
 */
package app.ui.directflight

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common.text.asComposeString
import app.designsystem.AppDimensions
import designsystem.AppTextStyles
import app.icons.IconsOutlined
import app.icons.ArrowIosRightOutlined16
import app.icons.ChevDownOutlined16
import app.icons.ChevUpwardsOutlined16
import app.logo.LogoIcon
import app.resources3.StringResourceIds
import app.component6.ResultsBlockEvent
import app.search.model4.DirectFlightUiData
import app.search.model4.DirectFlightsItem
import app.theme.AppTheme

@Composable
fun DirectFlightBlock(
    item: DirectFlightsItem,
    onItemClick: (DirectFlightUiData) -> Unit,
    onAnalyticsEvent: (ResultsBlockEvent) -> Unit,
    scrollToTopOfBlock: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The block starts expanded only for zero or one flight. With exactly two it starts collapsed,
    // but the collapsed view already shows both and no button appears, so nothing looks different.
    // With three or more it starts collapsed and the button is shown. The remember has no key, so
    // the flag keeps its value if a different item with another flight count is passed at the same
    // position.
    var isExpanded by remember {
        mutableStateOf(item.directFlights.size < 2)
    }
    // The label names the action the button will perform, so it reads as collapse while expanded
    // and as expand while collapsed.
    val expandButtonText =
        if (isExpanded) stringResource(StringResourceIds.collapseButtonText)
        else stringResource(StringResourceIds.expandButtonText)


    Card(
        modifier,
        shape = RoundedCornerShape(AppDimensions.cornerRadius()),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardBackground()),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(
            Modifier
                .animateContentSize()
                .fillMaxWidth()
                .padding(horizontal = AppDimensions.blockPadding())
                .padding(top = AppDimensions.blockPadding(), bottom = AppDimensions.blockSpacing()),
            verticalArrangement = Arrangement.spacedBy(AppDimensions.blockSpacing()),
            horizontalAlignment = Alignment.Start,
        ) {
            // The toggle flips the flag before anything else, so the analytics event reads the new
            // state. Expanding sends ShowMoreClickedEvent. Collapsing sends HideClickedEvent and
            // then asks the caller to scroll to the block top, because the block shrinks and the
            // viewport could otherwise be left below it.
            DirectFlightHeader(
                expandButtonText = expandButtonText,
                showExpandButton = item.directFlights.size > 2,
                isExpanded = isExpanded,
                onExpandClick = {
                    isExpanded = !isExpanded
                    onAnalyticsEvent(if (isExpanded) ResultsBlockEvent.ShowMoreClickedEvent else ResultsBlockEvent.HideClickedEvent)
                    if (!isExpanded)
                        scrollToTopOfBlock()
                })
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimensions.listSpacing()),
                horizontalAlignment = Alignment.Start
            ) {
                // When collapsed, at most the first two flights are shown
                val visibleFlights = if (isExpanded) item.directFlights else {
                    // minOf keeps subList inside the list bounds when there are fewer than two
                    // flights. With one flight the call becomes subList(0, 1), and with none it
                    // becomes subList(0, 0), an empty list.
                    item.directFlights.subList(0, minOf(2, item.directFlights.size))
                }
                // Each remember inside the loop is tied to its position in the loop, so each
                // visible row keeps its own interaction source. Passing indication = null keeps
                // the rows clickable but draws no press feedback on them.
                visibleFlights.forEach { flight ->
                    val interactionSource = remember { MutableInteractionSource() }
                    DirectFlightRow(flight,
                        Modifier.clickable(interactionSource = interactionSource,
                            indication = null,
                            onClick = { onItemClick(flight) })
                    )
                }
            }
        }
    }
    // Reports that the block was shown, once per composition entry
    LaunchedEffect(Unit) { onAnalyticsEvent(ResultsBlockEvent.DirectBlockShowedEvent) }
}

/**
 * Stateless header row: the title sits at the start and the optional expand or collapse control
 * sits at the end. The caller supplies the label, the state and the click handler.
 */
@Composable
fun DirectFlightHeader(
    expandButtonText: String,
    showExpandButton: Boolean,
    isExpanded: Boolean,
    onExpandClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(StringResourceIds.headerTitle),
            color = AppTheme.colors.textPrimary(),
            style = AppTextStyles.mobileHeadlineH3Default
        )
        // The weighted Spacer takes all the width the title leaves over, which pushes the button
        // against the end edge of the row.
        Spacer(modifier = Modifier.weight(1f))
        if (showExpandButton) {
            ExpandCollapseButton(
                text = expandButtonText,
                isExpanded = isExpanded,
                onClick = onExpandClick
            )
        }
    }
}

/**
 * Lays out one flight: the logo on the left, then a column with a title-and-price line above a
 * horizontally scrollable row of the strings in timeRow.
 */
@Composable
private fun DirectFlightRow(
    item: DirectFlightUiData,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        LogoIcon(
            logo = item.logoUiData,
        )
        Spacer(modifier = Modifier.width(AppDimensions.blockSpacing()))
        Column(verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title only the width left after the price and arrow are
                // measured. With maxLines 1 and Ellipsis, a long title is truncated so the price
                // and arrow stay visible.
                Text(
                    text = item.title.asComposeString(),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary(),
                    style = AppTextStyles.mobileTextSmallBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.width(AppDimensions.textSpacing()))
                // priceFormat is a string resource filled with minPrice as its only format
                // argument.
                Text(
                    text = stringResource(
                        StringResourceIds.priceFormat,
                        item.minPrice
                    ),
                    color = AppTheme.colors.accent(),
                    style = AppTextStyles.componentsMobileButtonSmallDefault,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(AppDimensions.iconSpacing()))
                Icon(
                    imageVector = IconsOutlined.ArrowIosRightOutlined16,
                    contentDescription = null,
                    tint = AppTheme.colors.accent()
                )
            }
            Spacer(modifier = Modifier.height(AppDimensions.textSpacing()))
            // The list state is hoisted so the modifiers can read it. canScrollBackward goes to
            // the start-edge modifier and canScrollForward to the end-edge modifier, each together
            // with the card background color.
            val state = rememberLazyListState()
            LazyRow(
                state = state,
                modifier = Modifier
                    .fadingEdgeStart(AppTheme.colors.cardBackground(), state.canScrollBackward)
                    .fadingEdgeEnd(AppTheme.colors.cardBackground(), state.canScrollForward),
                horizontalArrangement = Arrangement.spacedBy(AppDimensions.iconSpacing())
            ) {

                    items(item.timeRow) { time ->
                        Text(
                            text = time,
                            style = AppTextStyles.mobileTextCaptionNormal,
                            color = AppTheme.colors.textPrimary(),
                        )
                    }
            }
        }
    }
}

/**
 * Clickable label with a chevron that points up while expanded and down while collapsed, matching
 * the label DirectFlightBlock chooses. The clickable sits on the whole Row, so the text and the
 * icon form a single click target.
 */
@Composable
private fun ExpandCollapseButton(
    text: String,
    isExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = text,
            color = AppTheme.colors.action(),
            textAlign = TextAlign.Center,
            style = AppTextStyles.componentsMobileButtonSmallDefault
        )
        Spacer(modifier = Modifier.width(AppDimensions.iconSpacing()))
        Icon(
            imageVector = if (isExpanded) IconsOutlined.ChevUpwardsOutlined16 else IconsOutlined.ChevDownOutlined16,
            contentDescription = null,
            tint = AppTheme.colors.action()
        )
    }
}
