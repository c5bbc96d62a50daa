/*
 * Renders the refund screen shown when no changes were found. It shows a title and subtitle, an
 * optional sentence with one clickable segment, and a description chosen by the state. Below that
 * comes either the refund terms block or the support service block, then the next and close
 * buttons. User actions are not handled here but forwarded through the callback parameters. The
 * two private builders produce the same sentence from four string resources and differ only in
 * which segment is the link.
 */
package app.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.zenvinex.core.main.utils.isAvailable
import app.refund.card.RefundTermsBlock as RefundTermsBlockUpdate
import app.theme.AppTheme
import designsystem.AppSpacing
import designsystem.AppTextStyles
import ui.button.ButtonDefaultPrimaryLarge as primaryLargeRestart
import ui.button.ButtonDefaultSecondaryMedium as secondaryMediumRestart
import refundres.R
import app.uploader.UploaderEvent
import app.uploader.UploaderUiState
import refund.analytics.RefundAnalyticsScreen
import app.refund2.RefundNoChangesFoundState

/**
 * Tags for the clickable link annotations; each identifies which segment of the description
 * sentence is the link.
 */
private const val TAG_SUPPORT = "support"
private const val TAG_VOLUNTARY = "voluntary"

/**
 * Two sets of selection flags are used. The state flags choose the description and the
 * terms-versus-support branch, while the isVoluntaryRefundSelected and isSupportServiceSelected
 * parameters are only passed on to RefundSupportServiceBlock. penaltyCost and
 * penaltyCostWithCurrency are read only in the terms branch.
 */
@Composable
public fun RefundChangesNotFound(
    state: RefundNoChangesFoundState,
    uploaderState: UploaderUiState,
    isVoluntaryRefundSelected: Boolean,
    isSupportServiceSelected: Boolean,
    analyticsScreenType: RefundAnalyticsScreen,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
    onVoluntaryClick: () -> Unit,
    onSupportClick: () -> Unit,
    onNextClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onRuleLinkClick: () -> Unit,
    onRefundDocumentsLinkClick: () -> Unit,
    onConfirmationSwitchRowChanged: (Boolean) -> Unit,
    onOpenScreenEvent: (RefundAnalyticsScreen) -> Unit,
    onCancelSeatsSwitchRowChanged: (Boolean) -> Unit,
    penaltyCost: Long? = null,
    penaltyCostWithCurrency: String = "",
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reports the screen opening once, in the lifecycle owner's scope
    LaunchedEffect(Unit) {
        // Launching in lifecycleScope ties the coroutine to the lifecycle owner rather than to
        // this composition, so leaving the composition does not cancel it. The Unit key means the
        // effect reruns only after the composable leaves and re-enters composition.
        lifecycleOwner.lifecycleScope.launch {
            onOpenScreenEvent(analyticsScreenType)
        }
    }

    Column(
        modifier = Modifier
            .padding(horizontal = AppSpacing.contentHorizontalPadding, vertical = AppSpacing.contentVerticalPadding)
            .wrapContentHeight()
    ) {
        Text(
            text = stringResource(R.string.refund_changes_not_found_title),
            modifier = Modifier.padding(bottom = AppSpacing.contentHorizontalPadding),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH3Default()
        )

        Text(
            text = stringResource(R.string.refund_changes_not_found_subtitle),
            color = AppTheme.colors.textSecondary,
            style = AppTextStyles.mobileTextMediumNormal()
        )

        if (state.voluntaryRefundSelected || state.supportServiceSelected) {
            // If both state flags are set, the voluntary check wins. With voluntaryRefundSelected,
            // the voluntary segment becomes the link calling onVoluntaryClick; otherwise the
            // support segment is the link calling onSupportClick.
            val description = if (state.voluntaryRefundSelected) {
                getSupportServiceDescription(onVoluntaryClick)
            } else if (state.supportServiceSelected) {
                getVoluntaryDescription(onSupportClick)
            } else {
                AnnotatedString("")
            }
            // BasicText renders the annotated string, including its link spans and their click
            // handling.
            BasicText(
                text = description,
                style = AppTextStyles.mobileTextMediumNormal(),
            )
        }

        Text(
            text = stringResource(state.descriptionRes),
            modifier = Modifier.padding(top = AppSpacing.contentVerticalPadding, bottom = AppSpacing.sectionBottomPadding),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileTextLargeNormal()
        )

        // The refund terms are shown only for a known penalty when the support service is available
        if (penaltyCost.isAvailable() && state.supportServiceSelected) {
            // penaltyCost!! throws on null, so this branch depends on isAvailable() being true
            // only for non-null values. The terms block replaces the support service block, so the
            // two are never shown together.
            RefundTermsBlockUpdate(
                onRuleLinkClick,
                penaltyCost!!,
                penaltyCostWithCurrency,
            )
        } else {
            RefundSupportServiceBlock(
                contractorMail = state.email,
                uploaderState = uploaderState,
                isConfirmationSwitchOn = state.confirmationSwitchOn,
                isVoluntaryRefundSelected = isVoluntaryRefundSelected,
                isSupportServiceSelected = isSupportServiceSelected,
                onUploaderTriggerEvent = onUploaderTriggerEvent,
                onRefundDocumentsLinkClick = onRefundDocumentsLinkClick,
                onConfirmationSwitchRowChanged = onConfirmationSwitchRowChanged,
                onCancelSeatsSwitchRowChanged = onCancelSeatsSwitchRowChanged,
            )
        }

        // The label comes from state.nextButtonTextRes and varies with the state, while the action
        // is always onNextClick.
        primaryLargeRestart(
            text = AnnotatedString(stringResource(state.nextButtonTextRes)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppSpacing.buttonTopPadding),
            onClick = { onNextClick() },
        )

        secondaryMediumRestart(
            text = AnnotatedString(stringResource(R.string.refund_close)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppSpacing.secondaryButtonTopPadding),
            onClick = { onCloseButtonClick() },
        )
    }
}

