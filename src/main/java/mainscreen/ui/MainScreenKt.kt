/*
 * Renders a scrollable main screen from a MainScreenUiState and passes every user action to
 * caller-supplied callbacks instead of handling it locally. MainScreen owns the scroll state, a
 * coroutine scope and the last layout coordinates of its column. scrollTo and scrollToEnd use the
 * scroll state and scope to animate scrolling when the search form or trending routes ask for it,
 * and the coordinates go to TrendingRoutesContent. MainScreenScaffold paints a brand-coloured
 * header behind the top content and behind half of the search history, and trending routes, paged
 * from routesFlow, follow below it.
 */
package mainscreen.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.mainscreen.MainScreenUiState
import app.mainscreen.TrendingRouteCard as TrendingRoute
import app.mainscreen.TrendingRoutesUiEvent
import app.mainscreen.UiEvent
import app.mainscreen.WhatsNewUserEvent
import app.mainscreen.WhatsNewAnalyticsEvent
import app.searchform.SearchForm
import app.trips.TripSearchAction
import app.trending.components.AssistantCardContent
import app.trending.components.TrendingRoutesContent
import app.trending.components.WhatsNewContent
import app.trending.components.OldAndroidVersionBanner
import app.trending.components.MainScreenTopText
import app.mainscreen.SearchHistory
import designsystem.AppDimens
import designsystem.AppTextStyles
import app.theme.AppTheme
import app.icons.MapOutlined24
import app.icons.IconsOutlined
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mainscreen.R

@Composable
fun MainScreen(
    state: MainScreenUiState,
    routesFlow: Flow<PagingData<TrendingRoute>>,
    onTriggerSearchFormEvent: (TripSearchAction) -> Unit,
    onTriggerMainScreenEvent: (UiEvent) -> Unit,
    onWhatsNewUserEvent: (WhatsNewUserEvent) -> Unit,
    onWhatsNewAnalyticsEvent: (WhatsNewAnalyticsEvent) -> Unit,
    onTrendingRoutesAnalyticsEvent: (TrendingRoutesUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered state, so each new position report recomposes and passes the fresh value down; it
    // is null until the first layout, so TrendingRoutesContent can receive null on the first
    // composition.
    var coordinates: LayoutCoordinates? by remember { mutableStateOf(null) }
    // The same instance drives the column's verticalScroll and both scroll helpers, so
    // programmatic scrolls move the column the user scrolls.
    val scrollState = rememberScrollState()
    // Coroutines launched here are cancelled when MainScreen leaves composition, which stops any
    // running scroll animation.
    val coroutineScope = rememberCoroutineScope()

    // onGloballyPositioned comes after verticalScroll in the chain, so it reports the scrolled
    // content, not the viewport; background comes before it and fills the viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundPrimary)
            .verticalScroll(scrollState)
            .onGloballyPositioned { coordinates = it },
    ) {
        MainScreenScaffold(
            modifier = Modifier,
            topContent = {
                if (state.isOldAndroidVersionBanner) {
                    // The banner takes priority: while it is shown, the what's-new block below is
                    // suppressed even if isWhatsNewVisible is true.
                    OldAndroidVersionBanner(
                        modifier = Modifier.padding(top = AppDimens.spacingSmall),
                        onFirstAction = { onTriggerMainScreenEvent(UiEvent.OldAndroidVersionBannerClick) },
                        onSecondAction = { onTriggerMainScreenEvent(UiEvent.DismissOldAndroidVersionBanner) },
                    )
                }

                if (!state.isOldAndroidVersionBanner && state.isWhatsNewVisible) {
                    // Its single callback is split by event type, so user events and analytics
                    // events reach separate caller handlers.
                    WhatsNewContent(
                        uiState = state.whatsNewUiState,
                        onTriggerEvent = { event ->
                            when (event) {
                                is WhatsNewUserEvent -> onWhatsNewUserEvent(event)
                                is WhatsNewAnalyticsEvent -> onWhatsNewAnalyticsEvent(event)
                            }
                        },
                    )
                }
                Spacer(
                    Modifier.height(
                        if (!state.isOldAndroidVersionBanner && !state.isWhatsNewVisible) {
                            // The larger gap is used only when neither block above is shown;
                            // banner hidden and isWhatsNewVisible false gives spacingLarge, and
                            // any other combination gives spacingMedium.
                            AppDimens.spacingLarge
                        } else {
                            AppDimens.spacingMedium
                        },
                    ),
                )
                MainScreenTopText(state.headerState)
                Spacer(Modifier.height(AppDimens.headerBottomSpacing))
                SearchForm(
                    state.searchFormUiState,
                    onTriggerSearchFormEvent,
                    { scrollTo(scrollState, coroutineScope, it) },
                    true,
                )

                if (state.isPriceMapVisible) {
                    // The whole row is the click target and emits PriceMapClicked; align centres
                    // it within the padded top column.
                    Row(
                        modifier = Modifier
                            .padding(top = AppDimens.spacingSmall)
                            .align(Alignment.CenterHorizontally)
                            .clickable { onTriggerMainScreenEvent.invoke(UiEvent.PriceMapClicked) },
                    ) {
                        // The description is null because the adjacent Text already labels the
                        // row.
                        Icon(
                            imageVector = IconsOutlined.MapOutlined24,
                            contentDescription = null,
                            tint = AppTheme.colors.textPrimary,
                        )
                        Text(
                            text = "Карта цен",
                            modifier = Modifier.padding(start = AppDimens.spacingSmall),
                            color = AppTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = AppTextStyles.body,
                        )
                    }
                }

                if (state.isKupiGptVisible) {
                    // The spacer sits inside the condition, so hiding the card also removes its
                    // top gap.
                    Spacer(Modifier.height(AppDimens.cardTopSpacing))
                    // The modifier clips with the same rounded shape as the card, so the clickable
                    // ripple stays inside the rounded corners.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(AppDimens.cornerRadius))
                            .clickable { onTriggerMainScreenEvent.invoke(UiEvent.KupiGptClick) },
                        shape = RoundedCornerShape(AppDimens.cornerRadius),
                        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.backgroundSecondary),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    ) {
                        AssistantCardContent()
                    }
                }
                Spacer(Modifier.height(AppDimens.contentBottomSpacing))
            },
            bottomContent = {
                SearchHistory(
                    state.searchHistory,
                    { onTriggerMainScreenEvent.invoke(UiEvent.HistoryItemClick(it.index)) },
                    Modifier
                        .fillMaxWidth()
                        .padding(start = AppDimens.horizontalPadding, end = AppDimens.horizontalPadding),
                )
            },
        )

        // Placed outside the scaffold, so this section sits on the plain primary background rather
        // than the brand header. Filter, route and clear-filter callbacks become UiEvents, and the
        // fourth callback scrolls the column to its end. The last argument is always true here
        // because of this condition.
        if (state.isTrendingRoutesVisible) {
            Spacer(Modifier.height(AppDimens.spacingLarge))
            TrendingRoutesContent(
                Modifier,
                state.trendingRoutesFiltersState,
                routesFlow,
                state.isTrendingRoutesLoading,
                { onTriggerMainScreenEvent.invoke(UiEvent.FilterClick(it)) },
                { onTriggerMainScreenEvent.invoke(UiEvent.TrendingRouteClick(it)) },
                { onTriggerMainScreenEvent.invoke(UiEvent.ClearFiltersClick) },
                { scrollState.scrollToEnd(coroutineScope) },
                onTrendingRoutesAnalyticsEvent,
                coordinates,
                state.isTrendingRoutesTagsVisible,
                state.isTrendingRoutesVisible,
            )
        }
        // Added whether or not trending routes are shown, so the screen always ends with this gap.
        Spacer(Modifier.height(AppDimens.spacingMedium))
    }
}

