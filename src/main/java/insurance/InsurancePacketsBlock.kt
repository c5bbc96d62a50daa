/*
 * Renders the available insurance packets inside one card: a title, a horizontally scrollable row
 * of packet cards, and a link that opens a conditions bottom sheet. Packet selection and PDF
 * opening are not handled here but reported upward through onTriggerEvent as InsuranceEvent
 * values. The block itself keeps only whether the sheet is shown and the row's scroll position.
 * Each card stores the scroll offset that would center it, and the row animates to that offset
 * when the card is tapped or when the selected card is placed.
 */
package insurance

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ui.button.linkMediumButton
import designsystem.KpbDimens
import designsystem.KpbTextStyles
import app.icons.IconsOutlined
import app.insurance.shimmers.InsuranceConditionsBottomSheet
import app.insurance.shimmers.InsurancePacketCard
import kotlinx.coroutines.launch
import app.icons.InfoCircleOutlined24
import resources.R
import scrolling.centerItemScrollOffset
import app.theme.KpbTheme

@Composable
internal fun InsurancePacketsBlock(
    state: InsurancePacketsState.Available,
    onTriggerEvent: (InsuranceEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Saved with rememberSaveable, so an open sheet stays open across configuration changes,
    // unlike the remembered scroll state and offsets.
    val dialogVisible = rememberSaveable {
        mutableStateOf(false)
    }
    // Declared as a local function so it can be handed to the sheet as a function reference; it
    // only forwards the URL as a PdfOpened event.
    fun openUrl(url: String) {
        onTriggerEvent(InsuranceEvent.PdfOpened(url))
    }

    // The sheet exists only while the flag is true; its dismiss callback clears the flag, which
    // drops it on the next recomposition.
    if (dialogVisible.value) {
        InsuranceConditionsBottomSheet(
            insuranceConditions = state.insuranceConditions,
            onUrlClick = ::openUrl,
            onDismissRequest = { dialogVisible.value = false },
        )
    }
    val scrollState = rememberScrollState()
    // Scroll animations are suspending calls made from click and placement callbacks outside
    // composition, so they need this composition-bound scope.
    val scope = rememberCoroutineScope() // Obtain CoroutineScope
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(KpbDimens.contentPadding)
    ) {
        Card(
            modifier = modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(KpbDimens.cornerRadius),
            colors = CardDefaults.cardColors(containerColor = KpbTheme.colors.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Spacer(modifier = Modifier.height(KpbDimens.verticalSpacing))
            Text(
                text = stringResource(R.string.insurance_packets_title),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = KpbDimens.horizontalSpacing, vertical = KpbDimens.verticalSpacing),
                color = KpbTheme.colors.textPrimary,
                style = KpbTextStyles.title,
            )
            Row(
                modifier = modifier
                    .horizontalScroll(scrollState)
                    .padding(horizontal = KpbDimens.horizontalSpacing, vertical = KpbDimens.verticalSpacing),
                horizontalArrangement = Arrangement.spacedBy(KpbDimens.horizontalSpacing)
            ) {
                // remember inside forEach is tied to call position, so each offset holder belongs
                // to a list index rather than to a packet.
                state.insurancePackets.forEach { packet ->
                    var offset = remember{ mutableIntStateOf(0) }
                    // Selection is matched by type, so packets sharing a type would all show as
                    // selected.
                    val isPacketSelected = packet.type == state.selectedInsurancePacketType
                    // A tap starts the centering animation and then reports the type at once,
                    // without waiting for the scroll to finish.
                    InsurancePacketCard(
                        packet.type, isPacketSelected, packet.insuranceOptions, packet.priceText,
                        { type ->
                            scope.launch {
                                // Animate scroll to the selected packet
                                scrollState.animateScrollTo(offset.intValue)
                            }
                            onTriggerEvent(InsuranceEvent.PacketTypeSelected(type))
                        },
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                // Calculate the scroll offset that centers this packet
                                offset.intValue = centerItemScrollOffset(scrollState.value, coordinates)
                            }
                            .onPlaced {
                                // Brings the selected packet into view without a tap, using
                                // whatever offset is stored at that moment; before the first
                                // positioning that is 0, which scrolls to the start.
                                if (isPacketSelected) {
                                    scope.launch {
                                        // Animate scroll to the selected packet
                                        scrollState.animateScrollTo(offset.intValue)
                                    }
                                }
                            }
                    )
                }
            }
            // Opens the conditions sheet by setting the saved visibility flag.
            linkMediumButton(
                text = AnnotatedString(stringResource(R.string.insurance_conditions)),
                rightIcon = IconsOutlined.InfoCircleOutlined24,
                onClick = { dialogVisible.value = true },
                modifier = modifier
                    .padding(horizontal = KpbDimens.horizontalSpacing, vertical = KpbDimens.verticalSpacing)
            )
            Spacer(modifier = Modifier.height(KpbDimens.verticalSpacing))
        }
    }
}
