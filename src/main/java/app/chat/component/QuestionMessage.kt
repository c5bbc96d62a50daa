/*
 * Draws a question as a speech bubble in a row arranged toward the end. A full-width box is
 * clipped to a rounded shape, filled with the bubble background color, and holds text padded
 * evenly on every side.
 */
package app.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import designsystem.Dimens
import designsystem.TextStyles
import androidx.compose.ui.Alignment
import app.theme.AppTheme

@Composable
internal fun QuestionMessage(value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Three corners use cornerRadius and bottom-end uses tailCornerRadius, which sets that one
        // corner apart. clip comes before background so the fill follows the rounded shape; with
        // the order swapped, the background would paint as a plain rectangle.
        @Suppress("MaxLineLength")
        Box(
            modifier = Modifier.fillMaxWidth().clip(
                RoundedCornerShape(
                    bottomStart = Dimens.cornerRadius(),
                    bottomEnd = Dimens.tailCornerRadius(),
                    topEnd = Dimens.cornerRadius(),
                    topStart = Dimens.cornerRadius(),
                )
            ).background(AppTheme.colors.bubbleBackground()),
            contentAlignment = Alignment.CenterStart
        ) {
            // Unlike answer text, question text is padded on all four sides so it stays clear of
            // the bubble edge.
            Text(
                text = value,
                modifier = Modifier.padding(all = Dimens.messagePadding()),
                color = AppTheme.colors.messageText(),
                style = TextStyles.mobileTextMediumNormal(),
            )
        }
    }
}
