/*
 * Renders a refund card section that stacks an information card above an uploader. The card shows
 * a warning icon beside a title and a description and, when requested, a documentation link whose
 * taps go to the caller's lambda. Uploader state and events pass straight through to
 * UploaderContent, so the block keeps no state of its own beyond the remembered link listener.
 */
package app.refund.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import app.icons.ExclamationCircleFilled24
import app.refund.navigation.RefundStrings
import app.theme.AppTheme
import app.uploader.UploaderContent
import app.uploader.UploaderEvent
import app.uploader.UploaderUiState
import designsystem.AppSpacing
import designsystem.AppTextStyles
import app.icons.IconsOutlined

/**
 * The caller owns uploaderState and receives both the link clicks and the uploader events through
 * the two callbacks.
 */
@Composable
internal fun CompelledUploaderBlock(
    uploaderState: UploaderUiState,
    showDocsLink: Boolean,
    onCompelledLinkClick: () -> Unit,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = AppSpacing.contentPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background is applied before the padding, so the rounded fill covers the padded area
        // around the icon and texts.
        Row(
            modifier = Modifier
                .background(
                    color = AppTheme.colors.cardBackground(),
                    shape = RoundedCornerShape(AppSpacing.cornerRadius()),
                )
                .fillMaxWidth()
                .padding(AppSpacing.contentPadding()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With a null contentDescription, accessibility services treat the icon as decorative,
            // and the text carries the message.
            Icon(
                imageVector = IconsOutlined.ExclamationCircleFilled24,
                contentDescription = null,
                tint = AppTheme.colors.cardIcon(),
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title pads start, end and bottom, so it lines up with the description and
                // link below, which pad only horizontally.
                Text(
                    text = androidx.compose.ui.res.stringResource(
                        RefundStrings.compelledTitle,
                    ),
                    modifier = Modifier.padding(
                        start = AppSpacing.contentPadding(),
                        end = AppSpacing.contentPadding(),
                        bottom = AppSpacing.contentPadding(),
                    ),
                    color = AppTheme.colors.textHeadline(),
                    style = AppTextStyles.mobileHeadlineH4Default,
                )
                Text(
                    text = androidx.compose.ui.res.stringResource(
                        RefundStrings.compelledDescription,
                    ),
                    modifier = Modifier.padding(horizontal = AppSpacing.contentPadding()),
                    color = AppTheme.colors.textPrimary(),
                    style = AppTextStyles.componentsMobileInformationCardDescriptionMediumDefault,
                )
                // When showDocsLink is false, the link is left out of the layout entirely, and the
                // card ends after the description.
                if (showDocsLink) {
                    BasicText(
                        text = buildAnnotatedString {
                            // withLink wraps only the appended string, so only that text gets the
                            // link colour and responds to taps.
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = TAG_COMPELLED_DOCS_LINK,
                                    styles = TextLinkStyles(
                                        SpanStyle(
                                            color = AppTheme.colors.textLink(),
                                        ),
                                    ),
                                    linkInteractionListener = remember(onCompelledLinkClick) {
                                        // Keyed on onCompelledLinkClick, the listener is kept
                                        // across recompositions and rebuilt only when the caller
                                        // passes a different lambda.
                                        LinkInteractionListener { onCompelledLinkClick() }
                                    },
                                ),
                            ) {
                                // A composable stringResource call works here because
                                // buildAnnotatedString is inline and runs during composition.
                                append(
                                    androidx.compose.ui.res.stringResource(
                                        RefundStrings.compelledDocsLink,
                                    ),
                                )
                            }
                        },
                        modifier = Modifier.padding(horizontal = AppSpacing.contentPadding()),
                        style =
                            AppTextStyles.componentsMobileInformationCardDescriptionMediumDefault,
                    )
                }
            }
        }
        // Events raised by the uploader go unchanged to onUploaderTriggerEvent, and the uploader
        // sits below the card with block spacing above it.
        UploaderContent(
            state = uploaderState,
            onTriggerEvent = onUploaderTriggerEvent,
            modifier = Modifier.padding(
                top = AppSpacing.blockSpacing(),
                bottom = AppSpacing.bottomSpacing(),
            ),
        )
    }
}

/**
 * The tag only labels the clickable span, because clicks are handled by the listener.
 */
private const val TAG_COMPELLED_DOCS_LINK = "compelled_docs_link"
