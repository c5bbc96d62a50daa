/*
 * Builds a centred error layout of illustration, title and description, and a modal dialog that
 * wraps it in a rounded Card with a button below. CommonErrorStateDialog passes its button
 * callback into CardContent, which draws CommonErrorState and then the button. The dismiss
 * callback goes to Dialog itself. The dialog window is dimmed to half strength whenever its
 * content composes.
 */
package errorstate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.foundation.Image
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.resources.StringRes
import app.theme.AppTheme
import designsystem.Dimens
import designsystem.TextStyles
import androidx.compose.ui.res.stringResource

@Composable
fun CommonErrorState() {
    // Uses the same backgroundPrimary as the button area in CardContent, so both halves of the
    // card read as one surface. Bottom padding is only sectionSpacing because the button adds its
    // own top gap.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundPrimary())
            .padding(
                start = Dimens.horizontalPadding(),
                top = Dimens.outerVerticalPadding(),
                end = Dimens.horizontalPadding(),
                bottom = Dimens.sectionSpacing()
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the picture as decorative for accessibility. FillBounds
        // stretches it to the full width without keeping its aspect ratio.
        Image(
            painter = AppTheme.illustrations.errorIllustration(),
            contentDescription = null,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.height(Dimens.sectionSpacing()))
        Text(
            text = stringResource(StringRes.errorStateTitle),
            color = AppTheme.colors.textPrimary(),
            style = TextStyles.mobileHeadlineH1Default,
            textAlign = TextAlign.Center
        )
        // A smaller gap than the one above keeps the description close to the title.
        Spacer(modifier = Modifier.height(Dimens.smallSpacing()))
        Text(
            text = stringResource(StringRes.errorStateDescription),
            color = AppTheme.colors.textSecondary(),
            style = TextStyles.mobileTextSmallNormal,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun CommonErrorStateDialog(onButtonClick: () -> Unit, onDismissRequest: () -> Unit) {
    // Back press and outside taps call onDismissRequest, while the button calls only
    // onButtonClick. The caller has to hide the dialog from whichever callback should close it.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        // The dialog content is hosted in a window exposed through DialogWindowProvider.
        (LocalView.current.parent as DialogWindowProvider)
            .window
            .setDimAmount(0.5f)
        // Inside Card's content lambda, this is the ColumnScope handed to renderCard.
        Card(
            shape = RoundedCornerShape(Dimens.dialogCornerRadius()),
            content = { CardContent(onButtonClick).renderCard(this) }
        )
    }
}
