/*
 * Renders a price list screen as a Compose Scaffold: a portrait-only top bar with a close button,
 * an optional search summary, a filter block, an optional price hint, and either a loading
 * indicator or a lazy list of city and country rows built from the UI state. User actions leave
 * the screen as MapEvent values through onTriggerEvent, or through onCloseClicked. The screen
 * keeps only a remembered coroutine scope and a list scroll state of its own. The third callback
 * given to each country row launches a coroutine on that scope, which scrolls the list to the
 * index the state reports for that header.
 */
package pricemap.ui

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import designsystem.Dimens as KpbDimens
import designsystem.AppTextStyles as KpbTypography
import app.icons.IconsOutlined as KpbIcons16
import app.icons.MapOutlined16
import app.search.model3.SearchItem as PriceListItem
import app.theme.KpbTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import pricemap.R

/**
 * The opt-in is required because Material3 marks TopAppBar and TopAppBarDefaults as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriceListScreen(
    state: PriceMapUiState,
    onTriggerEvent: (event: MapEvent) -> Unit,
    onCloseClicked: () -> Unit
) {
    // Despite its name, this holds the whole Configuration. Reading LocalConfiguration makes the
    // screen recompose when the configuration changes, for example on rotation, so the top bar
    // check below stays current.
    val orientation = LocalConfiguration.current
    // Coroutines launched here run on the composition's main-thread dispatcher. The scope is
    // cancelled when this composable leaves composition.
    val scope = rememberCoroutineScope()


    Scaffold(
        topBar = {
            AnimatedVisibility(orientation.orientation == Configuration.ORIENTATION_PORTRAIT) {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        renderCloseButton(onCloseClicked)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = KpbTheme.colors.backgroundPrimary,
                        navigationIconContentColor = KpbTheme.colors.iconPrimary,
                        titleContentColor = KpbTheme.colors.iconPrimary,
                    ),
                )
            }
        },
        content = { paddings ->

            Column(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize()
                    .background(KpbTheme.colors.backgroundPrimary),
            ) {
                // The search summary is composed only when there is search text. Otherwise it
                // takes no space and the filters sit right under the top bar.
                if (state.searchDataText.isNotEmpty()) {
                    SearchDataView(
                        state.searchDataText,
                        Modifier
                            .wrapContentSize()
                            .padding(
                                start = KpbDimens.paddingLarge,
                                end = KpbDimens.paddingLarge,
                                bottom = KpbDimens.paddingLarge,
                            )
                    )
                }
                // The Box lets the TagButton, which is declared after the Column, be drawn on top
                // of the list and aligned to its bottom center.
                Box(modifier = Modifier.background(KpbTheme.colors.backgroundSecondary)) {
                    Column() {
                        // Filter clicks are only forwarded as MapEvent.FilterChanged. The screen
                        // never changes its filters itself; the new selection must come back in
                        // state.
                        FiltersBlock(
                            selectedFilters = state.filters,
                            onFilterClicked = { filter -> onTriggerEvent(MapEvent.FilterChanged(filter)) }
                        )
                        if (state.isPriceWarningVisibility) {
                            Text(
                                stringResource(id = R.string.price_list_hint),
                                modifier = Modifier.padding(
                                    start = KpbDimens.paddingMedium,
                                    end = KpbDimens.paddingMedium,
                                    bottom = KpbDimens.paddingMedium,
                                ),
                                style = KpbTypography.mobileTextSmallNormal,
                                color = KpbTheme.colors.textSecondary,
                            )
                        }
                        // The list state is remembered before the loading branch, at a fixed place
                        // in composition. The same instance, and its scroll position, therefore
                        // survives switching between loading and loaded, and the scroll coroutine
                        // gets that instance too.
                        val listState = rememberLazyListState()
                        if (state.isLoading) {
                            LoadingState()
                        } else {
                            // fillMaxHeight stretches the rounded background to the bottom even
                            // when there are only a few rows.
                            LazyColumn(
                                state = listState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                                    .padding(start = KpbDimens.paddingMedium, end = KpbDimens.paddingMedium)
                                    .background(
                                        KpbTheme.colors.backgroundPrimary,
                                        RoundedCornerShape(
                                            topStart = KpbDimens.cornerRadius,
                                            topEnd = KpbDimens.cornerRadius,
                                        )
                                    )
                            ) {
                                // Rows have no key, so Compose matches them by position when
                                // mapItems changes.
                                items(state.mapItems) { item ->
                                    when (item) {
                                        is PriceListItem.CityItem -> {
                                            CityItem(item, onTriggerEvent)
                                        }

                                        is PriceListItem.CountryHeader -> {
                                            CountryItem(
                                                item,
                                                onTriggerEvent,
                                                {
                                                    // The lambda captures the state and listState from
                                                    // the composition that built this row. It therefore
                                                    // asks the state as it was then for the header's
                                                    // index.
                                                    launchFilterCoroutine(scope, state, listState, item)
                                                },
                                            )
                                        }
                                    }
                                }
                            }
                        }

                    }

                    // плашка
                    TagButton(
                        icon = KpbIcons16.MapOutlined16,
                        text = stringResource(id = R.string.price_list_to_map),
                        onClick = onCloseClicked,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = KpbDimens.paddingMedium),
                    )
                }
            }
        }
    )
}

/**
 * Returns Dispatchers.IO, the shared dispatcher meant for blocking I/O.
 */
private fun ioContext() = Dispatchers.IO

/**
 * Draws a close icon button that calls onClick on tap; it is used as the top bar's navigation
 * icon.
 */
@Composable
private fun renderCloseButton(onClick: () -> Unit) {
    IconButton(onClick = {
        onClick()
    }) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}

/**
 * Despite its name, this does no filtering; it only scrolls. scrollToItem is a suspend function,
 * so it needs a coroutine, and the scope is passed in from the composable.
 */
private fun launchFilterCoroutine(
    scope: CoroutineScope,
    state: PriceMapUiState,
    listState: LazyListState,
    item: PriceListItem.CountryHeader
) {
    // If the screen has already left composition, the scope is cancelled and this launch does
    // nothing.
    scope.launch {
        // scrollToItem jumps without animation and places the target at the top of the viewport.
        // For example, if indexOfItem returns 5, the row at index 5 becomes the first visible row,
        // with zero offset.
        listState.scrollToItem(
            state.indexOfItem(
                item,
            )
        )
    }
}
