/*
 * Renders the bottom of the guarantee banner. First comes a row with the price headline followed
 * by the economy block. Below it is a full-width button whose style and label depend on showIcon.
 * Both button branches call the same flightReplacementClick callback, so the caller handles one
 * action whichever variant is shown.
 */
package guarantee.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import app.icons.IconsOutlined
import app.icons.QuestionOutlined24
import app.mainflow.LargeResIds
import app.theme.KpbTheme
import designsystem.KpbDimens
import designsystem.KpbTextStyles
import ui.button.primaryMediumButton
import ui.button.secondaryMediumButton

/**
 * Stateless: every text arrives already formatted as a parameter, and the only output is the click
 * callback. The modifier parameter is applied only to the outer column, not to the inner row or to
 * the button.
 */
@Composable
fun GuaranteeBannerFooter(
    priceText: String,
    economyPriceText: String,
    showIcon: Boolean,
    modifier: Modifier = Modifier,
    flightReplacementClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.width(KpbDimens.spacingL))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = priceText,
                color = KpbTheme.colors.textPrimary(),
                style = KpbTextStyles.mobileHeadlineH2Default,
            )
            Spacer(modifier = Modifier.width(KpbDimens.spacingS))
            GuaranteeEconomyBlock(economyPriceText)
        }
        Spacer(modifier = Modifier.height(KpbDimens.spacingL))
        // When showIcon is false, the primary button shows the plain label. When it is true, the
        // secondary button shows a question icon on its left and the question-style label.
        if (!showIcon) {
            primaryMediumButton(
                text = AnnotatedString(stringResource(LargeResIds.flightReplacementButton)),
                modifier = Modifier.fillMaxWidth(),
                onClick = flightReplacementClick,
            )
        } else {
            secondaryMediumButton(
                text = AnnotatedString(stringResource(LargeResIds.flightReplacementQuestionButton)),
                modifier = Modifier.fillMaxWidth(),
                leftIcon = IconsOutlined.QuestionOutlined24,
                onClick = { flightReplacementClick() },
            )
        }
    }
}
