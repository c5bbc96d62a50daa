/*
 * Renders a trending-routes section: a header, a horizontal row of filter chips and a horizontally
 * scrolling paged row of route cards, or one error card when the filter state or paging has
 * failed. TrendingRoutesContent collects the paging flow and chooses between the error branch and
 * the normal branch. TrendingRoutesList then picks shimmer placeholders, an empty-state card or
 * route cards from the paging load state. The isVisible modifier measures the header and the list
 * against passengerPosition. Seen, error, scroll and page-shown events all leave through
 * onTrendingRoutesAnalyticsEvent. Highlighted cards overlay their tags on the image; more than
 * three tags collapse behind a count chip that toggles on tap.
 */
package app.trending.components

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import buttons.PrimaryButton
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import designsystem.AppTextStyles
import designsystem.Dimens
import trending.routes.TrendingRoutesFilterTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mainscreen.R
import app.mainscreen.MainScreenEvent
import app.trendingroutes.TrendingRoutesScrollParams
import app.mainscreen.TrendingRouteCard
import app.mainscreen.TrendingRoutesFiltersState
import app.theme.AppTheme
import text.UiText
import app.common.text.asComposeString
import app.ui.inflateLayout as inflate
import kotlin.math.min

/**
 * Section entry point. passengerPosition is the container whose bounds decide visibility; while it
 * is null, no seen events are sent at all. isFilterEnabled suppresses the header-seen event and
 * isSearchEnabled suppresses the full-seen event. Click callbacks are passed down unchanged.
 */
@Composable
fun TrendingRoutesContent(
    modifier: Modifier,
    routesFilters: TrendingRoutesFiltersState,
    routesFlow: Flow<PagingData<TrendingRouteCard>>,
    isFilterHighlighted: Boolean,
    onFilterClick: (TrendingRoutesFilterTag) -> Unit,
    onRouteClick: (cardId: Int) -> Unit,
    onClearFiltersClick: () -> Unit,
    onSearchClick: () -> Unit,
    onTrendingRoutesAnalyticsEvent: (MainScreenEvent) -> Unit,
    passengerPosition: LayoutCoordinates?,
    isFilterEnabled: Boolean,
    isSearchEnabled: Boolean,
) {
    Column(modifier) {
        // The header reports HeaderSeenEvent from isVisible. That callback runs on every global
        // positioning pass, so the event can be sent more than once while the header stays fully
        // visible.
        Text(
            text = stringResource(id = R.string.main_trending_routes),
            modifier = Modifier
                .padding(start = Dimens.sectionPadding, end = Dimens.sectionPadding)
                .isVisible(
                    layoutCoordinates = passengerPosition,
                    onVisibilityChanged = { isVisible ->
                        if (isVisible && !isFilterEnabled) {
                            onTrendingRoutesAnalyticsEvent(MainScreenEvent.SeenEvent.HeaderSeenEvent)
                        }
                    },
                ),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.titleMedium,
        )
        // Collected once here so that the error check below and TrendingRoutesList read the same
        // LazyPagingItems instance and the same load states.
        val routes = routesFlow.collectAsLazyPagingItems()

        // An append error counts the same as a refresh error. A failed next page therefore
        // replaces the whole list, including cards that were already loaded, with the error card.
        val isError = routesFilters is TrendingRoutesFiltersState.ErrorState
            || routes.loadState.refresh is LoadState.Error
            || routes.loadState.append is LoadState.Error
        if (isError) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed on Unit, the effect runs once each time the error branch enters composition.
            // The message carries the filter state's class name and the paging load state at that
            // moment.
            LaunchedEffect(Unit) {
                lifecycleOwner.lifecycleScope.launch {
                    onTrendingRoutesAnalyticsEvent(
                        MainScreenEvent.ErrorStateEvent(
                            errorMessage = " Ошибка запроса данных на ${routesFilters::class.simpleName} ### ${routes.loadState} ",
                        ),
                    )
                }
            }
            Spacer(modifier = Modifier.height(Dimens.sectionPadding))
            // The error card's button calls onSearchClick; it does not retry paging or reload the
            // filters.
            TrendingRoutesStateCard(
                modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                title = stringResource(id = R.string.trend_routes_service_unavailable_title),
                description = stringResource(id = R.string.trend_routes_service_unavailable_description),
                buttonText = stringResource(id = R.string.trend_routes_service_unavailable_button),
                onClick = onSearchClick,
            )
        } else {
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            TrendingRoutesFilters(
                modifier = Modifier.fillMaxWidth(),
                routesFilters = routesFilters,
                onFilterClick = onFilterClick,
            )
            Spacer(modifier = Modifier.height(Dimens.sectionPadding))
            // FullSeenEvent is sent when the whole list row lies inside passengerPosition, unless
            // isSearchEnabled is set. Like the header event, it can fire on every positioning
            // pass.
            TrendingRoutesList(
                modifier = Modifier.isVisible(
                    layoutCoordinates = passengerPosition,
                    onVisibilityChanged = { isVisible ->
                        if (isVisible && !isSearchEnabled) {
                            onTrendingRoutesAnalyticsEvent(MainScreenEvent.SeenEvent.FullSeenEvent)
                        }
                    },
                ),
                routes = routes,
                isFilterHighlighted = isFilterHighlighted,
                onRouteClick = onRouteClick,
                onClearFiltersClick = onClearFiltersClick,
                onTrendingRoutesAnalyticsEvent = onTrendingRoutesAnalyticsEvent,
            )
        }
    }
}

