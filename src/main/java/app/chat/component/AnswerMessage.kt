/*
 * Renders an answer as plain text pinned to the top-start corner of a box, using the shared
 * message text color and medium body style.
 */
package app.chat.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.Dimens
import designsystem.TextStyles
import androidx.compose.ui.Alignment
import app.theme.AppTheme

@Composable
internal fun AnswerMessage(value: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Padding covers top, end and bottom but not start, so the text lines up with the box's
        // leading edge; LoadingMessage pads its text the same way.
        Text(
            text = value,
            modifier = Modifier.padding(
                top = Dimens.messagePadding(),
                end = Dimens.messagePadding(),
                bottom = Dimens.messagePadding()
            ),
            color = AppTheme.colors.messageText(),
            style = TextStyles.mobileTextMediumNormal(),
        )
    }
}
