/*
 * Builds a record's title row: an icon, a date, an optional separator with fare text, and an
 * optional fare-description text, all laid out in a FlowRow that wraps to new lines as space runs
 * out. RecordTitle picks one text color from isNeedChangesStyle. It applies that color to the icon
 * and the date, and passes it to both helpers as their plain-text color. FareText and
 * FareDescriptionText each switch between a plain Text and a BasicText with a clickable link
 * annotation, depending on which style flags, resource ids and click handlers the caller supplies.
 */
package app.refund.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import app.common.text.asComposeString
import ui.text.annotatedStringResource
import app.theme.KpbTheme
import text.UiText
import designsystem.KpbDimens
import designsystem.KpbTextStyles

/**
 * Tag on the link that wraps the fare-changes resource text.
 */
private const val TAG_DESCRIPTION_CHANGE = "description"

/**
 * Tag on the link that wraps the fare text.
 */
private const val TAG_FARE_CONFIG = "fare"

@Composable
private fun FareDescriptionText(
    fareDescription: UiText?,
    fareChangesType: Int?,
    fareChangesTextColor: Color,
    fareChangesRsClick: (() -> Unit)? = null
) {
    // The link form needs both a click handler and a resource id. If only the id is given, the
    // else branch shows just fareDescription and the resource text is dropped. If nothing is given
    // at all, nothing is drawn.
    if (fareChangesRsClick != null && fareChangesType != null) {
        val rs = annotatedStringResource(
            fareChangesType,
            KpbTheme.colors.accentPrimary,
            KpbTheme.colors.primaryVariant
        )
        val text = buildAnnotatedString {
            // Keyed on the click lambda, so the listener is rebuilt only when a different lambda
            // is passed in.
            val clickListener = remember(fareChangesRsClick) {
                LinkInteractionListener { fareChangesRsClick() }
            }
            // Only the resource text sits inside the link; the description is appended after it,
            // so tapping the description fires no click.
            withLink(
                LinkAnnotation.Clickable(
                    TAG_DESCRIPTION_CHANGE,
                    linkInteractionListener = clickListener
                )
            ) {
                append(rs)
            }
            if (fareDescription != null) {
                // This branch colors the description primaryVariant and ignores
                // fareChangesTextColor.
                withStyle(SpanStyle(color = KpbTheme.colors.primaryVariant)) {
                    append(fareDescription.asComposeString())
                }
            }
        }
        BasicText(
            text = text,
            style = KpbTextStyles.title3
        )
    } else if (fareDescription != null) {
        Text(
            text = fareDescription.asComposeString(),
            color = fareChangesTextColor,
            style = KpbTextStyles.title3
        )
    }
}

@Composable
private fun FareText(
    needStyle: Boolean,
    fare: String,
    fareTextColor: Color,
    modifier: Modifier = Modifier,
    fareTextClick: (() -> Unit)? = null
) {
    // The styled form shows the fare as an accent-colored link in title3, while the plain form
    // uses body1 and the caller's color.
    if (needStyle) {
        val text = buildAnnotatedString {
            val styles = TextLinkStyles(
                style = SpanStyle(
                    color = KpbTheme.colors.accentPrimary
                )
            )
            val clickListener = remember(fareTextClick) {
                // The click is optional, so with no handler the fare still looks like a link but
                // tapping it does nothing.
                LinkInteractionListener { fareTextClick?.invoke() }
            }
            withLink(LinkAnnotation.Clickable(TAG_FARE_CONFIG, styles, clickListener)) {
                append(fare)
            }
        }
        BasicText(
            text = text,
            modifier = modifier,
            style = KpbTextStyles.title3
        )
    } else {
        Text(
            text = fare,
            modifier = modifier,
            color = fareTextColor,
            style = KpbTextStyles.body1
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecordTitle(
    date: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
    dotText: UiText? = null,
    isNeedChangesStyle: Boolean = true,
    needFareStyle: Boolean = false,
    fareAssimilationText: UiText? = null,
    fareAssimilationTypeText: Int? = null,
    dotTextClick: (() -> Unit)? = null,
    fareAssimilationTypeTextClick: (() -> Unit)? = null
) {
    FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // For example, isNeedChangesStyle = true makes the icon, the date and the plain fare texts
        // primaryVariant; false makes them vertexPrimary.
        val textColor =
            if (isNeedChangesStyle)
                KpbTheme.colors.primaryVariant
            else
                KpbTheme.colors.vertexPrimary

        // The separator is appended only when dotText exists, so a lone date has no trailing dot.
        val textWithDot = buildAnnotatedString {
            append(date)

            if (dotText != null) append(" ∙ ")
        }
        // The icon is decorative, so it has no content description, and it is tinted to match the
        // text.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = KpbDimens.micro),
            tint = textColor
        )
        Text(
            text = textWithDot,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = textColor,
            style = KpbTextStyles.body1
        )
        dotText?.let {
            FareText(
                needStyle = needFareStyle,
                fare = it.asComposeString(),
                fareTextColor = textColor,
                modifier = Modifier.align(Alignment.CenterVertically),
                fareTextClick = dotTextClick
            )
        }
        // Always called; it draws nothing when there is no description and no resource id with a
        // click handler.
        FareDescriptionText(
            fareDescription = fareAssimilationText,
            fareChangesType = fareAssimilationTypeText,
            fareChangesTextColor = textColor,
            fareChangesRsClick = fareAssimilationTypeTextClick
        )
    }
}
