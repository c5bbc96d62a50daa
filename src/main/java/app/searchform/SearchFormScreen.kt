/*
 * Hosts SearchForm inside a vertically scrollable box, drawn as a bottom-aligned panel with
 * rounded top corners and a short divider above the form. A coroutine scope and a scroll state are
 * remembered for the composable's lifetime. A local helper animates that scroll state and is
 * handed down as SearchForm's scrollTo. The form is always rendered with isEnabled set to false.
 */
package app.searchform

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import designsystem.Dimens
import kotlinx.coroutines.launch
import app.trips.CompositeTripSearchFormState
import app.trips.TripSearchAction
import app.trips.TripSearchFormState
import app.trips.TripSearchFormUiState
import app.theme.AppTheme

@Composable
fun SearchFormScreen(
    state: TripSearchFormState,
    onTriggerEvent: (TripSearchAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // Composite states stretch the box to the full available height before scrolling is applied,
    // while simple states keep the caller's modifier unchanged. nestedScroll comes before
    // verticalScroll so the interop connection can exchange scroll deltas with an enclosing
    // Android view hierarchy.
    Box(
        modifier = when (state) {
            is CompositeTripSearchFormState -> modifier
                .fillMaxHeight()
            is TripSearchFormUiState -> modifier
        }
            .nestedScroll(connection = rememberNestedScrollInteropConnection())
            .verticalScroll(scrollState),
    ) {
        // The panel is aligned to the bottom centre, and only its top corners are rounded. The
        // background is applied before padding, so the colour also fills the padded area.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    color = AppTheme.colors.background,
                    shape = RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius),
                )
                .padding(
                    start = Dimens.horizontalPadding,
                    top = Dimens.spacingLarge,
                    end = Dimens.horizontalPadding,
                    bottom = Dimens.spacingMedium,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 64dp wide, 2dp thick line is centred by the column above the form content.
            HorizontalDivider(
                modifier = Modifier.width(64.dp),
                thickness = 2.dp,
                color = AppTheme.colors.divider,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))

            // This helper is passed to SearchForm as scrollTo. animateScrollTo is a suspend call,
            // so it is launched in the remembered composition scope. Its argument is a pixel
            // offset into scrollState, so 0 means the top.
            fun scrollToIndex(number: Int) {
                coroutineScope.launch {
                    scrollState.animateScrollTo(number)
                }
            }

            // isEnabled is fixed to false here, so SearchForm always shows PrimaryButton, passes
            // true to FormHeader and marks the trip mode switch as disabled.
            SearchForm(
                state = state,
                onTriggerEvent = onTriggerEvent,
                scrollTo =(::scrollToIndex),
                isEnabled = false,
            )
        }
    }
}
