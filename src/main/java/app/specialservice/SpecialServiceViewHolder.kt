/*
 * Renders one special-service entry in a RecyclerView list and turns user input on it into
 * SpecialServiceAction values sent to the dispatcher carried by the bound model. A full bind
 * copies every model field into observable delegated properties, whose change callbacks write to
 * the views. A partial bind applies individual change payloads to the same properties. Text edits
 * flow the other way, as one action per text change and one per focus loss, each tagged with the
 * current item id. Which optional fields are visible depends on the service type and the
 * measurement flag.
 */
package app.specialservice

import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import app.picker.setupAsPicker
import supportmodel.Passenger2 as FormPassenger
import supportmodel.ServiceKind as SpecialServiceType
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import ru.zenvinex.core.android.views.TextInputView
import ru.zenvinex.support_form.ui.databinding.ItemSpecialServiceBinding
import specialservice.model.EditServiceAction
import specialservice.model.NoOpAction
import specialservice.model.PassengerChange
import specialservice.model.RemoveServiceAction
import specialservice.model.ResetServiceAction
import specialservice.model.ServiceDescriptionAction
import specialservice.model.ServiceDescriptionChange
import specialservice.model.ServiceErrors
import specialservice.model.ServiceField
import specialservice.model.ServiceField.Description
import specialservice.model.ServiceField.Height
import specialservice.model.ServiceField.Length
import specialservice.model.ServiceField.ServiceType
import specialservice.model.ServiceField.Weight
import specialservice.model.ServiceField.Width
import specialservice.model.ServiceFieldAction
import specialservice.model.ServiceHeight
import specialservice.model.ServiceHeightAction
import specialservice.model.ServiceLength
import specialservice.model.ServiceLengthAction
import specialservice.model.ServiceTitle
import specialservice.model.ServiceTypeChange
import specialservice.model.ServiceWeight
import specialservice.model.ServiceWeightAction
import specialservice.model.ServiceWidth
import specialservice.model.ServiceWidthAction
import specialservice.model.SpecialServiceAction
import specialservice.model.ServiceChange as SpecialServicePayload
import specialservice.model.SpecialServiceUiModel
import velvezo.R
import form.ValidationError
import form.messageRes
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Keeps only the last bound listener and item id as its own state; everything displayed is driven
 * through the delegated properties below.
 */
