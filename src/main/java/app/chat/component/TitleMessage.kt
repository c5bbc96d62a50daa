/*
 * Renders a title centered in its box, in bold caption style with the caption text color.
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
internal fun TitleMessage(title: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Only top padding is applied, one item spacing, so the title is spaced from what sits
        // above it but gets no bottom or side padding.
        Text(
            text = title,
            modifier = Modifier.padding(top = Dimens.itemSpacing()),
            color = AppTheme.colors.captionText(),
            style = TextStyles.mobileTextCaptionBold(),
        )
    }
}