@Composable
private fun TrendingRoutesFilters(
    modifier: Modifier = Modifier,
    routesFilters: TrendingRoutesFiltersState,
    onFilterClick: (TrendingRoutesFilterTag) -> Unit,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = Dimens.sectionPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // The when covers three filter states. ErrorState adds no chips, and from
        // TrendingRoutesContent it never reaches here because it takes the error branch.
        when (routesFilters) {
            is TrendingRoutesFiltersState.ErrorState -> {}
            // While filters are Idle, four fixed placeholder chips stand in for the real ones.
            TrendingRoutesFiltersState.Idle -> items(4) { TrendingRoutesFilterShimmer() }
            is TrendingRoutesFiltersState.Loaded -> {
                // One chip per loaded filter. A click passes the filter's tag, and the caller
                // decides what selecting or deselecting means.
                items(routesFilters.filters) { filterItem ->
                    TrendingRoutesFilterItem(
                        text = filterItem.displayedText,
                        isSelected = filterItem.isSelected,
                        onClick = { onFilterClick(filterItem.tag) },
                    )
                }
            }
        }
    }
}

@Composable
private fun TrendingRoutesFilterShimmer(modifier: Modifier = Modifier) {
    // The placeholder is a classic View inflated from a shimmer layout. With a fixed height and
    // aspectRatio(3f), its width is three times its height.
    AndroidView(
        factory = { context ->
            context.inflate(R.layout.shimmer)
        },
        modifier = modifier
            .height(Dimens.filterShimmerHeight)
            .aspectRatio(3f)
            .clip(RoundedCornerShape(Dimens.chipCornerRadius)),
    )
}

