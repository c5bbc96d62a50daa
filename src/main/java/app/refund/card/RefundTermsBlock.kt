/*
 * Shows the refund terms as three texts: a description followed by a tappable rules link, a line
 * with the rule number, and a closing note. Taps on the link go to onRuleLinkClick, and the brand
 * name and rule number are formatted into string resources.
 */
package app.refund.card

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.refund.navigation.RefundStrings
import app.theme.AppTheme
import designsystem.AppSpacing
import designsystem.AppTextStyles

/**
 * Emits its three texts without a wrapping layout, so how they are arranged depends on the
 * container the caller places them in.
 */
@Composable
internal fun RefundTermsBlock(
    onRuleLinkClick: () -> Unit,
    ruleNumber: Long,
    appBrand: String,
) {
    BasicText(
        text = buildAnnotatedString {
            // The description gets its own span with the primary text colour, separate from the
            // link span appended after it.
            withStyle(SpanStyle(color = AppTheme.colors.textPrimary())) {
                append(
                    androidx.compose.ui.res.stringResource(
                        RefundStrings.termsDescription,
                        appBrand,
                    ),
                )
            }

            withLink(
                LinkAnnotation.Clickable(
                    tag = TAG_LINK,
                    styles = TextLinkStyles(
                        SpanStyle(color = AppTheme.colors.textLink()),
                    ),
                    linkInteractionListener = remember(onRuleLinkClick) {
                        // Because it is remembered per lambda, recomposing with the same
                        // onRuleLinkClick reuses this listener.
                        LinkInteractionListener { onRuleLinkClick() }
                    },
                ),
            ) {
                append(
                    androidx.compose.ui.res.stringResource(
                        RefundStrings.termsRulesLink,
                    ),
                )
            }
        },
        modifier = Modifier.padding(bottom = AppSpacing.blockSpacing()),
        style = AppTextStyles.mobileTextMediumNormal,
    )
    // ruleNumber is passed as a format argument, so the string resource decides how the Long is
    // shown.
    Text(
        text = androidx.compose.ui.res.stringResource(
            RefundStrings.termsRuleNumber,
            ruleNumber,
        ),
        modifier = Modifier.padding(bottom = AppSpacing.blockSpacing()),
        color = AppTheme.colors.textSecondary(),
        style = AppTextStyles.mobileTextMediumNormal,
    )
    Text(
        text = androidx.compose.ui.res.stringResource(
            RefundStrings.termsNote,
        ),
        color = AppTheme.colors.textPrimary(),
        style = AppTextStyles.mobileTextMediumNormal,
    )
}

private const val TAG_LINK = "link"
