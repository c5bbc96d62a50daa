/*
 * Shows the seat-cancellation step of a refund flow as one column: a title, a subtitle, a radio
 * group built from state.items, and Next and Close buttons that are both disabled while isLoading
 * is true. The caller owns the real selection. A radio tap is turned from its index back into that
 * item's CancelSeatOption and passed to onSelectCancelSeatsVariant. The composable only keeps its
 * own index, seeded once from the state. On first composition it also reports the CANCEL_SEATS
 * screen through onOpenScreenEvent.
 */
package app.refund.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import designsystem.AppSpacing
import designsystem.AppTextStyles
import app.theme.AppTheme
import refund.analytics.RefundAnalyticsScreen
import app.refund.navigation.RefundStrings
import app.refund2.CancelSeatOption
import app.refund2.CancelSeatsState
import app.refund2.getChoiceStringRes
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.ButtonDefaultSecondaryMedium as buttonDefaultSecondaryMedium
import ui.button.radioGroupMedium

@Composable
fun refundCancelSeatsSelector(
    state: CancelSeatsState,
    isLoading: Boolean,
    onSelectCancelSeatsVariant: Function1<CancelSeatOption, Unit>,
    onNextClick: Function0<Unit>,
    onCloseButtonClick: Function0<Unit>,
    onOpenScreenEvent: Function1<RefundAnalyticsScreen, Unit>
) {
    // Because remember has no key, this index is computed only on the first composition, so later
    // changes to isSelected in state.items do not reseed it. Example: items [A(false), B(true),
    // C(true)] give 1, the first match. If no item is selected, the value is -1.
    val selectedIndex = remember {
        val selectedItemIndex = state.items.indexOfFirst { it.isSelected }
        mutableIntStateOf(selectedItemIndex)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Reports the screen opening once, on the lifecycle owner's scope
    LaunchedEffect(Unit) {
        // The launched job belongs to the lifecycle owner's scope, not to the effect's own scope,
        // so leaving composition does not cancel it.
        lifecycleOwner.lifecycleScope.launch {
            onOpenScreenEvent.invoke(RefundAnalyticsScreen.CANCEL_SEATS)
        }
    }

    Column(
        modifier = Modifier
            .padding(
                horizontal = AppSpacing.Medium,
                vertical = AppSpacing.Large,
            )
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Text(
                modifier = Modifier.padding(
                    bottom = AppSpacing.Medium,
                ),
                text = stringResource(RefundStrings.cancelSeatsTitle),
                color = AppTheme.colors.textPrimary,
                style = AppTextStyles.mobileHeadlineH1Default,
            )
            Text(
                modifier = Modifier.padding(
                    bottom = AppSpacing.Regular,
                ),
                text = stringResource(RefundStrings.cancelSeatsSubtitle),
                color = AppTheme.colors.textPrimary,
                style = AppTextStyles.mobileTextMediumNormal,
            )
            radioGroupMedium(
                state.items.map {
                    // Labels come from each option's choice string, in the same order as
                    // state.items, with true as the second value for every entry. Keeping this
                    // order is what lets the index passed to invokeSeatVariantSelected point back
                    // to the right item.
                    Pair(
                        stringResource(it.option.getChoiceStringRes()),
                        true
                    )
                },
                selectedIndex,
                { invokeSeatVariantSelected(onSelectCancelSeatsVariant, state, it) },
            )
            buttonDefaultPrimaryMedium(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppSpacing.Large,
                    ),
                text = AnnotatedString(stringResource(RefundStrings.next)),
                onClick = { invokeNextClick(onNextClick) },
                enabled = isLoading.not()
            )
            buttonDefaultSecondaryMedium(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppSpacing.Small,
                    ),
                text = AnnotatedString(stringResource(RefundStrings.close)),
                onClick = { invokeCloseClick(onCloseButtonClick) },
                enabled = isLoading.not()
            )
        }
    )
}

/**
 * Turns a radio index into state.items[index].option. For example, index 2 forwards the third
 * item's option. An index outside 0 until items.size throws IndexOutOfBoundsException.
 */
private fun invokeSeatVariantSelected(
    onSelectCancelSeatsVariant: Function1<CancelSeatOption, Unit>,
    state: CancelSeatsState,
    it: Int
) {
    onSelectCancelSeatsVariant.invoke(state.items[it].option)
}

/**
 * This only forwards the Next tap, and the Next button is clickable only while isLoading is false.
 */
private fun invokeNextClick(onNextClick: Function0<Unit>) {
    onNextClick.invoke()
}

/**
 * This only forwards the Close tap, and the Close button is disabled under the same isLoading
 * condition as Next.
 */
private fun invokeCloseClick(onCloseButtonClick: Function0<Unit>) {
    onCloseButtonClick.invoke()
}