@Composable
private fun TrendingRoutesFilterItem(
    text: UiText,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Destructures a three-element list positionally as container, border and content colour. Each
    // branch must keep that order. A selected chip uses the accent colour for both fill and
    // border.
    val (containerColor, borderColor, contentColor) = if (isSelected) {
        listOf(
            AppTheme.colors.accent,
            AppTheme.colors.accent,
            AppTheme.colors.onAccent,
        )
    } else {
        listOf(
            AppTheme.colors.surface,
            AppTheme.colors.outline,
            AppTheme.colors.textPrimary,
        )
    }
    val shape = RoundedCornerShape(Dimens.chipCornerRadius)
    // Order matters here. Background and border are drawn before clip and clickable, so the ripple
    // stays inside the rounded shape. Padding comes after clickable, so the padded area is also
    // tappable. The end padding shrinks when selected because the cancel icon follows the text.
    Row(
        modifier = Modifier
            .background(color = containerColor, shape = shape)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shape,
            )
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(vertical = Dimens.innerPadding)
            .padding(
                start = Dimens.itemSpacing,
                end = if (isSelected) Dimens.innerPadding else Dimens.itemSpacing,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text.asComposeString(),
            color = contentColor,
            style = AppTextStyles.labelMedium,
        )
        // Only a selected chip shows the cancel icon. Tapping anywhere on the chip still calls the
        // same onClick.
        if (isSelected) {
            Spacer(modifier = Modifier.width(Dimens.tagSpacing))
            Icon(
                painter = painterResource(id = R.drawable.ic_cancel),
                contentDescription = "Cancel",
                modifier = Modifier.size(Dimens.sectionPadding),
                tint = AppTheme.colors.onAccent,
            )
        }
    }
}

@Composable
private fun TrendingRoutesList(
    modifier: Modifier = Modifier,
    routes: LazyPagingItems<TrendingRouteCard>,
    isFilterHighlighted: Boolean,
    onRouteClick: (cardId: Int) -> Unit,
    onClearFiltersClick: () -> Unit,
    onTrendingRoutesAnalyticsEvent: (MainScreenEvent) -> Unit,
) {
    // listState is hoisted so that the direction tracker, the scroll effect and the refresh reset
    // all act on the same row.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Recomputed on every composition. The scroll effect captures the value from the composition
    // in which it restarted.
    val isSlideToLeft = listState.isScrollingLeft()
    // Restarts whenever isScrollInProgress flips. It reports only when a scroll starts, the list
    // has items and no refresh is loading. A scroll ending restarts the effect but sends nothing.
    LaunchedEffect(key1 = listState.isScrollInProgress) {
        if (routes.itemCount > 0 && listState.isScrollInProgress && routes.loadState.refresh !is LoadState.Loading) {
            lifecycleOwner.lifecycleScope.launch {
                onTrendingRoutesAnalyticsEvent(MainScreenEvent.TrendingRoutesScrollEvent(TrendingRoutesScrollParams(isScrollingLeft = isSlideToLeft)))
            }
        }
    }
    // Fires whenever itemCount changes to a positive number, so each appended page sends
    // PageShownEvent again. A drop to zero sends nothing.
    LaunchedEffect(key1 = routes.itemCount) {
        if (routes.itemCount > 0) {
            lifecycleOwner.lifecycleScope.launch {
                onTrendingRoutesAnalyticsEvent(MainScreenEvent.PageShownEvent)
            }
        }
    }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.sectionPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // Branch order sets priority. A refresh in progress shows shimmers even when old items
        // exist; otherwise zero items gives the empty card; otherwise the cards are shown.
        when {
            routes.loadState.refresh is LoadState.Loading -> {
                // On refresh, the row is scrolled back to its first item so that new results start
                // from the beginning.
                coroutineScope.launch { listState.scrollToItem(0) }
                // Two card-sized placeholders are shown during a refresh.
                items(2) { TrendingRoutesItemShimmer() }
            }

            // Zero items with no refresh loading means the filters matched nothing. The single
            // card, sized like a route card, offers to clear the filters.
            routes.itemCount == 0 -> {
                item {
                    TrendingRoutesStateCard(
                        modifier = Modifier.width(216.dp),
                        title = stringResource(id = R.string.trend_routes_filters_empty_title),
                        description = stringResource(id = R.string.trend_routes_filters_empty_description),
                        buttonText = stringResource(id = R.string.trend_routes_filters_empty_clear_button),
                        onClick = onClearFiltersClick,
                    )
                }
            }

            routes.itemCount > 0 -> {
                // Indexing routes by position lets paging fetch more as the end nears. Null
                // placeholder entries render nothing.
                items(routes.itemCount) { index ->
                    routes[index]?.let { card ->
                        TrendingRoutesCard(
                            isFavourite = isFilterHighlighted,
                            card = card,
                            onClick = { onRouteClick(card.index) },
                        )
                    }
                }
                // While the next page loads, one trailing placeholder follows the loaded cards.
                if (routes.loadState.append is LoadState.Loading) {
                    item { TrendingRoutesItemShimmer() }
                }
            }
        }
    }
}

