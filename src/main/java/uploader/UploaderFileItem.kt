/*
 * Draws one entry of an upload list for an UploaderFile, choosing its background, icon, hint text
 * and colours from which of the three state subtypes it is. The composable stacks a coloured
 * background, an indeterminate progress bar in the done state, and a content row, while small
 * private helpers map the state to each visual value. Taps go back through onClose and, for files
 * that failed with UPLOAD_ERROR, through onRetry. Both pass the same state object, so the caller
 * decides what changes.
 */
package uploader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.icons.CheckCircleOutlined24
import app.icons.CheckOutlined24
import app.icons.CloseOutlined24
import app.icons.CrossCircleOutlined24
import app.icons.RetryOutlined24
import app.icons.IconsOutlined
import app.uploader.getErrorRes
import model.DoneFileState
import model.PendingFileState
import model.UploadErrorState
import model.UploadErrorReason as UploadStatus
import model.UploaderFile
import resources.R
import app.theme.AppTheme
import designsystem.AppTextStyles
import designsystem.Dimens

@Composable
fun UploaderFileItem(
    state: UploaderFile,
    onClose: ((UploaderFile) -> Unit),
    onRetry: ((UploaderFile) -> Unit)? = null,
) {
    // Computed once and shared by the state icon and the hint line; the file name uses a fixed
    // colour instead.
    val textColor = getTextColor(state)
    // Only this reason offers retry; an UploadErrorState with any other status shows just the
    // close button.
    val isUploadError = state is UploadErrorState && state.status == UploadStatus.UPLOAD_ERROR
    // Children of this Box draw in order, so the background sits at the bottom, the progress bar
    // over it and the content row on top; the first two share itemHeight so they cover the same
    // area.
    Box(contentAlignment = Alignment.CenterStart) {
        Box(
            modifier = Modifier
                .background(getBackground(state))
                .fillMaxWidth()
                .height(Dimens.itemHeight)
        )

        // While the file is in this state a progress bar is drawn over the background
        if (state is DoneFileState) {
            // With no progress value passed, the Material3 bar is indeterminate and animates
            // continuously, with a track colour that matches the done background.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.itemHeight),
                color = AppTheme.colors.progress,
                trackColor = AppTheme.colors.doneBackground,
            )
        }

        Row(
            modifier = Modifier.padding(horizontal = Dimens.horizontalSpacing),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = getIcon(state),
                contentDescription = null,
                modifier = Modifier.padding(end = Dimens.horizontalSpacing),
                tint = textColor
            )

            // The weights split the width left after the leading icon 70/30 between the text
            // column and the action buttons; a long name is cut to one line with an ellipsis.
            Column(modifier = Modifier.weight(0.7f)) {
                Text(
                    text = state.name,
                    modifier = Modifier.padding(end = Dimens.horizontalSpacing, bottom = Dimens.verticalSpacing),
                    color = AppTheme.colors.doneText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.componentsMobileInputHintMediumDefault
                )

                Text(
                    text = getHint(state),
                    modifier = Modifier.padding(bottom = Dimens.verticalSpacing),
                    color = textColor,
                    style = AppTextStyles.mobileTextCaptionNormal
                )
            }

            Row(
                modifier = Modifier.weight(0.3f),
                horizontalArrangement = Arrangement.End,
            ) {
                // Both conditions are needed: a caller that passes no onRetry never gets the retry
                // icon, even for a retryable error.
                if (isUploadError && onRetry != null) {
                    Icon(
                        imageVector = IconsOutlined.RetryOutlined24,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Dimens.horizontalSpacing)
                            .clickable { onRetry(state) },
                        tint = AppTheme.colors.primary
                    )
                }

                // Close is shown in every state.
                Icon(
                    imageVector = IconsOutlined.CloseOutlined24,
                    contentDescription = null,
                    modifier = Modifier.clickable { onClose(state) },
                    tint = AppTheme.colors.primary
                )
            }
        }
    }
}

@Composable
private fun getBackground(state: UploaderFile): Color {
    return if (state is DoneFileState) AppTheme.colors.doneBackground else AppTheme.colors.defaultBackground
}

/**
 * Must be composable because stringResource reads the current resources; the error hint is looked
 * up from the status through getErrorRes.
 */
@Composable
private fun getHint(state: UploaderFile): String = when (state) {
    is PendingFileState -> stringResource(R.string.uploader_hint_pending)
    is DoneFileState -> stringResource(R.string.uploader_hint_done)
    is UploadErrorState -> stringResource(state.status.getErrorRes())
}

/**
 * Reads no theme or resources, so unlike its siblings it need not run inside composition. Each of
 * these when expressions has no else branch, so they stop compiling if UploaderFile gains a
 * subtype without a matching branch.
 */
private fun getIcon(state: UploaderFile): ImageVector = when (state) {
    is PendingFileState -> IconsOutlined.CheckCircleOutlined24
    is DoneFileState -> IconsOutlined.CheckOutlined24
    is UploadErrorState -> IconsOutlined.CrossCircleOutlined24
}

/**
 * Pending, done and error states each map to their own theme text colour, which also tints the
 * leading icon.
 */
@Composable
private fun getTextColor(state: UploaderFile): Color = when (state) {
    is PendingFileState -> AppTheme.colors.pendingText
    is DoneFileState -> AppTheme.colors.doneText
    is UploadErrorState -> AppTheme.colors.errorText
}
