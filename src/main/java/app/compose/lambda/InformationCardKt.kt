/*
 * Draws a full-width rounded status card: the StatusTone picks the background colour, the icon
 * tint and, when no icon is passed, the icon itself. One vertically centred row holds the icon, a
 * weighted text column and an optional trailing button. Headline, description and link are each
 * drawn only when non-null, and spacers go only between items that are actually present. A tap on
 * the link text calls onLinkClick through a clickable link annotation, and the trailing button
 * calls onButtonClick around InformationCardComposables.informationCardContent().
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined
import app.icons.Disabled24
import app.icons.ExclamationCircleFilled24
import app.theme.AppTheme
import designsystem.Spacing
import designsystem.TextStyles

/**
 * Every parameter has a default, so a bare call gives an INFO card with an icon and no text or
 * button.
 */
@Composable
fun informationCard(
    modifier: Modifier = Modifier,
    status: StatusTone = StatusTone.INFO,
    headline: String? = null,
    description: String? = null,
    linkText: String? = null,
    onLinkClick: () -> Unit = {},
    showButton: Boolean = false,
    onButtonClick: () -> Unit = {},
    icon: ImageVector? = null ,
) {
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(Spacing.cornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = when (status) {
                // This when is used as an expression, so it must cover every StatusTone; a new
                // tone fails to compile here and at the icon and tint mappings until each gets a
                // branch.
                StatusTone.DANGER -> AppTheme.colors.backgroundDanger
                StatusTone.INFO -> AppTheme.colors.backgroundInfo
                StatusTone.WARNING -> AppTheme.colors.backgroundWarning
                StatusTone.SUCCESS -> AppTheme.colors.backgroundSuccess
                StatusTone.DISABLE -> AppTheme.colors.backgroundDisable
            }
        )

    ) {
        // Centring vertically lines the icon and the button up with the middle of the text block,
        // however many lines it wraps to.
        Row(
            modifier = Modifier
                .padding(Spacing.m),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // A caller-supplied icon always wins; otherwise DANGER, INFO, WARNING and SUCCESS
            // share one glyph and differ only by tint, and only DISABLE gets its own.
            val iconTitle = icon ?: when (status) {
                StatusTone.DANGER,
                StatusTone.INFO,
                StatusTone.WARNING,
                StatusTone.SUCCESS -> IconsOutlined.ExclamationCircleFilled24
                StatusTone.DISABLE -> IconsOutlined.Disabled24
            }
            // Only one of the texts is shown: the icon is drawn at 16dp instead of 24dp
            val showBigIcon = listOfNotNull(headline, description, linkText).size == 1

            val onIconColor = when (status) {
                StatusTone.DANGER -> AppTheme.colors.iconDanger
                StatusTone.INFO -> AppTheme.colors.iconInfo
                StatusTone.WARNING -> AppTheme.colors.iconWarning
                StatusTone.SUCCESS -> AppTheme.colors.iconSuccess
                StatusTone.DISABLE -> AppTheme.colors.iconDisable
            }
            // With headline only, the list size is 1, so the icon is 16dp; with headline and
            // description it is 2, so 24dp; with no text at all it is 0, so also 24dp. The null
            // description marks the icon as decorative for accessibility.
            Icon(
                imageVector = iconTitle,
                contentDescription = null,
                modifier = Modifier.size(if(showBigIcon) 16.dp else 24.dp),
                tint = onIconColor
            )
            // This gap is always added, even when the column below ends up empty.
            Spacer(modifier = Modifier.width(Spacing.s))

            // weight(1f) gives the text column all width left after the icon and button, so long
            // text wraps instead of pushing the button off the card.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                if (headline != null) {
                    Text(
                        text = headline,
                        style = TextStyles.componentsMobileInformationCardHeadlineMediumDefault,
                        color = AppTheme.colors.text
                    )

                }
                if (description != null) {
                    // The xs gap appears only under a headline, so a description at the top of the
                    // column has no leading space.
                    if (headline != null) {
                        Spacer(
                            modifier = Modifier.height(Spacing.xs)
                        )
                    }
                    Text(
                        text = description,
                        style = TextStyles.componentsMobileInformationCardDescriptionMediumDefault,
                        color = AppTheme.colors.textSecondary,

                    )
                }
                if (linkText != null) {
                    // The link gets the larger s gap whenever any text sits above it, and none
                    // when it stands alone.
                    if (headline != null || description != null) {
                        Spacer(
                            modifier = Modifier.height(Spacing.s)
                        )
                    }
                    BasicText(
                        text = buildAnnotatedString {
                            // Only the appended linkText is inside the annotation, so the whole
                            // link string is clickable and link-coloured, and a tap on it calls
                            // onLinkClick.
                            withLink(
                                LinkAnnotation.Clickable(
                                    tag = "more",
                                    styles = TextLinkStyles(
                                        style = SpanStyle(
                                            color = AppTheme.colors.link
                                        )
                                    ),
                                    linkInteractionListener = {
                                        onLinkClick()
                                    }
                                )
                            ) {
                                append(linkText)
                            }
                        },
                        style = TextStyles.componentsMobileButtonSmallDefault

                    )
                }
            }



            // The spacer lives inside this branch, so a card without a button has no trailing gap
            // after the text.
            if (showButton){
                Spacer(modifier = Modifier.width(Spacing.s))
                // The 16dp size bounds the button's touch area as well as its content.
                IconButton(
                    onClick = onButtonClick,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                ){
                    InformationCardComposables.informationCardContent()
                }

            }

        }

    }

}
