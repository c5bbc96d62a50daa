/*
 * Binds one uploaded-file row, choosing the name, progress bar, refresh button, status text, icon
 * and tint by the item's state subtype. bind dispatches to one helper per state. Each helper
 * rewrites every status view it touches, because a recycled holder may still show the previous
 * item's state. The remove click is wired for every state and refresh only for upload errors.
 * Error texts come from getErrorText, and the other texts come straight from string resources.
 */
package app.ui.layouts

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.ItemViewHolder
import colors.ColorResolver
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import model.DoneFileState
import model.PendingFileState
import model.UploadErrorReason
import model.UploadErrorState
import model.UploaderFile
import ru.zenvinex.component_uploader.ui.R
import ru.zenvinex.component_uploader.ui.databinding.ComponentUploaderItemFileBinding

/**
 * View holder for displaying user uploaded files
 * */
internal class UploadedFileViewHolder(
    private val removeFile: (UploaderFile) -> Unit,
    private val refreshFile: (UploaderFile) -> Unit,
    parent: ViewGroup,
) : ItemViewHolder<UploaderFile>(
        parent,
        R.layout.component_uploader_item_file,
    ) {

    /**
     * Bound lazily from this holder's itemView on first use.
     */
    private val ui: ComponentUploaderItemFileBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ComponentUploaderItemFileBinding.bind(viewHolder.itemView)
    }

    private fun bindErrorFile(file: UploadErrorState) {
        ui.fileName.text = file.name

        ui.progressBar.isVisible = false
        ui.removeButton.setOnClickListener {
            removeFile(file)
        }

        // Only UPLOAD_ERROR offers a retry. Other reasons hide the refresh button, and any earlier
        // listener stays attached while it is hidden.
        val visible = file.errorReason == UploadErrorReason.UPLOAD_ERROR
        ui.refreshButton.isVisible = visible
        if (ui.refreshButton.isVisible) {
            ui.refreshButton.setOnClickListener {
                refreshFile(file)
            }
        }
        ui.statusText.text = getErrorText(file.errorReason)
        ui.statusText.setTextColor(ColorResolver.getColor(ui.statusText.context, R.color.file_error))
        ui.statusIcon.setImageResource(R.drawable.ic_file_error)
        ui.statusIcon.imageTintList = ColorResolver.getColorStateList(ui.statusIcon.context, R.color.file_error)
    }

    private fun bindReadyFile(file: PendingFileState) {
        ui.fileName.text = file.name

        ui.progressBar.isVisible = false
        ui.refreshButton.isVisible = false
        ui.removeButton.setOnClickListener {
            removeFile(file)
        }

        ui.statusText.text = itemView.context.getString(R.string.file_ready)
        ui.statusText.setTextColor(ColorResolver.getColor(ui.statusText.context, R.color.file_ready))
        ui.statusIcon.setImageResource(R.drawable.ic_file_ready)
        ui.statusIcon.imageTintList = ColorResolver.getColorStateList(ui.statusIcon.context, R.color.file_ready)
    }

    private fun bindUploadingFile(file: DoneFileState) {
        ui.fileName.text = file.name
        // DoneFileState rows are the only ones that show the progress bar, together with the
        // uploading text and icon.
        ui.progressBar.isVisible = true
        ui.refreshButton.isVisible = false
        ui.removeButton.setOnClickListener {
            removeFile(file)
        }
        ui.statusText.text = itemView.context.getString(R.string.file_uploading)
        ui.statusText.setTextColor(ColorResolver.getColor(ui.statusText.context, R.color.file_uploading))
        ui.statusIcon.setImageResource(R.drawable.ic_file_uploading)
        ui.statusIcon.imageTintList = ColorResolver.getColorStateList(ui.statusIcon.context, R.color.file_uploading)
    }

    private fun getErrorText(errorReason: UploadErrorReason): String {
        // The when is an exhaustive expression over UploadErrorReason, so adding a reason fails
        // compilation until it is given a string here.
        val description = when (errorReason) {
            UploadErrorReason.UNAVAILABLE_MIME_TYPE -> {
                R.string.file_error_unavailable_mime_type
            }
            UploadErrorReason.MAX_SIZE -> {
                R.string.file_error_max_size
            }
            // Both reasons share the generic upload-failed text.
            UploadErrorReason.UPLOAD_ERROR, UploadErrorReason.UPLOADER_MAX_SIZE -> {
                R.string.file_error_upload
            }
        }
        return itemView.context.getString(description)
    }

    override fun bind(item: UploaderFile) {
        // The base binding runs first. A subtype not matched here leaves the status views as the
        // previous bind set them.
        super.bind(item)
        when (item) {
            is DoneFileState -> bindUploadingFile(item)
            is PendingFileState -> bindReadyFile(item)
            is UploadErrorState -> bindErrorFile(item)
        }
    }
}
