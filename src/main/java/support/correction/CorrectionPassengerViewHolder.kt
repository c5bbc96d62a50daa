/*
 * Binds one passenger correction entry in a RecyclerView list: a description input, a
 * correction-field picker, a passenger picker, a numbered title and an uploader. Each shown value
 * lives in a delegated property whose ObservableProperty subclass pushes the new value into its
 * views when assigned. Values are assigned either by a full rebind or by a typed CorrectionChange
 * payload. User input goes the other way as CorrectionAction objects that carry the bound item's
 * id and go through the dispatcher taken from the model. Description text set by code is written
 * with that dispatcher detached, so the text watcher does not send it back as a user edit.
 */
package support.correction

import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.correction.CorrectionAction
import app.correction.CorrectionChange
import app.correction.CorrectionFieldChange
import app.correction.CorrectionPassengerUiModel
import app.correction.DescriptionChange
import app.correction.ErrorField
import app.correction.ErrorsChange
import app.correction.IndexedDescriptionAction
import app.correction.IndexedFieldAction
import app.correction.PassengerChange
import app.correction.PassengerIndexAction
import app.correction.PassengerTitleChange
import app.correction.SecondIndexAction
import app.correction.ThirdIndexAction
import app.requestsupport.R
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import app.picker.setupAsPicker as setup
import form.ValidationError
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.zenvinex.core.android.views.TextInputAreaView
import supportmodel.CorrectionField
import supportmodel.Passenger2 as FormPassenger
import ru.zenvinex.support_form.ui.databinding.ItemCorrectionPassengerBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

