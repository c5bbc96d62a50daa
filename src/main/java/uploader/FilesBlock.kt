/*
 * Renders uploader files in a rounded, bordered column. When there are more than three files, it
 * shows only the first three, with a clickable row that switches between that short view and the
 * full list. Each file goes through UploadingFileBlock, which passes the delete callback and the
 * optional close callback on to UploaderFileItem.
 */
package uploader

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import designsystem.AppTextStyles
import designsystem.Dimens
import model.UploaderFile
import resources.R

@Composable
fun FilesBlock(
    files: List<UploaderFile>,
    onDeleteClick: (UploaderFile) -> Unit,
    modifier: Modifier = Modifier,
    onClose: ((UploaderFile) -> Unit)? = null
) {
    // true while only the first three files are shown
    var isExpanded by remember(files) { mutableStateOf(files.size > 3) }

    // The label gives the number of hidden files. For example, five files give 5 - 3 = 2, used
    // both to choose the plural form and as the displayed number. In the full view the label is
    // the collapse text instead.
    val textAllFiles =
        if (isExpanded)
            pluralStringResource(
                R.plurals.more_files,
                files.size - 3,
                files.size - 3
            )
        else
            stringResource(R.string.collapse_files)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .border(1.dp, AppTheme.colors.divider, RoundedCornerShape(Dimens.cornerRadius)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The short view takes indices 0 to 2. Otherwise this list holds every file, so the list
        // below stays empty in the full view.
        val uploadingList = if (isExpanded) files.slice(0 until 3) else files
        val uploadingListAll = if (isExpanded) files.slice(3 until files.size) else emptyList()

        uploadingList.forEach { uploaderFile ->
            UploadingFileBlock(uploaderFile, onDeleteClick, onClose)
        }

        if (!isExpanded) {
            uploadingListAll.forEach { uploaderFile ->
                UploadingFileBlock(uploaderFile, onDeleteClick, onClose)
            }
        }

        // The toggle row appears only when there is something to hide. With three or fewer files,
        // the state starts false and all files show without a toggle.
        if (files.size > 3) {
            Row(
                modifier = Modifier
                    .height(Dimens.toggleHeight)
                    .clickable { isExpanded = !isExpanded },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = textAllFiles,
                    color = AppTheme.colors.textAccent,
                    style = AppTextStyles.componentsMobileButtonSmallDefault
                )
            }
        }
    }
}

/**
 * Draws one file row followed by a one-dp divider. A divider therefore also sits under the last
 * file, above the toggle row when it is shown.
 */
@Composable
private fun UploadingFileBlock(file: UploaderFile, onDeleteClick: (UploaderFile) -> Unit, onClose: ((UploaderFile) -> Unit)?) {
    UploaderFileItem(
        file,
        onDeleteClick,
        onClose
    )
    HorizontalDivider(
        thickness = 1.dp,
        color = AppTheme.colors.divider
    )
}
