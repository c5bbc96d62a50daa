/*
 * A labelled file-upload field that renders one uploader's state from a FileUploader. Its init
 * inflates the layout and reads label, hint and required-mark attributes; setDelegate then fetches
 * the state LiveData for an id, routes the upload button and the file list's refresh and remove
 * actions to the delegate, and starts observing. Observing needs a view-tree lifecycle owner, so
 * it is retried in onAttachedToWindow and dropped in onDetachedFromWindow. Each state fills the
 * BoundedListView, hides it when empty and switches the upload prompt by availability, while
 * setError swaps the hint for a required-field message.
 */
package ru.zenvinex.component_uploader.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import colors.color
import colors.colorFromResources
import app.ui.inflateInto
import app.ui.observeNonNull
import ru.zenvinex.component_uploader.ui.databinding.ComponentUploaderViewBinding
import fileuploader.FileUploader
import fileuploader.UploaderViewState
import model.UploadAvailability
import model.UploaderFile
import app.viewbinding.AttachedViewBindingDelegate

internal class UploaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attributeSet, defStyle) {

    private val hintColor: Int =
        resources.colorFromResources(R.color.mapper_neutrals80)

    private val errorColor: Int =
        resources.colorFromResources(R.color.mapper_status_accent1)

    private val ui: ComponentUploaderViewBinding by AttachedViewBindingDelegate { view: ViewGroup ->
        ComponentUploaderViewBinding.bind(view)
    }

    /**
     * Read from XML before the label, since the label setter appends the required symbol only when
     * this is true.
     */
    private var showRequiredMark = false
    /**
     * Both set by setDelegate and attachStateObserver; a non-null observer means the LiveData is
     * being observed.
     */
    private var stateLiveData: LiveData<UploaderViewState>? = null
    private var stateObserver: Observer<UploaderViewState>? = null

    var hint: String? = null
        set(value) {
            field = value
            ui.hintText.text = value
        }
    /**
     * The getter returns the displayed text, so it includes the required symbol when one was
     * appended.
     */
    var label: String?
        get() = ui.labelText.text.toString()
        set(value) {
            ui.labelText.text = if (showRequiredMark) {
                value?.addRequiredSymbol()
            } else {
                value
            }
        }

    /**
     * Set only through setError; true while the hint line shows the required-field message.
     */
    var hasError: Boolean = false
        private set

    init {
        inflateInto(R.layout.component_uploader_view)
        orientation = VERTICAL
        readAttributes(attributeSet)
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.UploaderView,
            0,
            0
        )
        showRequiredMark =
            array.getBoolean(R.styleable.UploaderView_uploader_showRequiredMark, false)
        label = array.getString(R.styleable.UploaderView_uploader_label)
        hint = array.getString(R.styleable.UploaderView_uploader_hint)
        array.recycle()
    }

    private fun attachStateObserver() {
        if (stateObserver != null) return
        // Without a lifecycle owner, e.g. before attachment, the observer stays null and
        // onAttachedToWindow tries again.
        stateObserver = findViewTreeLifecycleOwner()?.let { owner ->
            stateLiveData?.observeNonNull(owner, ::updateState)
        }
    }

    private fun detachStateObserver() {
        stateObserver?.let {
            stateLiveData?.removeObserver(it)
            stateObserver = null
        }
    }

    private fun updateState(viewState: UploaderViewState) {
        val files = viewState.state.files
        ui.filesList.setItems(files)
        ui.filesList.isVisible = files.isNotEmpty()
        // A required-field error is cleared as soon as any file is present.
        if (hasError && files.isNotEmpty()) {
            this.setError(false)
        }
        // AVAILABLE re-enables the upload button; both limits disable it and show their own
        // message in the error color.
        when (viewState.state.availability) {
            UploadAvailability.AVAILABLE -> showAvailable()
            UploadAvailability.MAX_COUNT -> showError(R.string.uploader_max_count_error)
            UploadAvailability.MAX_SIZE -> showError(R.string.uploader_max_size_error)
        }
    }

    private fun showError(error: Int) {
        ui.uploadButton.isEnabled = false
        ui.uploadIcon.visibility = View.GONE
        ui.uploadText.apply {
            text = context.getString(error)
            setTextColor(context.color(R.color.kb_errorText))
        }
    }

    private fun showAvailable() {
        ui.uploadButton.isEnabled = true
        ui.uploadIcon.visibility = View.VISIBLE
        ui.uploadText.apply {
            text = context.getString(R.string.uploader_upload_prompt)
            setTextColor(context.color(R.color.kb_colorPrimary))
        }
    }

    private fun onUploadClick(delegate: FileUploader, uploaderId: Int, v: View) {
        delegate.observeUploaderFiles(uploaderId)
    }

    private fun onFileRefresh(delegate: FileUploader, uploaderId: Int, uploaderFile: UploaderFile) {
        delegate.addFile(uploaderId, uploaderFile)
    }

    private fun onFileRemove(delegate: FileUploader, uploaderId: Int, uploaderFile: UploaderFile) {
        delegate.updateFile(uploaderId, uploaderFile)
    }

    fun setDelegate(delegate: FileUploader, uploaderId: Int?) {
        // With no explicit id the view's own id keys the uploader state and all delegate calls.
        val id = uploaderId ?: this.id
        stateLiveData = delegate.getViewState(id)
        ui.uploadButton.setOnClickListener { onUploadClick(delegate, id, it) }
        ui.filesList.setFileActions(
            refreshFile = { file: UploaderFile -> onFileRefresh(delegate, id, file) },
            removeFile = { file: UploaderFile -> onFileRemove(delegate, id, file) }
        )
        attachStateObserver()
    }

    fun setError(isRequired: Boolean) {
        hasError = isRequired
        if (isRequired) {
            ui.hintText.text = context.getString(R.string.uploader_required_error)
            ui.hintText.setTextColor(errorColor)
        } else {
            // Restores the last hint set, which the hint setter keeps in its backing field for
            // this.
            ui.hintText.text = hint
            ui.hintText.setTextColor(hintColor)
        }
    }

    private fun String.addRequiredSymbol(): String {
        // Yields the label, one space, then the required symbol string.
        return "$this ${context.getString(R.string.uploader_required_symbol)}"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachStateObserver()
    }

    override fun onDetachedFromWindow() {
        // The observer is removed before the view detaches so the LiveData stops updating it while
        // off-window.
        detachStateObserver()
        super.onDetachedFromWindow()
    }
}
