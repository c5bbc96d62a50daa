/*
 * A form field for choosing a passenger document type, where the whole view acts as one tappable
 * selector. A caller opens a picker through showDocumentPicker, and the picked value is written to
 * documentType. The documentType setter updates the shown label and notifies
 * onDocumentTypeChanged. Enabled state, hint animation and error text are passed on to the inner
 * selector.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import documentpicker.showDocumentPicker
import app.mainflow.AppLayouts
import app.passenger3.getStringResId
import ru.zenvinex.mainflow.databinding.ViewDocumentTypeSelectorBinding
import travel.DocumentType
import app.ui.findActivity
import app.ui.hideKeyboardFromView
import app.viewbinding.AttachedViewBindingDelegate

class DocumentTypeSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> ViewDocumentTypeSelectorBinding.bind(view) }

    var documentType: DocumentType? = null
        set(newValue) {
            // Assigning the current value again, including null over null, skips both the label
            // update and the callback.
            if (newValue != field) {
                field = newValue
                // A null type clears the label to empty text. Any other type shows its string
                // resource.
                ui.selectorView.selectorText = (if (newValue == null) "" else ui.selectorView.context.getString(newValue.getStringResId()))
                onDocumentTypeChanged?.invoke(newValue)
            }
        }

    var onDocumentTypeChanged: ((DocumentType?) -> Unit)? = null

    init {
        View.inflate(context, AppLayouts.DOCUMENT_TYPE_SELECTOR, this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        ui.selectorView.isEnabled = enabled
    }

    fun setHintAnimationEnabled(value: Boolean) {
        ui.selectorView.hintAnimationEnabled = value
    }

    // Children never receive touches; the whole view acts as one selector.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    fun setError(error: String?) {
        ui.selectorView.setError(error)
    }

    fun showDocumentPicker(documentList: List<DocumentType>) {
        hideKeyboardFromView(this)
        // If no activity is found from the context, nothing is shown. When documentType is null,
        // the first list entry is preselected, so documentList must then be non-empty for first()
        // to succeed.
        ui.selectorView.context.findActivity()?.let { activity ->
            activity.showDocumentPicker(
                items = documentList,
                selectedItem = documentType ?: documentList.first()
            ) { doc -> this.documentType = doc }
        }
    }
}
