/*
 * Lays out the meal selection screen as a Box. Inside it, a scrolling column holds the header, the
 * per-segment passenger meal choices, the selected price and a terms link, and MealFooter's
 * confirm and cancel buttons are placed in the same Box after the column. Every callback is passed
 * straight through to the child that raises it, so the only state kept here is the scroll
 * position. isConfirmed arrives as a State and is read only where the footer is composed, turning
 * it into the footer's plain Boolean.
 */
package app.mainflow.meal

import cyrovia.ProductOffer
import app.mainflow.LargeResIds
import app.theme.KpbTheme
import designsystem.KpbSpacing
import designsystem.KpbTextStyles
import meal.MealUiState
import ui.button.linkSmallButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun MealContent(
    state: MealUiState,
    isConfirmed: State<Boolean>,
    onMealSelected: (String, Int, ProductOffer.Id?, ProductOffer.Id) -> Unit,
    onRemoveMealClick: (String, Int, ProductOffer.Id) -> Unit,
    onTermsOfServiceClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,
    onAddClicked: (segmentKey: String, personIndex: Int) -> Unit,
    onBottomSheetDismissed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The interop connection lets this Compose scrolling take part in nested scrolling with a
    // hosting Android View.
    Box(modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        Column(
            modifier = Modifier
                .padding(horizontal = KpbSpacing.spacingM)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            // Sets the top gap before the header, which is spacingL, larger than the spacingS gap
            // that follows it.
            Spacer(modifier = Modifier.height(KpbSpacing.spacingL))

            // Header
            MealHeader(state.isSmartSplitAviaRailway)
            Spacer(modifier = Modifier.height(KpbSpacing.spacingS))

            // Segments and passengers
            SegmentsAndPassengersLayout(
                segments = state.segments,
                onMealSelected = onMealSelected,
                onRemoveMealClick = onRemoveMealClick,
                onAddClicked = onAddClicked,
                onBottomSheetDismissed = onBottomSheetDismissed
            )
            Spacer(modifier = Modifier.height(KpbSpacing.spacingL))

            // Price
            val seat = stringResource(LargeResIds.priceLabel)
            // With no selected price text, a fallback string resource is shown, so the line reads
            // "label: fallback".
            val price = state.selectedPriceText ?: stringResource(LargeResIds.priceFallback)
            Text(
                text = buildString { append("$seat: $price") },
                color = KpbTheme.colors.textPrimary,
                style = KpbTextStyles.mobileHeadlineH2Default()
            )
            Spacer(modifier = Modifier.height(KpbSpacing.spacingM))

            // Terms of service
            val annotatedStringTermsOfService = buildAnnotatedString {
                // The plain resource string is wrapped so linkSmallButton receives it as an
                // AnnotatedString.
                append(stringResource(LargeResIds.termsOfService))
            }
            linkSmallButton(
                text = annotatedStringTermsOfService,
                onClick = onTermsOfServiceClick
            )
            Spacer(modifier = Modifier.height(KpbSpacing.spacingL))
            // Together with the previous spacer, this ends the scroll content with spacingL plus
            // spacingXl of empty space below the terms link.
            Spacer(modifier = Modifier.height(KpbSpacing.spacingXl))
        }

        // Footer with buttons
        MealFooter(
            isConfirmed = isConfirmed.value,
            onConfirmClick = onConfirmClick,
            onCancelClick = onCancelClick,
        )
    }
}
