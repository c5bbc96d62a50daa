/*
 * Renders the upload section as a vertical column: a title line, the drag-and-drop area, a hint
 * text and, when there are files, the file list. It keeps no state of its own. What it shows comes
 * from UploaderUiState, and each user action becomes an UploaderEvent passed to onTriggerEvent for
 * the caller to handle.
 */
package app.uploader

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import designsystem.AppDimens
import designsystem.AppTextStyles
import app.theme.AppTheme
import uploader.FilesBlock
import uploader.DragAndDrop

@Composable
internal fun UploaderContent(
    state: UploaderUiState,
    onTriggerEvent: (UploaderEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = buildAnnotatedString {
                append(stringResource(uploader.strings.R.string.upload_title))

                // The subtitle is only shown when uploading is optional
                if (!state.isUploadOptional) {
                    // The labelled return leaves only the builder lambda, so the text keeps just
                    // the title.
                    return@buildAnnotatedString
                }

                // The separating space is appended only together with the subtitle, so a title
                // shown alone has no trailing space.
                append(" ")
                append(stringResource(uploader.strings.R.string.upload_subtitle))
            },
            style = AppTextStyles.componentsMobileInputSecondaryText,
            color = AppTheme.colors.textDefault,
            modifier = Modifier.padding(bottom = AppDimens.textSpacing),
        )

        DragAndDrop(
            state = state.dragAndDropState,
            onUploaderClick = { onTriggerEvent(UploaderEvent.OnUploaderClick) }
        )

        Text(
            text = stringResource(state.hintText),
            style = AppTextStyles.componentsMobileInputHintMediumDefault,
            color = if (state.hasError) {
                AppTheme.colors.textError
            } else {
                AppTheme.colors.textDefault
            },
            modifier = Modifier.padding(top = AppDimens.textSpacing),
        )

        // With an empty list the whole block, including its top spacing, is left out.
        if (state.files.isNotEmpty()) {
            FilesBlock(
                files = state.files,
                onDeleteClick = { onTriggerEvent(UploaderEvent.OnDeleteFile(it)) },
                onClose = { onTriggerEvent(UploaderEvent.OnReloadFile(it)) },
                modifier = Modifier.padding(top = AppDimens.blockSpacing)
            )
        }
    }
}
