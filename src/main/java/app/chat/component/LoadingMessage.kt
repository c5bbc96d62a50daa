/*
 * Shows a loading placeholder: a loader graphic followed by a localized loading caption, in one
 * row that wraps its content and centers both children vertically. The loader and the caption both
 * use the secondary content color, so the placeholder looks muted next to text drawn in the
 * message text color.
 */
package app.chat.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import designsystem.Dimens
import designsystem.TextStyles
import androidx.compose.ui.Alignment
import resources.R
import app.theme.AppTheme
import app.compose.lambda.loader

@Composable
internal fun LoadingMessage(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The loader gets a fixed square size from Dimens and the same color as the caption; how
        // it draws is decided inside loader.
        loader(
            modifier = Modifier.size(Dimens.loaderSize()),
            color = AppTheme.colors.secondaryContent(),
        )

        // A fixed item-spacing gap keeps the loader and the caption apart.
        Spacer(modifier = Modifier.width(Dimens.itemSpacing()))

        // Start padding is left out, matching AnswerMessage's text padding.
        Text(
            text = stringResource(R.string.chat_indicator_loading_title),
            modifier = Modifier.padding(
                top = Dimens.messagePadding(),
                end = Dimens.messagePadding(),
                bottom = Dimens.messagePadding()
            ),
            color = AppTheme.colors.secondaryContent(),
            style = TextStyles.mobileTextMediumNormal(),
        )
    }
}
