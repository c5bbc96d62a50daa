/*
 * Renders the railway refund step, where the user types a description, can follow a hint link and
 * moves on with a primary button. The typed text lives in remembered local state, which drives
 * both the input and the button's enabled flag. Each edit is also pushed to onDescriptionChanged
 * so the caller holds the same value. The link is a clickable span inside a single annotated
 * string, and tapping it calls onRzdLinkClick.
 */
package app.refund.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import designsystem.AppTextStyles
import designsystem.Dimens as Gender
import designsystem.icons.AppIcons
import iconset.Hint
import input.textInput
import app.ui.compose.regular as defaultStyle
import app.refund.navigation.RefundStrings
import app.theme.AppTheme
import designsystem.theme.InputStyles as TextInputStyles

/**
 * Tag attached to the clickable link annotation built below; the click itself is handled by that
 * annotation's listener.
 */
private const val TAG_RZD_LINK = "rzd_link"

@Composable
fun RefundRailway(
    description: String,
    isLoading: Boolean,
    onDescriptionChanged: (String) -> Unit,
    onRzdLinkClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // Local copy of the entered text; the caller is notified on each change
    var descriptionState by remember { mutableStateOf(description) }
    Column(
        modifier = Modifier
            .padding(
                horizontal = Gender.screenPaddingHorizontal,
                vertical = Gender.screenPaddingVertical,
            )
            .wrapContentHeight(),
    ) {
        Text(
            text = stringResource(RefundStrings.refund_railway_title),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH1Default,
        )
        // The field shows descriptionState, which remember keeps from the description given on
        // first composition because it has no key, so a different description passed in later does
        // not replace it. Each edit updates the local state before the caller is told, so the
        // callback receives the new text. minLines = 3 keeps the field at least three lines tall
        // even when it is empty.
        textInput(
            style = TextInputStyles.defaultStyle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Gender.sectionSpacing),
            value = descriptionState,
            onValueChange = { newText ->
                descriptionState = newText
                onDescriptionChanged(descriptionState)
            },
            label = stringResource(RefundStrings.refund_railway_description_label),
            minLines = 3,
        )
        Row(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(Gender.cornerRadius),
                )
                .fillMaxWidth()
                .padding(Gender.contentSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = AppIcons.Hint,
                contentDescription = null,
                tint = AppTheme.colors.iconSecondary,
            )
            // Hint text followed by a clickable link
            val annotatedText = buildAnnotatedString {
                withStyle(SpanStyle(color = AppTheme.colors.textSecondary)) {
                    append(stringResource(RefundStrings.refund_railway_hint))
                }
                // The link text starts with a space so it is separated from the hint. That space
                // sits inside the link span, so it takes the link colour and is part of the
                // clickable area.
                withLink(
                    LinkAnnotation.Clickable(
                        tag = TAG_RZD_LINK,
                        styles = TextLinkStyles(
                            SpanStyle(color = AppTheme.colors.textLink),
                        ),
                        linkInteractionListener = {
                            onRzdLinkClick()
                        },
                    ),
                ) {
                    append(" " + stringResource(RefundStrings.refund_railway_link))
                }
            }
            // BasicText renders annotatedText, whose LinkAnnotation handles taps on the link part.
            // The colours come from the spans, and the small bold style applies to the whole text.
            BasicText(
                text = annotatedText,
                style = AppTextStyles.mobileTextSmallBold,
                modifier = Modifier.padding(horizontal = Gender.contentSpacing),
            )
        }
        // Enabled only when the local text is non-empty and no load is running. For example, ""
        // stays disabled, "a" with isLoading true stays disabled, and "a" with isLoading false is
        // enabled. A lone space counts as non-empty.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(RefundStrings.refund_railway_next)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Gender.sectionSpacing),
            onClick = { onNextClick() },
            enabled = descriptionState.isNotEmpty() && !isLoading,
        )
    }
}
