/*
 * Draws a full-width rounded card in a caller-chosen colour, with a tinted icon on the left and up
 * to two stacked text lines on the right. Both texts are passed as string resource ids. Each text
 * is shown only when its id is non-null, and a small spacer separates them only when both are
 * present.
 */
package errorstate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import designsystem.Dimens
import designsystem.TextStyles

/**
 * iconRes, primaryValue and secondaryValue are resource ids. With both text ids null, the card
 * shows only the icon inside its padding.
 */
@Composable
fun OldKpbInformationCard(
    backgroundColor: Color,
    iconRes: Int,
    iconTint: Color,
    modifier: Modifier = Modifier,
    primaryValue: Int? = null,
    secondaryValue: Int? = null
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor)
    ) {
        // The caller's modifier is applied only on the Card.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon's end padding of smallSpacing is the whole gap between icon and text,
            // because the Column starts with zero padding.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = Dimens.cardPadding(),
                    top = Dimens.cardPadding(),
                    bottom = Dimens.cardPadding(),
                    end = Dimens.smallSpacing()
                ),
                tint = iconTint
            )
            // Top padding matches the icon's, so under Alignment.Top the first text line and the
            // icon start at the same height.
            Column(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = Dimens.cardPadding(),
                    end = Dimens.cardPadding(),
                    bottom = Dimens.cardPadding()
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reads primaryValue rather than it; inside let both are the same non-null id.
                primaryValue?.let {
                    Text(
                        text = stringResource(primaryValue),
                        color = AppTheme.colors.textPrimary(),
                        style = TextStyles.componentsMobileInformationCardHeadlineMediumDefault,
                    )
                }

                secondaryValue?.let {
                    // The spacer is added only when a headline sits above. For example, with
                    // primary null and secondary set, one Text renders flush at the top padding
                    // with no leading gap.
                    if (primaryValue != null) {
                        Spacer(modifier = Modifier.height(Dimens.textSpacing()))
                    }
                    // Uses the secondary colour and description style, so the line reads as
                    // supporting text under the headline.
                    Text(
                        text = stringResource(secondaryValue),
                        color = AppTheme.colors.textSecondary(),
                        style = TextStyles.componentsMobileInformationCardDescriptionMediumDefault
                    )
                }
            }
        }
    }
}