@Composable
private fun getSupportServiceDescription(onClick: () -> Unit): AnnotatedString = buildAnnotatedString {
    // Only the voluntary segment is a link here. The start, middle and support segments use the
    // secondary color, and the order is start, voluntary, middle, support.
    withStyle(SpanStyle(color = AppTheme.colors.textSecondary)) {
        append(stringResource(R.string.refund_description_start))
    }
    val linkStyles = TextLinkStyles(style = SpanStyle(color = AppTheme.colors.textLink))
    // The annotation carries TAG_VOLUNTARY and the link color; clicking the segment calls onClick,
    // which the caller passes as onVoluntaryClick.
    withLink(LinkAnnotation.Clickable(TAG_VOLUNTARY, linkStyles) { onClick() }) {
        append(stringResource(R.string.refund_description_voluntary))
    }
    withStyle(SpanStyle(color = AppTheme.colors.textSecondary)) {
        append(stringResource(R.string.refund_description_middle))
        append(stringResource(R.string.refund_description_support))
    }
}

@Composable
private fun getVoluntaryDescription(onClick: () -> Unit): AnnotatedString = buildAnnotatedString {
    // The segments and their order match getSupportServiceDescription, but here the first three
    // are plain secondary text and only the support segment is clickable.
    withStyle(SpanStyle(color = AppTheme.colors.textSecondary)) {
        append(stringResource(R.string.refund_description_start))
        append(stringResource(R.string.refund_description_voluntary))
        append(stringResource(R.string.refund_description_middle))
    }
    val linkStyles = TextLinkStyles(style = SpanStyle(color = AppTheme.colors.textLink))
    // Clicking the support segment, tagged TAG_SUPPORT, calls onClick, which the caller passes as
    // onSupportClick.
    withLink(LinkAnnotation.Clickable(TAG_SUPPORT, linkStyles) { onClick() }) {
        append(stringResource(R.string.refund_description_support))
    }
}
