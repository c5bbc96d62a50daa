/*
 * Shows the refund reason list inside a Material 3 modal bottom sheet. Dismissal and item taps go
 * straight to the caller's lambdas. Tracking and highlighting the selection happen in the content
 * composable.
 */
package refund.ui2

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.refund2.RefundReasonItem
import app.theme.KpbTheme
import refund.RefundReason

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun RefundReasonBottomSheet(
    reasons: List<RefundReasonItem>,
    onDismissRequest: () -> Unit,
    onItemClick: (RefundReason) -> Unit,
) {
    // Starts as true, so the sheet skips its partially expanded state and opens fully.
    var isVisible by remember { mutableStateOf(true) }

    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = isVisible,
    )

    // Dismissal is not handled here: the sheet stays on screen until the caller stops composing it
    // in response to onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = modalBottomSheetState,
        modifier = Modifier.wrapContentHeight(),
        containerColor = KpbTheme.colors.surfacePrimary,
    ) {
        RefundReasonBottomSheetContent(
            reasons = reasons,
            onClick = onItemClick,
        )
    }
}
