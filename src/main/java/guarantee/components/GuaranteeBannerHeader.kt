/*
 * Renders the top of the guarantee banner. A title row carries an info button on its right, and a
 * description below it uses a string resource chosen by isAlternateText. The info icon content
 * comes from GuaranteeBannerHeaderSingletons, and taps on the button go straight to infoClick.
 */
package guarantee.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.mainflow.LargeResIds
import app.theme.KpbTheme
import designsystem.KpbDimens
import designsystem.KpbTextStyles

@Composable
fun GuaranteeBannerHeader(
    isAlternateText: Boolean,
    modifier: Modifier = Modifier,
    infoClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all the width left after the spacer and the icon button,
            // so a long title wraps instead of pushing the button out of the row.
            Text(
                text = stringResource(LargeResIds.guaranteeBannerTitle),
                modifier = Modifier.weight(weight = 1f),
                color = KpbTheme.colors.textPrimary(),
                style = KpbTextStyles.mobileHeadlineH2Default,
            )
            Spacer(modifier = Modifier.width(KpbDimens.spacingXl))
            // The button is sized to spacingXs on both axes. Its icon lambda is a property of a
            // shared object, so the same instance is passed on every recomposition.
            IconButton(
                onClick = infoClick,
                modifier = Modifier.size(KpbDimens.spacingXs),
                content = GuaranteeBannerHeaderSingletons.headerComposable,
            )
        }
        Spacer(modifier = Modifier.height(KpbDimens.spacingXl))
        Text(
            text = getDescriptionText(isAlternateText),
            modifier = Modifier.fillMaxWidth(),
            color = KpbTheme.colors.textPrimary(),
            style = KpbTextStyles.mobileTextMediumNormal,
        )
    }
}

/**
 * This function is composable because stringResource reads the current resources. The flag only
 * chooses which of two resource IDs is looked up.
 */
@Composable
private fun getDescriptionText(isAlternateText: Boolean): String =
    stringResource(
        if (isAlternateText) LargeResIds.guaranteeBannerDescriptionAlternate else LargeResIds.guaranteeBannerDescription,
    )