class SpecialServiceViewHolder(root: View) :
    DelegateViewHolder<SpecialServiceUiModel, Any>(root) {

    /**
     * The binding is created from itemView on first access to ui.
     */
    private val ui: ItemSpecialServiceBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemSpecialServiceBinding.bind(viewHolder.itemView)
    }

    /**
     * Stays null until the first full bind and while runSilently runs; every dispatch uses a safe
     * call, so events without a listener are dropped.
     */
    private var listener: ((SpecialServiceAction) -> Unit)? = null
    /**
     * Starts as a default index and is replaced on each full bind; every action built in this
     * holder carries this value.
     */
    private var itemId: AdapterItem.AdapterItemIndex = AdapterItem.AdapterItemIndex()
    /**
     * Initial values handed to these delegates are not pushed to the views, because
     * ObservableProperty runs its callbacks only on assignment.
     */
    private var titleNum: Int? by TitleNumDelegate(null, this)
    private var passenger: FormPassenger? by PassengerDelegate(null, this)
    private var serviceType: SpecialServiceType? by ServiceTypeDelegate(null, this)
    /**
     * The view is wrapped in lazy so the binding is not touched while the delegates are
     * constructed during field initialization, only on the first assignment.
     */
    private var description: String? by DescriptionDelegate(
        "",
        lazy { ui.description },
        this
    )
    private var weight: Int? by WeightDelegate(null, lazy { ui.weight }, this)
    private var length: Int? by LengthDelegate(null, lazy { ui.length }, this)
    private var width: Int? by WidthDelegate(null, lazy { ui.width }, this)
    private var height: Int? by HeightDelegate(null, lazy { ui.height }, this)

    /**
     * Wiring happens once per holder and is reused across binds; the handlers read listener and
     * itemId when an event fires, so they follow whichever item was bound last.
     */
    init {
        ui.selectPassengerPicker.setupAsPicker()
        ui.selectServiceType.setupAsPicker()
        with(ui) {
            bindTextField(description, Description, ::createDescriptionChange)
            bindTextField(weight, Weight, ::createWeightChange)
            bindTextField(length, Length, ::createLengthChange)
            bindTextField(width, Width, ::createWidthChange)
            bindTextField(height, Height, ::createHeightChange)
            selectPassengerPicker.setOnClickListener(::onPassengerClick)
            selectServiceType.setOnClickListener(::onServiceTypeClick)
            vAttachDocument.setOnClickListener(::onAttachClick)
            wheelchairsHelpButton.setOnClickListener(::onWheelchairsHelpClick)
        }
    }

    /**
     * Clicking vAttachDocument sends a RemoveServiceAction for the current item.
     */
    private fun onAttachClick(v: View) {
        listener?.invoke(RemoveServiceAction(itemId))
    }

    /**
     * Clicking the passenger picker sends an EditServiceAction for the current item.
     */
    private fun onPassengerClick(v: View) {
        listener?.invoke(EditServiceAction(itemId))
    }

    /**
     * Clicking the service type picker sends a ResetServiceAction for the current item.
     */
    private fun onServiceTypeClick(v: View) {
        listener?.invoke(ResetServiceAction(itemId))
    }

    /**
     * Sends NoOpAction, which carries no item id.
     */
    private fun onWheelchairsHelpClick(v: View) {
        listener?.invoke(NoOpAction)
    }

    /**
     * Each factory pairs the raw field text with the current item id; numeric fields are sent as
     * unparsed strings too.
     */
    private fun createDescriptionChange(it: String) =
        ServiceDescriptionAction(itemId, it)

    private fun createWeightChange(it: String) =
        ServiceWeightAction(itemId, it)

    private fun createLengthChange(it: String) =
        ServiceLengthAction(itemId, it)

    private fun createWidthChange(it: String) =
        ServiceWidthAction(itemId, it)

    private fun createHeightChange(it: String) =
        ServiceHeightAction(itemId, it)

    /**
     * The dispatcher and id are stored before rendering, so events raised after the bind target
     * this item.
     */
    private fun bindItem(item: SpecialServiceUiModel) {
        listener = item.actionDispatcher
        itemId = item.id
        renderItem(item)
    }

    /**
     * A null Editable is ignored; any other text change sends factory(text) to the listener.
     */
    private fun bindTextField(
        field: TextInputView,
        name: ServiceField,
        factory: (String) -> SpecialServiceAction
    ) = with(field.editText) {
        addTextChangedListener { editable ->
            editable?.toString()?.let { listener?.invoke(factory(it)) }
        }
        setOnFocusChangeListener { view, hasFocus -> onFieldFocusChanged(name, view, hasFocus) }
    }

    /**
     * Only losing focus reports the field name; gaining focus sends nothing.
     */
    private fun onFieldFocusChanged(
        field: ServiceField,
        view: View,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {
            listener?.invoke(ServiceFieldAction(itemId, field))
        }
    }

    // Runs the action with the listener detached, so programmatic updates are not reported back
    private fun runSilently(action: () -> Unit) {
        // The previous listener is captured as it and restored after the action, so a text write
        // inside action reaches a TextWatcher that finds no listener and sends nothing.
        listener.also {
            listener = null
            action()
            listener = it
        }
    }

    /**
     * Each SpecialServicePayload updates one property, while any other payload triggers a full
     * rebind from item, once per such payload. With an empty list only the picker's enabled state
     * is updated.
     */
    override fun onBindPayloads(item: SpecialServiceUiModel, payloads: List<AdapterPayload>) {
        payloads.forEach { payload ->
            if (payload is SpecialServicePayload) {
                when (payload) {
                    is ServiceDescriptionChange -> description = payload.description

                    is ServiceHeight -> height = payload.height

                    is ServiceLength -> length = payload.length

                    is PassengerChange -> passenger = payload.passenger

                    is ServiceTitle -> titleNum = payload.titleNum

                    is ServiceWeight -> weight = payload.weight

                    is ServiceWidth -> width = payload.width

                    is ServiceTypeChange -> {
                        // Visibility is driven from the payload's own type and flag rather than
                        // read back from the property.
                        serviceType = payload.type
                        updateSpecialServiceType(payload.type, payload.needMeasurement)
                    }
                    is ServiceErrors -> showErrors(payload.errors)
                }
            } else {
                bindItem(item)
            }
        }
        // The passenger picker's enabled state comes from item after every payload batch.
        setPickerEnabled(item.selectPassengerPickerEnabled)
    }

    /**
     * Only fields present in the map are touched; a null error becomes a null message passed to
     * setError, and any other error is resolved through its messageRes string.
     */
    private fun showErrors(errors: Map<ServiceField, ValidationError?>) {
        errors.forEach { (field, error) ->
            val errorMessage = error?.let { errorType ->
                itemView.context.getString(errorType.messageRes)
            }
            // The when is an expression over every ServiceField case, and the chosen view receives
            // setError, so a new field needs its own branch here.
            when (field) {
                Description -> ui.description
                Height -> ui.height
                Length -> ui.length
                Weight -> ui.weight
                Width -> ui.width
                ServiceType -> ui.selectServiceType
            }.setError(errorMessage)
        }
    }

    /**
     * The measurement flag wins over the type. For example, a null type with needMeasurement true
     * shows the measurement fields, a non-null type with false shows description only, and a null
     * type with false hides all fields. The help button shows only for a non-null type whose
     * requiresWheelchairsHelp returns true.
     */
    private fun updateSpecialServiceType(type: SpecialServiceType?, isNeedMeasurement: Boolean) {
        ui.wheelchairsHelpButton.isVisible = type?.requiresWheelchairsHelp() ?: false
        when {
            isNeedMeasurement -> showMeasurementFields()
            type != null -> showDescriptionOnly()
            else -> hideAllFields()
        }
    }

    /**
     * Shows the description field with the general label and hint and hides the four measurement
     * fields.
     */
    private fun showDescriptionOnly() {
        ui.description.isVisible = true
        ui.description.label = itemView.context.getString(R.string.rqs_title_additional_info)
        ui.description.hintText = itemView.context.getString(R.string.rqs_hint_additional_info)
        ui.weight.isVisible = false
        ui.length.isVisible = false
        ui.width.isVisible = false
        ui.height.isVisible = false
    }

    private fun hideAllFields() {
        ui.description.isVisible = false
        ui.weight.isVisible = false
        ui.length.isVisible = false
        ui.width.isVisible = false
        ui.height.isVisible = false
    }

    /**
     * The description keeps showing here, but with the sports-specific label and hint next to all
     * four measurement fields.
     */
    private fun showMeasurementFields() {
        ui.description.isVisible = true
        ui.description.label = itemView.context.getString(R.string.rqs_title_additional_info_sports_special)
        ui.description.hintText = itemView.context.getString(R.string.rqs_hint_additional_info_sports)
        ui.weight.isVisible = true
        ui.length.isVisible = true
        ui.width.isVisible = true
        ui.height.isVisible = true
    }

    /**
     * Disabling also clears all four compound drawables on the picker's editText; enabling only
     * sets isEnabled.
     */
    private fun setPickerEnabled(isPickerEnabled: Boolean) {
        // The inner with only resolves selectPassengerPicker as the receiver.
        with(with(ui) { selectPassengerPicker }) {
            isEnabled = isPickerEnabled
            if (!isEnabled) {
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(editText, null, null, null, null)
            }
        }
    }

    /**
     * Values are assigned first, then visibility, then errors; text delegates may decline a value,
     * as when their field has focus.
     */
    private fun renderItem(item: SpecialServiceUiModel) {
        titleNum = item.titleNum
        passenger = item.passenger
        serviceType = item.type
        description = item.description
        weight = item.weight
        length = item.length
        width = item.width
        height = item.height
        updateSpecialServiceType(item.type, item.needMeasurement)
        showErrors(item.errors)
    }

    /**
     * afterChange runs on every assignment, equal values included; a null number hides the title
     * container.
     */
    private class TitleNumDelegate(
        initialValue: Int?,
        val holder: SpecialServiceViewHolder
    ) : ObservableProperty<Int?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            with(holder.ui) {
                titleContainer.isVisible = newValue != null
                titleNumber.text = holder.itemView.context.getString(R.string.rqs_passenger_number_fmt, newValue)
            }
        }
    }

    /**
     * The picker text is rewritten only when the passenger changes, and a null passenger shows an
     * empty string.
     */
    private class PassengerDelegate(
        initialValue: FormPassenger?,
        val holder: SpecialServiceViewHolder
    ) : ObservableProperty<FormPassenger?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: FormPassenger?, newValue: FormPassenger?) {
            if (oldValue != newValue) {
                holder.ui.selectPassengerPicker.text = newValue?.fullName.orEmpty()
            }
        }
    }

    /**
     * Shows the type's localized label, rewritten only on change and left empty for null.
     */
    private class ServiceTypeDelegate(
        initialValue: SpecialServiceType?,
        val holder: SpecialServiceViewHolder
    ) : ObservableProperty<SpecialServiceType?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: SpecialServiceType?,
            newValue: SpecialServiceType?
        ) {
            if (oldValue != newValue) {
                holder.ui.selectServiceType.text = newValue?.toLocalizedLabel(holder.itemView.context).orEmpty()
            }
        }
    }

    // Text field delegates skip updates while the field is focused or already shows the value
    private class DescriptionDelegate(
        initialValue: String?,
        val view: Lazy<TextInputView>,
        val holder: SpecialServiceViewHolder
    ) : ObservableProperty<String?>(initialValue) {
        /**
         * Returning false here vetoes the assignment, so the stored value stays old and
         * afterChange is skipped; a payload arriving while the user types leaves the typed text in
         * place.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: String?, newValue: String?) =
            !view.value.editText.hasFocus() && newValue != view.value.text

        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            // Writing inside runSilently keeps the TextWatcher from sending a
            // ServiceDescriptionAction for this programmatic text; null becomes an empty string.
            holder.runSilently { view.value.text = newValue?.toString() ?: "" }
        }
    }

    private class WeightDelegate(
        initialValue: Int?,
        val view: Lazy<TextInputView>,
        val holder: SpecialServiceViewHolder
    ) : ObservableProperty<Int?>(initialValue) {
        /**
         * Uses the same focus guard as the description delegate.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) =
            !view.value.editText.hasFocus() && (newValue as Any?) != view.value.text

        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            // The number is written as its decimal string, so 15 shows as "15", and null clears
            // the field.
            holder.runSilently { view.value.text = newValue?.toString() ?: "" }
        }
    }

    /**
     * Mirrors the weight delegate, bound to the length field.
     */
    private class LengthDelegate(
        initialValue: Int?,
        val view: Lazy<TextInputView>,
        val holder: SpecialServiceViewHolder
    ) : ObservableProperty<Int?>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) =
            !view.value.editText.hasFocus() && (newValue as Any?) != view.value.text

        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            holder.runSilently { view.value.text = newValue?.toString() ?: "" }
        }
    }

    /**
     * Mirrors the weight delegate, bound to the width field.
     */
    private class WidthDelegate(
        initialValue: Int?,
        val view: Lazy<TextInputView>,
        val holder: SpecialServiceViewHolder
    ) : ObservableProperty<Int?>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) =
            !view.value.editText.hasFocus() && (newValue as Any?) != view.value.text

        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            holder.runSilently { view.value.text = newValue?.toString() ?: "" }
        }
    }

    /**
     * Mirrors the weight delegate, bound to the height field.
     */
    private class HeightDelegate(
        initialValue: Int?,
        val view: Lazy<TextInputView>,
        val holder: SpecialServiceViewHolder
    ) : ObservableProperty<Int?>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) =
            !view.value.editText.hasFocus() && (newValue as Any?) != view.value.text

        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            holder.runSilently { view.value.text = newValue?.toString() ?: "" }
        }
    }
}