/** True while the list moves towards its start, judged from the previous first visible item and offset. */
@Composable
private fun LazyListState.isScrollingLeft(): Boolean {
    // The previous first-visible index and offset live in state remembered per LazyListState. Each
    // evaluation compares against them and then overwrites them.
    var lastIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    var lastOffset by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // On the same item, an offset that did not grow counts as moving left, so an unchanged
            // position also reads as true. For example, offset 40 going to 25 at index 3 gives
            // true.
            if (lastIndex == firstVisibleItemIndex) {
                lastOffset >= firstVisibleItemScrollOffset
            } else {
                // When the first visible item changed, only the index decides. Going from index 4
                // to 3 gives true; going from 3 to 4 gives false.
                lastIndex > firstVisibleItemIndex
            }.also {
                lastIndex = firstVisibleItemIndex
                lastOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}

/** Reports whether at least [visibilityThreshold] percent of the element lies inside [layoutCoordinates]. */
@SuppressLint("ModifierFactoryUnreferencedReceiver")
private fun Modifier.isVisible(
    layoutCoordinates: LayoutCoordinates?,
    visibilityThreshold: Int = 100,
    onVisibilityChanged: (Boolean) -> Unit,
): Modifier = composed {
    // The view's height caps the visible bottom edge, so a container taller than the window is
    // clipped to the window.
    val view = LocalView.current
    Modifier.onGloballyPositioned { coordinates ->
        if (layoutCoordinates == null) return@onGloballyPositioned
        val itemHeight = coordinates.size.height
        // Integer arithmetic. With the default threshold of 100 and a height of 120 px, the
        // required visible span is 120; a threshold of 50 would give 60.
        val itemSize = visibilityThreshold * itemHeight / 100
        // The element's top is taken in root coordinates, while the container's top is its y
        // within its own parent.
        val childPosition = coordinates.positionInRoot().y
        val parentPosition = layoutCoordinates.positionInParent().y
        // The visible bottom is the container's bottom or the window's height, whichever is
        // smaller.
        val viewportBottom = min(layoutCoordinates.size.height + parentPosition, view.height.toFloat())
        // The first test keeps enough of the element above the bottom edge; the second keeps
        // enough below the container top. Example: height 120, container top 0, visible bottom
        // 700. An element at y 500 gives 200 > 120 and 500 > 0, so true. At y 600 it gives 100 >
        // 120, so false. Both comparisons are strict, so an exact fit reports false.
        if (viewportBottom - childPosition > itemSize &&
            childPosition - parentPosition > itemSize - itemHeight
        ) {
            onVisibilityChanged(true)
        } else {
            onVisibilityChanged(false)
        }
    }
}

@Composable
private fun TrendingRoutesItemShimmer(modifier: Modifier = Modifier) {
    // Matches a route card's 232 dp image and 216 dp content width, so swapping a placeholder for
    // a card keeps the row's layout.
    val imageHeight = 232.dp
    val contentWidth = 216.dp
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.innerPadding)
                .padding(top = Dimens.innerPadding, bottom = Dimens.itemSpacing)
                .width(contentWidth),
        ) {
            // The image placeholder is followed by two text-line placeholders at 45% of the width,
            // standing in for the title and the date-and-price lines.
            AndroidView(
                factory = { context -> context.inflate(R.layout.shimmer) },
                modifier = Modifier
                    .height(imageHeight)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.imageCornerRadius)),
            )
            Spacer(modifier = Modifier.height(Dimens.innerPadding))
            AndroidView(
                factory = { context -> context.inflate(R.layout.shimmer) },
                modifier = Modifier
                    .fillMaxWidth(0.45f)
                    .height(Dimens.textShimmerHeight)
                    .clip(RoundedCornerShape(Dimens.imageCornerRadius)),
            )
            Spacer(modifier = Modifier.height(Dimens.innerPadding))
            AndroidView(
                factory = { context -> context.inflate(R.layout.shimmer) },
                modifier = Modifier
                    .fillMaxWidth(0.45f)
                    .height(Dimens.textShimmerHeight)
                    .clip(RoundedCornerShape(Dimens.imageCornerRadius)),
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TrendingRoutesCardImageWithTags(
    modifier: Modifier = Modifier,
    painter: Painter,
    isHighlighted: Boolean,
    tags: List<UiText>,
) {
    // Only highlighted cards get the gradient layer and tags; otherwise the painter is drawn
    // alone, cropped to fill.
    if (isHighlighted) {
        // The expanded flag is remembered per composition of this card, so it resets when the card
        // leaves and re-enters composition.
        val isExpanded = remember { mutableStateOf(false) }
        // Collapsing applies only above three tags. Exactly three are shown in full. Five tags
        // show two tags plus a count chip reading 3.
        val showExtraTag = tags.size > 3
        Box(
            modifier = modifier.fillMaxSize(),
        ) {
            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            // A dedicated interaction source with indication = null lets the tag row toggle
            // without a ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // A gradient layer is drawn between the image and the tags, with colour stops at the
            // top, the middle and the bottom.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to Color(0x8C2C3959),
                            0.5f to Color(0x1F2C3959),
                            1f to Color(0x002C3959),
                        ),
                    ),
            )
            // Tags are packed towards the end edge and wrap onto new lines. The row is clickable
            // only when collapsing applies, and then a tap flips the expanded state.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.tagSpacing)
                    .conditional(showExtraTag) {
                        clickable(interactionSource = interactionSource, indication = null) {
                            isExpanded.value = !isExpanded.value
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(Dimens.tagSpacing, Alignment.End),
                verticalArrangement = Arrangement.spacedBy(Dimens.tagSpacing),
            ) {
                if (showExtraTag) {
                    TrendingRoutesTagsListWithExtra(tags = tags, isExpanded = isExpanded.value)
                } else {
                    tags.forEach { tag -> TrendingRoutesItemTag(text = tag) }
                }
            }
        }
    } else {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun TrendingRoutesCard(
    modifier: Modifier = Modifier,
    isFavourite: Boolean,
    card: TrendingRouteCard,
    onClick: () -> Unit,
) {
    val imageHeight = 232.dp
    val contentWidth = 216.dp
    // Passing onClick to Card makes the whole card one click target, reporting the card's index
    // upward.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.innerPadding)
                .padding(top = Dimens.innerPadding, bottom = Dimens.itemSpacing)
                .width(contentWidth),
        ) {
            // Glide loads imageUrl and runs this content with a painter for the current load
            // state. TrendingRoutesCardImageWithTags draws that painter in every state.
            GlideSubcomposition(
                model = card.imageUrl,
                modifier = Modifier
                    .height(imageHeight)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimens.imageCornerRadius)),
            ) {
                // isFavourite comes from the section-wide isFilterHighlighted, so every card in
                // the list is highlighted or none is.
                TrendingRoutesCardImageWithTags(
                    painter = painter,
                    isHighlighted = isFavourite,
                    tags = card.tags,
                )
            }
            Spacer(modifier = Modifier.height(Dimens.innerPadding))
            // The title is cut to one line with an ellipsis; the date-and-price line has no line
            // limit.
            Text(
                text = card.title.asComposeString(),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.bodyMedium,
            )
            Spacer(modifier = Modifier.height(Dimens.innerPadding))
            Text(
                text = card.dateAndPrice.asComposeString(),
                color = AppTheme.colors.textSecondary,
                style = AppTextStyles.labelMedium,
            )
        }
    }
}