internal class CorrectionPassengerViewHolder(
    root: View,
    delegate: CorrectionFormViewModel,
) : DelegateViewHolder<CorrectionPassengerUiModel, Any>(root) {

    /**
     * Passed to the uploader on every full rebind, together with the item's uploader id.
     */
    private val itemDelegate = delegate
    /**
     * The binding is created on the first access to ui, which already happens in init, from this
     * holder's itemView through the companion's bind function.
     */
    private val viewBinding = LazyViewBindingProperty(bind)
    private val ui by viewBinding
    /**
     * Dispatcher of the bound item. It is null before the first full rebind and while
     * runWithoutCallback runs, so actions raised then are dropped.
     */
    private var onCallbackChanged: ((CorrectionAction) -> Unit)? = null
    /**
     * Delegates start from null or empty values without touching the views; only later assignments
     * reach their afterChange handlers.
     */
    private var passengerNum: Int? by PassengerNumberBinding(null, this)
    private val descriptionInput = lazy { ui.descriptionInput }
    /**
     * An assignment is vetoed while the description has focus or already shows the same text, so a
     * rebind never overwrites what the user is typing.
     */
    private var correctionDescription: String by EditTextBinding("", descriptionInput, this)
    private var correctionField: CorrectionField? by CorrectionFieldBinding(null, this)
    private var passenger: FormPassenger? by PassengerTextBinding(null, this)
    /**
     * Id sent with every action; it stays a default index until bindNewItem assigns the item's id.
     */
    private var itemId = AdapterItem.AdapterItemIndex()

    init {
        ui.selectCorrectionPicker.setup()
        ui.selectPassengerPicker.setup()
        bindListeners()
    }

    private fun setPickerEnabled(isPickerEnabled: Boolean) = with(ui.selectPassengerPicker) {
        isEnabled = isPickerEnabled
        // Only the disabled case is handled here: the picker edit text's compound drawables are
        // removed. Enabling leaves the drawables as they are.
        if (!this.isEnabled) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this.editText, null, null, null, null)
        }
    }

    private fun bindFields(item: CorrectionPassengerUiModel) {
        // A null description is shown as empty text. Each assignment runs its own delegate's view
        // update.
        correctionDescription = item.description ?: ""
        correctionField = item.correctionField
        passenger = item.passenger
        passengerNum = item.passengerTitleNum
        showErrors(item.errors)
    }

    private fun bindListeners() {
        ui.passengerButton.setOnClickListener { onPassengerClick() }
        ui.selectPassengerPicker.setOnClickListener { onPassengerPickerClick() }
        ui.selectCorrectionPicker.setOnClickListener { onCorrectionPickerClick() }

        val editText = ui.descriptionInput.editText
        // Forwards every text change, including text set by code, unless the dispatcher is
        // detached; a null Editable is skipped.
        editText.doAfterTextChanged { text ->
            if (text != null) {
                onCallbackChanged?.invoke(IndexedDescriptionAction(itemId, text.toString()))
            }
        }
        editText.setOnFocusChangeListener { view, hasFocus ->
            onDescriptionFocusChanged(view, hasFocus)
        }
    }

    private fun onDescriptionFocusChanged(view: View, hasFocus: Boolean) {
        // Only losing focus is reported, as ErrorField.Description for this item; gaining focus
        // sends nothing.
        if (!hasFocus) {
            onCallbackChanged?.invoke(IndexedFieldAction(itemId, ErrorField.Description))
        }
    }

    private fun onPassengerClick() {
        onCallbackChanged?.invoke(PassengerIndexAction(itemId))
    }

    /**
     * The passenger picker sends ThirdIndexAction and the correction picker sends
     * SecondIndexAction; both carry only the item id.
     */
    private fun onPassengerPickerClick() {
        onCallbackChanged?.invoke(ThirdIndexAction(itemId))
    }

    private fun onCorrectionPickerClick() {
        onCallbackChanged?.invoke(SecondIndexAction(itemId))
    }

    private fun bindNewItem(item: CorrectionPassengerUiModel) {
        // The dispatcher and id are set before bindFields, so actions raised afterwards address
        // this item.
        onCallbackChanged = item.actionDispatcher
        itemId = item.id
        ui.uploader.setDelegate(itemDelegate, item.uploaderId)
        bindFields(item)
    }

    // Runs a view update with the callback detached so it does not report the change back
    private fun runWithoutCallback(action: () -> Unit) {
        // Keeps the dispatcher aside while the action runs; the text watcher sees null and sends
        // nothing, then the dispatcher is put back.
        val callback = onCallbackChanged
        onCallbackChanged = null
        action()
        onCallbackChanged = callback
    }

    private fun showErrors(errors: Map<ErrorField, ValidationError?>) {
        // Every non-null ValidationError shows this same generic message, and a null entry clears
        // the error. Fields missing from the map keep their current error state.
        val error = itemView.context.getString(R.string.correction_field_error)
        errors.entries.forEach { (field, e) ->
            val errString = if (e != null) error else null
            when (field) {
                ErrorField.Field -> ui.selectCorrectionPicker.setError(errString)
                ErrorField.Description -> ui.descriptionInput.setError(errString)
                // The uploader takes only a flag, not the message text.
                ErrorField.Uploader -> ui.uploader.setError(e != null)
            }
        }
    }

    override fun onBindPayloads(
        item: CorrectionPassengerUiModel,
        payloads: List<AdapterPayload>,
    ) {
        // Each CorrectionChange payload updates one field through its delegate, and any other
        // payload type rebinds the whole item. An empty list rebinds nothing here.
        payloads.forEach { payload ->
            when (payload) {
                is CorrectionChange -> when (payload) {
                    is DescriptionChange -> correctionDescription = payload.description
                    is CorrectionFieldChange -> correctionField = payload.correctionField
                    is PassengerChange -> passenger = payload.passenger
                    is PassengerTitleChange -> passengerNum = payload.passengerTitleNum
                    is ErrorsChange -> showErrors(payload.errors)
                }
                else -> bindNewItem(item)
            }
        }
        // Applied after every payload batch, whatever the payloads held.
        setPickerEnabled(item.isSelectPassengerPickerEnabled)
    }

    /**
     * Passed to runWithoutCallback; a null value is shown as empty text.
     */
    private class SetTextAction(
        private val lazyView: Lazy<TextInputAreaView>,
        private val value: Any?,
    ) : () -> Unit {
        override fun invoke() {
            lazyView.value.text = value?.toString() ?: ""
        }
    }

    private class EditTextBinding(
        initialValue: String,
        private val descriptionInput: Lazy<TextInputAreaView>,
        private val holder: CorrectionPassengerViewHolder,
    ) : ObservableProperty<String>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            // Runs only when beforeChange accepted the value. It writes the text with the
            // dispatcher detached, so doAfterTextChanged sends no IndexedDescriptionAction.
            holder.runWithoutCallback(SetTextAction(descriptionInput, newValue))
        }

        /**
         * The check compares against the view's text, not the stored value. For example, if the
         * view shows "abc" and a payload brings "abc", the change is vetoed and the view is left
         * untouched.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: String, newValue: String): Boolean =
            // don't edit focused field
            !descriptionInput.value.editText.hasFocus() && newValue != descriptionInput.value.text
    }

    private class CorrectionFieldBinding(
        initialValue: CorrectionField?,
        private val holder: CorrectionPassengerViewHolder,
    ) : ObservableProperty<CorrectionField?>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: CorrectionField?, newValue: CorrectionField?) {
            // The picker text updates only on a real change, and a null field clears it.
            if (oldValue != newValue) {
                val label = (holder.ui.selectCorrectionPicker)
                val labelText = holder.itemView.context.let { context ->
                    newValue?.let { it.fieldLabel(context) }
                }
                label.text = labelText ?: ""
            }
        }
    }

    private class PassengerTextBinding(
        initialValue: FormPassenger?,
        private val holder: CorrectionPassengerViewHolder,
    ) : ObservableProperty<FormPassenger?>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: FormPassenger?, newValue: FormPassenger?) {
            // The passenger's fullName is shown only when the passenger differs by equality; null
            // clears the text.
            if (oldValue != newValue) {
                val textInput = holder.ui.selectPassengerPicker
                textInput.text = newValue?.fullName ?: ""
            }
        }
    }

    private class PassengerNumberBinding(
        initialValue: Int?,
        private val holder: CorrectionPassengerViewHolder,
    ) : ObservableProperty<Int?>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            val number = newValue
            // There is no equality check here, so every assignment refreshes the title. A null
            // number hides the container, but the title text is still formatted.
            holder.ui.titleContainer.visibility = if (number != null) View.VISIBLE else View.GONE
            holder.ui.title.text = holder.itemView.context.getString(R.string.correction_passenger_title, number)
        }
    }

    companion object {

        /**
         * Used by LazyViewBindingProperty to bind the item layout to the holder's itemView.
         */
        private val bind: (RecyclerView.ViewHolder) -> ItemCorrectionPassengerBinding = {
            ItemCorrectionPassengerBinding.bind(it.itemView)
        }
    }
}
