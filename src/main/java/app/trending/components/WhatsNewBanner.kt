/*
 * Renders a dismissible banner whose text area and close icon report taps through two callbacks,
 * and a composable that wires those taps to What's New events. WhatsNewContent keeps a saved
 * expanded flag. Tapping the banner text sets it and reports Expand plus Expanded, which makes
 * WhatsNewSheet appear below the banner. The sheet receives three callbacks that each clear the
 * flag, and onDismiss also sends a user Dismiss event. The banner's close icon is wired to
 * onDetailsClick, so it sends only the Details user event and leaves the flag unchanged.
 */
package app.trending.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.navigationBarsPadding
import events.WhatsNewEvent
import app.icons.IconsOutlined as AppIcons
import app.icons.Close
import resources.WhatsNewStrings
import sheet.WhatsNewSheet
import app.theme.AppTheme
import designsystem.AppTypography
import designsystem.Dimens
import uistate.WhatsNewUiState

@Composable
fun WhatsNewBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // navigationBarsPadding comes first in the chain, so the inset space sits outside the rounded
    // background rather than inside it.
    Box(
        modifier = modifier.navigationBarsPadding()
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.bannerBackground,
                shape = RoundedCornerShape(Dimens.cornerRadius)
            )
            .padding(
                vertical = Dimens.paddingVertical,
                horizontal = Dimens.paddingHorizontal
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text whatever width the 24 dp icon leaves, and the click target
            // is this text column only, not the whole banner.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onClick)
            ) {
                Text(
                    text = buildAnnotatedString {
                        // Each of the three segments gets its own SpanStyle, so these colors
                        // override the Text color argument below across the whole string.
                        withStyle(SpanStyle(color = AppTheme.colors.textPrimary)) {
                            append(stringResource(WhatsNewStrings.bannerTextStart))
                        }
                        // Marks the highlighted part of the banner text
                        pushStringAnnotation("whats_new_possibilities", "")
                        withStyle(SpanStyle(color = AppTheme.colors.textAccent)) {
                            append(stringResource(WhatsNewStrings.bannerTextHighlight))
                        }
                        // pop() closes the string annotation opened above, so the annotation,
                        // which carries an empty value, spans exactly the accent segment;
                        // withStyle pops its own style, so this pop matches only the annotation.
                        pop()
                        withStyle(SpanStyle(color = AppTheme.colors.textPrimary)) {
                            append(stringResource(WhatsNewStrings.bannerTextEnd))
                        }
                    },
                    style = AppTypography.body,
                    color = AppTheme.colors.textPrimary
                )
            }

            // clickable is applied after size, so the tappable area is the 24 dp icon itself.
            Icon(
                imageVector = AppIcons.Close,
                contentDescription = null,
                tint = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onCloseClick)
            )
        }
    }
}

@Composable
fun WhatsNewContent(
    uiState: WhatsNewUiState,
    onTriggerEvent: (WhatsNewEvent) -> Unit
) {
    // rememberSaveable keeps the flag across activity recreation, so an open sheet stays open
    // after rotation.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    // Each handler is keyed on onTriggerEvent, so it is rebuilt when the caller passes a new
    // callback rather than keeping the first one, and each writes the delegated isExpanded state
    // directly. onDismiss clears the flag, then sends the user Dismiss event before the analytics
    // Dismissed event.
    val onDismiss = remember(onTriggerEvent) {
        {
            isExpanded = false
            onTriggerEvent(WhatsNewEvent.WhatsNewUserEvent.Dismiss)
            onTriggerEvent(WhatsNewEvent.WhatsNewAnalyticsEvent.Dismissed)
        }
    }

    val onExpandClick = remember(onTriggerEvent) {
        {
            isExpanded = true
            onTriggerEvent(WhatsNewEvent.WhatsNewUserEvent.Expand)
            onTriggerEvent(WhatsNewEvent.WhatsNewAnalyticsEvent.Expanded)
        }
    }

    // Clears the flag and sends only the analytics event, with no user event; onCollapse below
    // does the same.
    val onCloseClick = remember(onTriggerEvent) {
        {
            isExpanded = false
            onTriggerEvent(WhatsNewEvent.WhatsNewAnalyticsEvent.Dismissed)
        }
    }

    // Sends Details without touching isExpanded, so an open sheet stays open.
    val onDetailsClick = remember(onTriggerEvent) {
        {
            onTriggerEvent(WhatsNewEvent.WhatsNewUserEvent.Details)
        }
    }

    val onCollapse = remember(onTriggerEvent) {
        {
            isExpanded = false
            onTriggerEvent(WhatsNewEvent.WhatsNewAnalyticsEvent.Dismissed)
        }
    }

    // The banner renders on every composition whatever isExpanded holds; only the sheet is
    // conditional.
    WhatsNewBanner(
        onClick = onExpandClick,
        onCloseClick = onDetailsClick
    )

    if (isExpanded) {
        // The callbacks are passed by position in this order: close, dismiss, collapse.
        WhatsNewSheet(
            uiState,
            onCloseClick,
            onDismiss,
            onCollapse
        )
    }
}