/**
 * Tags are outlined chips: a border with no fill, in the same tag colour as the text.
 */
@Composable
private fun TrendingRoutesItemTag(modifier: Modifier = Modifier, text: UiText) =
    Text(
        text = text.asComposeString(),
        modifier = modifier
            .border(
                width = 1.dp,
                color = AppTheme.colors.tagContent,
                shape = RoundedCornerShape(Dimens.chipCornerRadius),
            )
            .clip(RoundedCornerShape(Dimens.chipCornerRadius))
            .padding(
                horizontal = Dimens.innerPadding,
                vertical = Dimens.tagSpacing,
            ),
        color = AppTheme.colors.tagContent,
        style = AppTextStyles.labelMedium,
    )

/**
 * The count chip is filled rather than outlined. The count is passed as the format argument of the
 * plural-style string resource.
 */
@Composable
private fun TrendingRoutesMoreTag(modifier: Modifier = Modifier, count: Int) =
    Text(
        text = stringResource(id = R.string.trend_routes_tags_more, count),
        modifier = modifier
            .background(
                color = AppTheme.colors.tagBackground,
                shape = RoundedCornerShape(Dimens.chipCornerRadius),
            )
            .clip(RoundedCornerShape(Dimens.chipCornerRadius))
            .padding(
                horizontal = Dimens.innerPadding,
                vertical = Dimens.tagSpacing,
            ),
        color = AppTheme.colors.tagContent,
        style = AppTextStyles.labelMedium,
    )

