/*
 * Chooses between a centred spinner and the refund steps' navigation host from the screen state
 * alone. State, events and the navigation controller pass through unchanged to RefundNavHost.
 */
package app.refund2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.uploader.UploaderEvent
import designsystem.Dimens
import refund.navigation.RefundNavHost

/**
 * The refund card's content: a progress indicator while loading, else the steps' nav graph; the
 * category step's reason click opens the reason sheet.
 */
@Composable
internal fun RefundContent(
    state: RefundUiState,
    navHost: NavHostController,
    onTriggerEvent: (RefundEvent) -> Unit,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
    showBottomSheet: MutableState<Boolean>,
) {
    // Only LoadingState shows the spinner; every other screen state, step or not, goes to the nav
    // host.
    if (state.screenState is RefundState.LoadingState) {
        Box(modifier = Modifier.fillMaxWidth().padding(Dimens.sectionSpacing), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        // The reason click only ever sets the shared showBottomSheet flag to true; hiding the
        // sheet is left to whoever owns that state.
        RefundNavHost(
            state = state,
            navController = navHost,
            onTriggerEvent = onTriggerEvent,
            onUploaderTriggerEvent = onUploaderTriggerEvent,
            onReasonClick = { showBottomSheet.value = true },
        )
    }
}
