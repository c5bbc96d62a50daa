/*
 * Stacks two RecordCard views for the outward and return segments, giving each its own parent and
 * child selection callbacks while both share the same two description-click handlers. Parent
 * changes arrive as a TriState and child changes as a list of Booleans. The return card alone gets
 * an extra child modifier for top padding.
 */
package refund.ui.recordcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.compose.lambda.TriState
import app.refund.state.RecordState
import designsystem.Spacing

/**
 * Record card with the outward segment above and the return segment below.
 * Optional [onPrimaryClick] and [onSecondaryClick] are passed to both sub-cards.
 */
@Composable
internal fun DoubleRecordCard(
    outwardState: RecordState,
    returnState: RecordState,
    onOutwardParentSelected: (TriState) -> Unit,
    onOutwardChildSelected: (List<Boolean>) -> Unit,
    onReturnParentSelected: (TriState) -> Unit,
    onReturnChildSelected: (List<Boolean>) -> Unit,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    // Negative spacing makes the cards overlap; zIndex keeps the outward card on top.
    Column(
        verticalArrangement = Arrangement.spacedBy(-Spacing.cardGap),
        horizontalAlignment = Alignment.Start
    ) {
        // The primary handler feeds onPassDescriptionClick and the secondary feeds
        // onStandardDescriptionClick on both cards, so a handler cannot tell from its call which
        // segment was tapped.
        RecordCard(
            state = outwardState,
            onParentElementChanged = onOutwardParentSelected,
            onChildElementChanged = onOutwardChildSelected,
            modifier = Modifier.zIndex(2f),
            onPassDescriptionClick = onPrimaryClick,
            onStandardDescriptionClick = onSecondaryClick
        )
        // childModifier is passed only here, adding Spacing.sectionTop padding on top, so the two
        // cards differ in that spacing as well as in stacking order.
        RecordCard(
            state = returnState,
            onParentElementChanged = onReturnParentSelected,
            onChildElementChanged = onReturnChildSelected,
            modifier = Modifier.zIndex(1f),
            onPassDescriptionClick = onPrimaryClick,
            onStandardDescriptionClick = onSecondaryClick,
            childModifier = Modifier.padding(top = Spacing.sectionTop)
        )
    }
}
