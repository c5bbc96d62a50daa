/*
 * Draws a full-width, rounded, clickable uploader row with a paperclip icon and a centered label
 * taken from DragAndDropState. The state's isError flag switches the row to an error look: it
 * hides the icon and gives the label the error color. The same flag makes clicks do nothing,
 * because handleClick returns before calling onUploaderClick.
 */
package uploader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.icons.IconsOutlined as AppIcons
import app.icons.PaperclipOutlined24
import app.theme.AppTheme
import app.uploader.DragAndDropState
import designsystem.AppTextStyles
import designsystem.Dimens

@Composable
fun DragAndDrop(
    state: DragAndDropState,
    onUploaderClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { handleClick(state, onUploaderClick) })
            .height(Dimens.uploaderHeight)
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .background(color = AppTheme.colors.backgroundPrimary)
            .padding(horizontal = Dimens.paddingHorizontal),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!state.isError) {
            Icon(
                modifier = Modifier
                    .padding(end = Dimens.iconPadding),
                imageVector = AppIcons.PaperclipOutlined24,
                tint = AppTheme.colors.contentRegular,
                contentDescription = null,
            )
        }
        Text(
            text = stringResource(state.text),
            textAlign = TextAlign.Center,
            color = if (state.isError) AppTheme.colors.contentError else AppTheme.colors.contentRegular,
            style = AppTextStyles.body
        )
    }
}

private fun handleClick(state: DragAndDropState, onUploaderClick: () -> Unit) {
    // In the error state the click is ignored, so onUploaderClick is not called.
    if (state.isError) return

    onUploaderClick()
}