/**
 * Artwork drawn first in the header Box, so the top content is layered over it; FillHeight keeps
 * the aspect ratio, so its drawn width may not match the full width.
 */
@Composable
private fun MainScreenBackgroundImage(modifier: Modifier = Modifier) {
    Image(
        imageVector = ImageVector.vectorResource(R.drawable.main_screen_background),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillHeight,
    )
}

// The brand colour fills the header area behind the top content and the upper half of the bottom content.
@Composable
private fun MainScreenScaffold(
    modifier: Modifier = Modifier,
    topContent: @Composable ColumnScope.() -> Unit = {},
    bottomContent: @Composable ColumnScope.() -> Unit = {},
) {
    // Read during composition because the drawBehind lambdas run in draw scope, where theme
    // composition locals cannot be read.
    val backgroundColor = AppTheme.colors.backgroundBrand
    Column(
        modifier = modifier.drawBehind {
            // A fixed band of headerBackgroundHeight converted to pixels with the draw scope's
            // density; if the header Box is shorter, the band continues behind the top of the
            // bottom content.
            drawRect(
                color = backgroundColor,
                size = Size(size.width, AppDimens.headerBackgroundHeight.toPx()),
            )
        },
    ) {
        // This background fills the Box's full size, so the top content stays on brand colour even
        // when it is taller than headerBackgroundHeight.
        Box(modifier = Modifier.background(backgroundColor)) {
            MainScreenBackgroundImage()
            Column(
                modifier = Modifier.padding(start = AppDimens.horizontalPadding, end = AppDimens.horizontalPadding),
            ) {
                topContent()
            }
        }
        Column(
            modifier = Modifier.drawBehind {
                // Paints only the upper half of this column's measured height; a 300 px tall
                // history gets a 150 px brand band, so the list straddles the header's lower edge.
                drawRect(
                    color = backgroundColor,
                    size = Size(size.width, size.height / 2),
                )
            },
        ) {
            bottomContent()
        }
    }
}

/**
 * Launches a 700 ms animation toward a pixel offset. A later call interrupts an earlier animation
 * because ScrollState allows one scroll at a time, and targets outside 0..maxValue are limited to
 * that range.
 */
private fun scrollTo(scrollState: ScrollState, coroutineScope: CoroutineScope, position: Int) {
    coroutineScope.launch {
        scrollState.animateScrollTo(position, tween(durationMillis = 700))
    }
}

/**
 * maxValue is read when the callback runs, so it scrolls to the end of the content laid out at
 * that moment; items loaded afterwards can extend the column past it.
 */
private fun ScrollState.scrollToEnd(coroutineScope: CoroutineScope) {
    scrollTo(this, coroutineScope, maxValue)
}
