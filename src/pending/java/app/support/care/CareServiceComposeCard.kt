package app.support.care

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import designsystem.AppTextStyles
import designsystem.Spacing
import app.support.R
import app.theme.AppTheme
import care.service.CareServiceEvent
import care.service.CareServiceViewModel

/**
 * Care & Service card with the Chat, FAQ and Refund agreement entries.
 * Taps are reported as [CareServiceEvent]s through [onEvent].
 */
@Composable
private fun CareServiceComposeCard(onEvent: (CareServiceEvent) -> Unit) {
    // Read here because the drawBehind lambda runs in draw scope, outside composition, where theme
    // colors cannot be looked up.
    val dividerColor = AppTheme.colors.divider
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        // The section heading sits above the card, outside its rounded surface.
        Text(
            text = stringResource(R.string.body_care_service),
            modifier = Modifier.padding(bottom = Spacing.medium),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH1Default,
        )
        // The card uses only a light elevation and no border to separate it from the background.
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = Spacing.large),
            shape = RoundedCornerShape(Spacing.small),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.cardBackground,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            border = null,
        ) {
            // The horizontal padding sits inside the card, so the row ripples and the FAQ dividers
            // stop short of the card edges.
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    start = Spacing.medium,
                    top = Spacing.small,
                    end = Spacing.medium,
                    bottom = Spacing.small,
                ),
            ) {
                // Chat
                Box(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = AppTheme.colors.textPrimary),
                    ) { onEvent(CareServiceEvent.OnChatClicked) },
                ) {
                    // The padding is inside the clickable Box, so the tap target and ripple
                    // include the space above and below the label.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = Spacing.small, bottom = Spacing.small),
                    ) {
                        // The icon is decorative because the label next to it describes the row,
                        // so accessibility services read only the text.
                        Icon(
                            painterResource(R.drawable.ic_care_chat),
                            contentDescription = null,
                            modifier = Modifier.padding(end = Spacing.small),
                            tint = AppTheme.colors.textPrimary,
                        )
                        Text(
                            text = stringResource(R.string.nav_chat),
                            color = AppTheme.colors.textPrimary,
                            style = AppTextStyles.mobileTextLargeNormal,
                        )
                        // Takes up the remaining width so the chevron sits at the far end of the
                        // row.
                        Spacer(Modifier.weight(1f))
                        // Only the chevron is centred vertically. The leading icon and text keep
                        // the row's top alignment.
                        Icon(
                            painterResource(R.drawable.ic_care_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = AppTheme.colors.textPrimary,
                        )
                    }
                }
                // FAQ, framed by dividers above and below
                Box(
                    modifier = Modifier
                        .drawBehind {
                            // Top divider along y = 0. The stroke is centred on the line, so half
                            // of it falls outside the box. At density 3, 1.dp is 3 px and 1.5 px
                            // lies above the FAQ row.
                            drawLine(
                                color = dividerColor,
                                start = Offset(0f, 0f),
                                end = Offset(size.width, 0f),
                                strokeWidth = 1.dp.toPx(),
                            )
                            // Bottom divider along y = size.height. Half of its stroke extends
                            // below the box into the Refund row.
                            drawLine(
                                color = dividerColor,
                                start = Offset(0f, size.height),
                                end = Offset(size.width, size.height),
                                strokeWidth = 1.dp.toPx(),
                            )
                        }
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = AppTheme.colors.textPrimary),
                        ) { onEvent(CareServiceEvent.OnFaqClicked) },
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = Spacing.small, bottom = Spacing.small),
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_care_doc),
                            contentDescription = null,
                            modifier = Modifier.padding(end = Spacing.small),
                            tint = AppTheme.colors.textPrimary,
                        )
                        Text(
                            text = stringResource(R.string.body_care_service_faq),
                            color = AppTheme.colors.textPrimary,
                            style = AppTextStyles.mobileTextLargeNormal,
                        )
                        Spacer(Modifier.weight(1f))
                        Icon(
                            painterResource(R.drawable.ic_care_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = AppTheme.colors.textPrimary,
                        )
                    }
                }
                // Refund agreement
                Box(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = AppTheme.colors.textPrimary),
                    ) { onEvent(CareServiceEvent.OnRefundAgreementClicked) },
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = Spacing.small, bottom = Spacing.small),
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_care_refund),
                            contentDescription = null,
                            modifier = Modifier.padding(end = Spacing.small),
                            tint = AppTheme.colors.textPrimary,
                        )
                        Text(
                            text = stringResource(R.string.body_care_service_refund),
                            color = AppTheme.colors.textPrimary,
                            style = AppTextStyles.mobileTextLargeNormal,
                        )
                        Spacer(Modifier.weight(1f))
                        Icon(
                            painterResource(R.drawable.ic_care_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = AppTheme.colors.textPrimary,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the Care & Service card in this view inside [AppTheme]. The view model's
 * navigator is attached while the lifecycle is resumed and detached on pause or
 * disposal; card taps go to [CareServiceViewModel.onEvent].
 */
fun ComposeView.embedCareServiceCard(
    vm: CareServiceViewModel,
) {
    setContent {
        AppTheme {
            LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
            // The constant key keeps the effect alive across recompositions. Attach runs on each
            // resume and detach runs on each pause or disposal, so the calls always come in pairs.
            LifecycleResumeEffect("navigation") {
                vm.attachNavigator()
                onPauseOrDispose { vm.detachNavigator() }
            }
            // Every tap on the card goes to the view model through this one handler.
            CareServiceComposeCard(onEvent = vm::onEvent)
        }
    }
}
