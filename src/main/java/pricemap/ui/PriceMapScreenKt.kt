/*
 * Renders a price map screen with a top bar shown only in portrait, an optional search summary,
 * filters, an optional price warning, a map with custom zoom buttons, and a primary next button
 * laid over the bottom of the map. The screen reads everything from PriceMapUiState and reports
 * back/filter actions as MapEvent values through onTriggerEvent, while the next button calls
 * onNextClick directly. One PriceMapView instance, obtained from bindComposeLifeCycle, is shared
 * by the AndroidView host, the zoom buttons and the zoom-limit checks. Each AndroidView update
 * pass pushes state.priceMarkerData onto that view as markers.
 */
package pricemap.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kpb.designsystem.button.buttonConfig
import kpb.designsystem.button.ButtonType
import app.theme.KpbTheme
import designsystem.KpbSpacing
import designsystem.KpbTextStyles
import org.maplibre.android.camera.CameraUpdateFactory
import pricemap.R
import ui.pricemap.setMarkers

/**
 * Of the state, departureGeoPoint is only handed to the map-view builder, while searchDataText,
 * filters, isPriceWarningVisibility and priceMarkerData drive what is drawn on each composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PriceMapScreen(
    state: PriceMapUiState,
    onTriggerEvent: (MapEvent) -> Unit,
    onNextClick: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // The orientation comes from LocalConfiguration, so rotating recomposes the screen and
    // AnimatedVisibility animates the top bar in or out, giving the content more height in
    // landscape.
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    val context = LocalContext.current

    // The three-argument createMapView receives the departure point and the event callback. Its
    // result is wrapped by bindComposeLifeCycle, and the returned object is the one later handed
    // to AndroidView and the zoom helpers.
    val mapView = bindComposeLifeCycle(
        createMapView(context, state.departureGeoPoint, onTriggerEvent),
    )

    Scaffold(
        topBar = {
            AnimatedVisibility(visible = isPortrait) {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.price_map_title)) },
                    navigationIcon = {
                        IconButton(onClick = { onTriggerEvent(MapEvent.BackClicked) }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_back),
                                contentDescription = null,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = KpbTheme.colors.background(),
                        navigationIconContentColor = KpbTheme.colors.contentPrimary(),
                        titleContentColor = KpbTheme.colors.contentPrimary(),
                    ),
                )
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(KpbTheme.colors.background()),
        ) {
            // An empty string removes the search summary completely, so no padding is reserved
            // above the map area.
            if (state.searchDataText.isNotEmpty()) {
                SearchDataView(
                    searchText = state.searchDataText,
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(
                            start = KpbSpacing.large,
                            end = KpbSpacing.large,
                            bottom = KpbSpacing.large,
                        ),
                )
            }

            // This Box stacks the filter/map column and the next button, so the button is drawn on
            // top of the map at the bottom centre rather than below it.
            Box(
                modifier = Modifier.background(KpbTheme.colors.surface()),
            ) {
                Column(
                    modifier = Modifier.align(Alignment.TopCenter),
                ) {
                    // Filter selection is not held here: a click is forwarded as
                    // MapEvent.FilterChanged and the new selection only appears once state.filters
                    // changes.
                    FiltersBlock(
                        selectedFilters = state.filters,
                        onFilterClicked = { onTriggerEvent(MapEvent.FilterChanged(it)) },
                    )

                    if (state.isPriceWarningVisibility) {
                        Text(
                            text = stringResource(R.string.price_map_price_warning),
                            modifier = Modifier.padding(
                                start = KpbSpacing.medium,
                                end = KpbSpacing.medium,
                                bottom = KpbSpacing.medium,
                            ),
                            color = KpbTheme.colors.textWarning(),
                            style = KpbTextStyles.componentsMobileInformationCardDescriptionMediumDefault(),
                        )
                    }

                    Box {
                        // The factory does not build a view; the two-argument createMapView
                        // returns the already created mapView and ignores the factory's context.
                        // The update block runs after creation and again on recomposition,
                        // re-applying the markers from the current state.
                        AndroidView(
                            factory = { context ->
                                createMapView(mapView, context)
                            },
                            modifier = Modifier
                                .clip(
                                    RoundedCornerShape(
                                        topStart = KpbSpacing.cornerRadiusLarge,
                                        topEnd = KpbSpacing.cornerRadiusLarge,
                                    ),
                                )
                                .fillMaxSize(),
                            update = {
                                bindMapView(state, it)
                            },
                        )
                        // The zoom is read straight from the camera during composition, so the
                        // flags reflect the zoom at the last recomposition. With no map yet the
                        // zoom is 0.0, which counts as zoomed out. Examples: 10.0 disables
                        // zoom-in, 3.0 disables zoom-out, 5.5 leaves both enabled.
                        val zoom = mapView.map?.cameraPosition?.zoom ?: 0.0
                        val zoomedIn = zoom >= 10.0
                        val zoomedOut = zoom <= 3.0
                        Column(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(KpbSpacing.medium),
                        ) {
                            // Upper half of the zoom control: rounded top corners come from the
                            // background shape, and at the zoom-in limit both the click and the
                            // colours switch to their disabled form.
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .background(
                                        color = if (zoomedIn) KpbTheme.colors.disabled() else KpbTheme.colors.background(),
                                        shape = RoundedCornerShape(
                                            topStart = KpbSpacing.cornerRadiusSmall,
                                            topEnd = KpbSpacing.cornerRadiusSmall,
                                        ),
                                    )
                                    .clickable(enabled = !zoomedIn, onClick = { zoomIn(mapView) }),
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_zoom_in),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Center),
                                    tint = if (zoomedIn) KpbTheme.colors.contentDisabled() else KpbTheme.colors.contentPrimary(),
                                )
                            }
                            // A 1dp high gray divider separates the two 40dp buttons so they read
                            // as one control.
                            Icon(
                                painter = painterResource(R.drawable.ic_zoom_divider),
                                contentDescription = null,
                                modifier = Modifier.size(40.dp, 1.dp),
                                tint = Color.Gray,
                            )
                            // Lower half: clip is applied before background and clickable, so both
                            // the fill and the click area follow the rounded bottom corners.
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(
                                        RoundedCornerShape(
                                            bottomEnd = KpbSpacing.cornerRadiusSmall,
                                            bottomStart = KpbSpacing.cornerRadiusSmall,
                                        ),
                                    )
                                    .background(
                                        color = if (zoomedOut) KpbTheme.colors.disabled() else KpbTheme.colors.background(),
                                    )
                                    .clickable(enabled = !zoomedOut, onClick = { zoomOut(mapView) }),
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_zoom_out),
                                    contentDescription = null,
                                    modifier = Modifier.align(Alignment.Center),
                                    tint = if (zoomedOut) KpbTheme.colors.contentDisabled() else KpbTheme.colors.contentPrimary(),
                                )
                            }
                        }
                    }
                }

                // The next button ignores map and filter state and is always shown, aligned to the
                // bottom centre of the surrounding Box.
                ActionButton(
                    buttonConfig(ButtonType.PRIMARY),
                    stringResource(R.string.price_map_next),
                    onNextClick,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = KpbSpacing.medium),
                )
            }
        }
    }
}

/**
 * CameraUpdateFactory.zoomIn raises the zoom by one level, and moveCamera applies it without
 * animation. Nothing happens while the map is null.
 */
private fun zoomIn(mapView: PriceMapView) {
    mapView.map?.moveCamera(CameraUpdateFactory.zoomIn())
}

/**
 * Lowers the zoom by one level immediately. Like zoomIn it is skipped when the map is null, and
 * the button calling it is disabled once the zoom reaches 3.0 or less.
 */
private fun zoomOut(mapView: PriceMapView) {
    mapView.map?.moveCamera(CameraUpdateFactory.zoomOut())
}

/**
 * Returns the given instance as-is, so AndroidView hosts the view built earlier instead of
 * creating a new one from the context.
 */
private fun createMapView(mapView: PriceMapView, context: Context): PriceMapView = mapView

/**
 * Runs from AndroidView's update block, so the markers shown always follow the latest
 * state.priceMarkerData.
 */
private fun bindMapView(state: PriceMapUiState, view: PriceMapView) {
    view.setMarkers(state.priceMarkerData)
}
