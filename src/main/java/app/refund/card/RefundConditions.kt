/*
 * Renders the refund conditions screen as a padded column holding a title, a terms block and two
 * full-width buttons. The screen holds no state of its own: every user action is passed up through
 * the callback parameters. When the composable first enters composition, it reports the opening to
 * analytics with the CONDITIONS screen value.
 */
package app.refund.card

import refund.analytics.RefundAnalyticsScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.lifecycleScope
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.ButtonDefaultSecondaryMedium as buttonDefaultSecondaryMedium
import designsystem.AppTextStyles
import designsystem.Dimens as Gender
import kotlinx.coroutines.launch
import app.refund.navigation.RefundStrings
import app.theme.AppTheme

@Composable
fun RefundConditions(
    color: Long,
    appBrand: String,
    onRuleLinkClick: () -> Unit,
    onNextClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onOpenScreenEvent: (RefundAnalyticsScreen) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reports the screen opening once, in the lifecycle owner's scope
    LaunchedEffect(Unit) {
        // Because the work is launched in lifecycleScope rather than the effect's own scope, it is
        // cancelled with the lifecycle owner, not when this composable leaves composition.
        // Re-entering composition starts the effect again and reports a second opening.
        lifecycleOwner.lifecycleScope.launch {
            onOpenScreenEvent(RefundAnalyticsScreen.CONDITIONS)
        }
    }
    Column(
        modifier = Modifier
            .padding(
                horizontal = Gender.screenPaddingHorizontal,
                vertical = Gender.screenPaddingVertical,
            )
            .wrapContentHeight(),
    ) {
        Text(
            text = stringResource(RefundStrings.refund_conditions_title),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH1Default,
            modifier = Modifier.padding(bottom = Gender.screenPaddingHorizontal),
        )
        // The color argument is forwarded unchanged as ruleNumber, together with the brand and the
        // rule link callback.
        RefundTermsBlock(
            onRuleLinkClick = onRuleLinkClick,
            ruleNumber = color,
            appBrand = appBrand,
        )
        // The primary action comes first, with section spacing above it. The secondary close
        // button below it uses the smaller content spacing.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(RefundStrings.refund_conditions_next)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Gender.sectionSpacing),
            onClick = { onNextClick() },
        )
        buttonDefaultSecondaryMedium(
            text = AnnotatedString(stringResource(RefundStrings.refund_conditions_close)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Gender.contentSpacing),
            onClick = { onCloseButtonClick() },
        )
    }
}