/**
 * One card serves both the service-error state and the empty-filter state; only its texts and
 * click action differ.
 */
@Composable
private fun TrendingRoutesStateCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    buttonText: String,
    onClick: () -> Unit,
) = Card(
    modifier = modifier,
    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sectionPadding, vertical = Dimens.cardContentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration takes 58% of the card's content width and is centred by the column.
        Image(
            imageVector = AppTheme.illustrations.icon20,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.58f),
        )
        Spacer(modifier = Modifier.height(Dimens.sectionPadding))
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.headlineSmall,
        )
        Spacer(modifier = Modifier.height(Dimens.innerPadding))
        Text(
            text = description,
            color = AppTheme.colors.textTertiary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodySmall,
        )
        Spacer(modifier = Modifier.height(Dimens.sectionPadding))
        // The button fills the width and calls the caller-supplied action directly.
        PrimaryButton(
            text = AnnotatedString(buttonText),
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
        )
    }
}

@Composable
private fun TrendingRoutesTagsListWithExtra(tags: List<UiText>, isExpanded: Boolean) {
    // Called only when there are more than three tags, so both subList calls stay in range. The
    // first two tags are always shown.
    val visibleTags = tags.subList(0, 2)
    val extraTags = tags.subList(2, tags.size)
    // The count covers every tag after the first two. For five tags, the extras are the tags at
    // indices 2 to 4 and the count is 3.
    val extraCount = tags.size - 2
    visibleTags.forEach { text ->
        TrendingRoutesItemTag(text = text)
    }
    // Each extra tag animates in from the end when expanded and slides out towards the end when
    // collapsed.
    extraTags.forEach { text ->
        AnimatedVisibility(
            visible = isExpanded,
            enter = slideInHorizontally() + expandHorizontally(expandFrom = Alignment.End) + fadeIn(),
            exit = slideOutHorizontally(targetOffsetX = { it }) + shrinkHorizontally() + fadeOut(),
        ) {
            TrendingRoutesItemTag(text = text)
        }
    }
    // The count chip shows exactly while collapsed. Because both sides animate, the chip and the
    // extra tags can briefly overlap during a toggle.
    AnimatedVisibility(
        visible = !isExpanded,
        enter = slideInHorizontally() + expandHorizontally(expandFrom = Alignment.End) + fadeIn(),
        exit = slideOutHorizontally(targetOffsetX = { it }) + shrinkHorizontally() + fadeOut(),
    ) {
        TrendingRoutesMoreTag(count = extraCount)
    }
}

/** Appends the modifier built by [modifier] on a fresh [Modifier] only when [condition] holds. */
private fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier =
    if (condition) {
        // The block is applied to a fresh Modifier and chained with then, so inside the block the
        // receiver is not the existing chain.
        then(Modifier.modifier())
    } else {
        this
    }
