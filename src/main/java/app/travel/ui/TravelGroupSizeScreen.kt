/*
 * Renders the travel group editor as one scrolling list and reports every user choice to
 * onTriggerEvent as a TravelGroupSizeAction. Values in state drive the adult stepper, the rows of
 * added passengers, whether the expand button shows and the selected cabin class. The screen sends
 * changes back up through callbacks and shows them when a new state arrives. The only state it
 * keeps itself is whether the passenger ages sheet is open.
 */
package app.travel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.icons.IconsOutlined
import app.icons.PlusOutlined16
import iw0.R
import app.theme.KpbTheme
import app.compose.lambda.KpbStepper as kpbStepper
import designsystem.KpbSpacing
import designsystem.KpbTextStyles
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.secondarySmallButton
import ui.travelgroup.components.AddedPassengerItem
import ui.travelgroup.components.PassengerAgesBottomSheet
import ui.travelgroup.components.TravelGroupCabinClassBlock

@Composable
fun TravelGroupSizeScreen(
    state: TravelGroupSize,
    onTriggerEvent: (TravelGroupSizeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the sheet's open flag across recomposition and saved-state restore,
    // so the sheet stays open after something like a rotation.
    var fareListIsExpanded by rememberSaveable { mutableStateOf(false) }
    // The sheet is drawn outside the LazyColumn and only while the flag is true. Dismissing it
    // clears the flag. Picking an entry from state.fareIds sends IncreaseNotAdultPassenger with
    // the value the sheet reports.
    if (fareListIsExpanded) {
        PassengerAgesBottomSheet(
            state.fareIds,
            { fareListIsExpanded = false },
            { onTriggerEvent(TravelGroupSizeAction.IncreaseNotAdultPassenger(it)) },
        )
    }

    // Padding is set on the start, top and end sides, and the bottom gets none. The start side
    // uses contentSpacing and the end side uses edgeSpacing, so the two sides can differ.
    LazyColumn(
        modifier = modifier.padding(
            start = KpbSpacing.contentSpacing,
            top = KpbSpacing.topSpacing,
            end = KpbSpacing.edgeSpacing,
        ),
    ) {
        // The title, the adult row and the spacer make up one lazy item, so they always scroll as
        // a single block.
        item {
            Text(
                text = stringResource(R.string.travel_group_title),
                modifier = Modifier.padding(bottom = KpbSpacing.contentSpacing),
                color = KpbTheme.colors.textHeading,
                textAlign = TextAlign.Start,
                style = KpbTextStyles.title,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.travel_group_adults_title),
                        color = KpbTheme.colors.textPrimary,
                        style = KpbTextStyles.body,
                    )
                    Text(
                        text = stringResource(R.string.travel_group_adults_subtitle),
                        color = KpbTheme.colors.textSecondary,
                        style = KpbTextStyles.caption,
                    )
                }
                // The stepper gets hasInfants, isRoundTrip and passengerCount by position. Both of
                // its callbacks pass the value the stepper reports straight into the matching
                // adult count action.
                kpbStepper(
                    state.hasInfants,
                    state.isRoundTrip,
                    state.passengerCount,
                    { onTriggerEvent(TravelGroupSizeAction.IncreaseAdultPassengerCount(it)) },
                    { onTriggerEvent(TravelGroupSizeAction.DecreaseAdultPassengerCount(it)) },
                )
            }
            Spacer(Modifier.height(KpbSpacing.contentSpacing))
        }
        // Each entry in segmentIds becomes its own row. A row's remove callback sends
        // DecreaseNotAdultPassenger with the value the row reports. When the list is empty, no
        // rows appear and the footer follows the header directly.
        val addedPassengers = state.segmentIds
        if (addedPassengers.isNotEmpty()) {
            items(addedPassengers) { id ->
                AddedPassengerItem(id) { onTriggerEvent(TravelGroupSizeAction.DecreaseNotAdultPassenger(it)) }
            }
        }

        item {
            // The expand button exists only while state.hasInfants is true. It slides in and out
            // instead of jumping.
            AnimatedVisibility(
                visible = state.hasInfants,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                // Clicking toggles the flag. Because the button shows only while the sheet is
                // closed behind it, in practice a click opens the sheet.
                secondarySmallButton(
                    text = AnnotatedString(stringResource(R.string.travel_group_expand)),
                    modifier = Modifier.fillMaxWidth(),
                    leftIcon = IconsOutlined.PlusOutlined16,
                    onClick = { fareListIsExpanded = !fareListIsExpanded },
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(vertical = KpbSpacing.contentSpacing),
                color = KpbTheme.colors.divider,
            )

            // The change callback comes before the current cabinClass. Any selection goes upward
            // as UpdateCabinClass.
            TravelGroupCabinClassBlock(
                { onTriggerEvent(TravelGroupSizeAction.UpdateCabinClass(it)) },
                state.cabinClass,
            )

            // The trailing lambda is the click handler. Applying only sends
            // ApplyTravelGroupParams, and what happens with the parameters is decided by whoever
            // handles onTriggerEvent.
            buttonDefaultPrimaryMedium(
                AnnotatedString(stringResource(R.string.travel_group_apply)),
                Modifier.fillMaxWidth().padding(vertical = KpbSpacing.edgeSpacing),
            ) {
                onTriggerEvent(TravelGroupSizeAction.ApplyTravelGroupParams)
            }
        }
    }
}
