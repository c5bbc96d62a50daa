/*
 * Binds one animal-transport form item to its views and reports user input back as UiAction values
 * tagged with the item's index. A full bind happens on any payload that is not a Change: it stores
 * the item's dispatcher and index, then pushes every field through the observable properties
 * below. A Change payload updates only its matching property. Text fields are written with the
 * dispatcher detached, so these writes are not echoed back as user actions. User input arrives
 * through click, radio-group, text-watcher and focus listeners that are installed once, at
 * construction.
 */
package zalraria

import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.animal.ui.AnimalUiModel
import app.animal.ui.CarryingTypeAction
import app.animal.ui.CarryingTypeChange
import app.animal.ui.Change
import app.animal.ui.DescriptionAction
import app.animal.ui.DescriptionChange
import app.animal.ui.ErrorField
import app.animal.ui.ErrorsChange
import app.animal.ui.FieldAction
import app.animal.ui.HeightAction
import app.animal.ui.HeightChange
import app.animal.ui.IndexOnlyAction
import app.animal.ui.IndexOnlyEvent
import app.animal.ui.LengthAction
import app.animal.ui.LengthChange
import app.animal.ui.PassengerChange
import app.animal.ui.TitleNumChange
import app.animal.ui.TransferTypeAction
import app.animal.ui.TransferTypeChange
import app.animal.ui.UiAction
import app.animal.ui.WeightAction
import app.animal.ui.WeightChange
import app.animal.ui.WidthAction
import app.animal.ui.WidthChange
import app.picker.setupAsPicker as setup
import kotlin.properties.Delegates
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ticketform.CarryingType as AnimalCarryingType
import ticketform.PetKind as AnimalTransferType
import supportmodel.Passenger2 as FormPassenger
import ru.zenvinex.core.android.views.TextInputView
import ru.zenvinex.support_form.ui.databinding.ItemZalraRiaBinding
import velvezo.R
import form.ValidationError
import form.messageRes

class ZalraRiaViewHolder(
    root: View,
) : DelegateViewHolder<AnimalUiModel, Any>(root) {

    /**
     * The binding is first touched in init, so it is created when the holder is constructed.
     */
    private val ui: ItemZalraRiaBinding by lazy { ItemZalraRiaBinding.bind(itemView) }
    /**
     * Dispatcher from the last full bind. It is null until then, so clicks, checks and edits made
     * before the first bind are dropped. withCallbackSuppressed also clears it for a short time.
     */
    private var listener: ((UiAction) -> Unit)? = null

    /**
     * Attached to every dispatched action and replaced only by bindItem.
     */
    private var itemId: AdapterItem.AdapterItemIndex = AdapterItem.AdapterItemIndex()

    init {
        ui.selectPassengerPicker.setup()

        bindListeners()
    }

    private fun bindListeners() {
        // These listeners read listener and itemId at event time, so rebinding the holder to
        // another item needs no re-registration.
        ui.selectPassengerPicker.setOnClickListener(::onPassengerPickerClick)
        ui.infoButton.setOnClickListener(::onInfoClick)
        ui.transferTypeGroup.setOnCheckedChangeListener(::onTransferTypeChecked)
        ui.carryingTypeGroup.setOnCheckedChangeListener(::onCarryingTypeChecked)

        ui.description.bindTextField(ErrorField.Description) { descriptionChangeEvent(it) }
        ui.weight.bindTextField(ErrorField.Weight) { weightChangeEvent(it) }
        ui.length.bindTextField(ErrorField.Length) { lengthChangeEvent(it) }
        ui.width.bindTextField(ErrorField.Width) { widthChangeEvent(it) }
        ui.height.bindTextField(ErrorField.Height) { heightChangeEvent(it) }
    }

    private fun onPassengerPickerClick(view: View) {
        listener?.invoke(IndexOnlyEvent(itemId))
    }

    private fun onInfoClick(view: View) {
        listener?.invoke(IndexOnlyAction(itemId))
    }

    private fun onTransferTypeChecked(group: RadioGroup, checkedId: Int) {
        // A cleared group reports -1, which maps to null like any unknown id, so nothing is
        // dispatched.
        transferTypeFromId(checkedId)?.let { listener?.invoke(TransferTypeAction(itemId, it)) }
    }

    private fun onCarryingTypeChecked(group: RadioGroup, checkedId: Int) {
        carryingTypeFromId(checkedId)?.let { listener?.invoke(CarryingTypeAction(itemId, it)) }
    }

    /**
     * These builders only pair the text with the current index; the text watcher in bindTextField
     * invokes them and dispatches the result.
     */
    private fun descriptionChangeEvent(text: String): UiAction {
        return DescriptionAction((itemId), text)
    }

    private fun weightChangeEvent(text: String): UiAction {
        return WeightAction((itemId), text)
    }

    private fun lengthChangeEvent(text: String): UiAction {
        return LengthAction((itemId), text)
    }

    private fun widthChangeEvent(text: String): UiAction {
        return WidthAction((itemId), text)
    }

    private fun heightChangeEvent(text: String): UiAction {
        return HeightAction((itemId), text)
    }

    /**
     * The dispatcher and index are stored before applyItem replays every field from the item.
     */
    private fun bindItem(item: AnimalUiModel) {
        listener = item.actionDispatcher
        itemId = item.id
        applyItem(item)
    }

    /**
     * Payloads are applied in list order. With an empty list, only the picker's enabled state
     * below is applied.
     */
    override fun onBindPayloads(item: AnimalUiModel, payloads: List<AdapterPayload>) {
        payloads.forEach { payload ->
            when (payload) {
                is Change -> when (payload) {
                    is CarryingTypeChange -> carryingType = payload.carryingType
                    is DescriptionChange -> description = payload.description
                    is HeightChange -> height = payload.height
                    is LengthChange -> length = payload.length
                    is PassengerChange -> passenger = payload.passenger
                    is TitleNumChange -> titleNum = payload.titleNum
                    is TransferTypeChange -> transferType = payload.transferType
                    is WeightChange -> weight = payload.weight
                    is WidthChange -> width = payload.width
                    is ErrorsChange -> showErrors(payload.errors)
                }

                else -> bindItem(item)
            }

        }
        // Runs after every payload pass, including full binds.
        setPickerEnabled(item.isSelectPassengerPickerEnabled)
    }

    /**
     * Every assignment goes through the delegates below, so the per-property rules decide which
     * views are actually rewritten. Errors are applied last.
     */
    private fun applyItem(item: AnimalUiModel) {
        titleNum = item.titleNum
        passenger = item.passenger
        carryingType = item.carryingType
        transferType = item.transferType
        description = item.description
        weight = item.weight
        length = item.length
        width = item.width
        height = item.height
        showErrors(item.errors)
    }

    /**
     * Writes on every assignment: a null number hides the container but is still passed to
     * getString.
     */
    private var titleNum by Delegates.observable<Int?>(null) { _, _, newValue ->
        ui.titleContainer.isVisible = newValue != null
        ui.titleText.text = itemView.context.getString(R.string.animal_transfer_title, newValue)
    }

    /**
     * Uses equals against the previous passenger; a null passenger shows an empty picker.
     */
    private var passenger by Delegates.observable<FormPassenger?>(null) { _, oldPassenger, newPassenger ->
        if (oldPassenger != newPassenger) {
            ui.selectPassengerPicker.text = newPassenger?.fullName ?: ""
        }
    }

    /**
     * A null type leaves the current check as it is. check() is called only for a different id,
     * because RadioGroup.check fires onCarryingTypeChecked, which dispatches a CarryingTypeAction.
     */
    private var carryingType by Delegates.observable<AnimalCarryingType?>(null) { _, _, newType ->
        newType?.let {
            val resId = carryingTypeToId(it)

            if (resId != ui.carryingTypeGroup.checkedRadioButtonId) {
                ui.carryingTypeGroup.check(resId)
            }
        }
    }
    /**
     * Same rule as carryingType: a null type is ignored, and check() runs only for a different id,
     * since it fires onTransferTypeChecked.
     */
    private var transferType by Delegates.observable<AnimalTransferType?>(null) { _, _, newType ->
        newType?.let {
            val resId = transferTypeToId(it)

            if (resId != ui.transferTypeGroup.checkedRadioButtonId) {
                ui.transferTypeGroup.check(resId)
            }
        }
    }

    /**
     * The initial value is held only in the delegate and is never written to the view.
     */
    private var description: String? by textInputObservable<String?>("", lazy { ui.description })

    private var weight: Int? by textInputObservable<Int?>(null, lazy { ui.weight })

    private var length: Int? by textInputObservable<Int?>(null, lazy { ui.length })

    private var width: Int? by textInputObservable<Int?>(null, lazy { ui.width })

    private var height: Int? by textInputObservable<Int?>(null, lazy { ui.height })

    /**
     * Mirrors the value into the field unless the user is editing it or it already shows that value;
     * the listener is detached while the text is set.
     */
    private fun <T> textInputObservable(initialValue: T, view: Lazy<TextInputView>) =
        object : ObservableProperty<T>(initialValue) {
            // Returning false vetoes the change: the stored value keeps its old value and
            // afterChange is skipped. For example, a WeightChange of 12 that arrives while weight
            // has focus is ignored.
            override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
                return !view.value.editText.hasFocus() && newValue != view.value.text
            }

            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
                // Runs with the dispatcher cleared, so the text watcher dispatches nothing, even
                // when leading-zero stripping re-enters it. A null value is written as an empty
                // string.
                withCallbackSuppressed {
                    view.value.text = newValue?.toString().orEmpty()
                }
            }
        }

    private fun showErrors(errors: Map<ErrorField, ValidationError?>) {
        // Only fields present in the map are touched. A null error passes null to setError; a
        // non-null error is resolved to its message string first.
        errors.forEach { (field, error) ->
            val text = error?.mapToString()

            getView(field).setError(text)
        }
    }

    /**
     * This is a when expression with no else, so every ErrorField value must have a branch here.
     */
    private fun getView(field: ErrorField): TextInputView = when (field) {
        ErrorField.Weight -> ui.weight
        ErrorField.Length -> ui.length
        ErrorField.Width -> ui.width
        ErrorField.Height -> ui.height
        ErrorField.Description -> ui.description
    }

    private fun ValidationError.mapToString(): String {
        return itemView.context.getString(messageRes)
    }

    private fun setPickerEnabled(isPickerEnabled: Boolean) {
        val picker = ui.selectPassengerPicker
        picker.isEnabled = isPickerEnabled
        // A disabled picker shows no compound drawables.
        if (!picker.isEnabled) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(picker.editText, null, null, null, null)
        }
    }

    /**
     * Any id other than the two buttons, including -1 for a cleared group, maps to null.
     */
    private fun carryingTypeFromId(id: Int): AnimalCarryingType? = when (id) {
        R.id.carryingTypeSoft -> AnimalCarryingType.SOFT
        R.id.carryingTypeHard -> AnimalCarryingType.HARD
        else -> null
    }

    /**
     * Inverse of carryingTypeFromId; the two must agree so that a checked id maps back to the same
     * type.
     */
    private fun carryingTypeToId(carryingType: AnimalCarryingType) = when (carryingType) {
        AnimalCarryingType.SOFT -> R.id.carryingTypeSoft
        AnimalCarryingType.HARD -> R.id.carryingTypeHard
    }

    private fun transferTypeToId(transferType: AnimalTransferType) = when (transferType) {
        AnimalTransferType.AIRCRAFT -> R.id.transferTypeAircraft
        AnimalTransferType.BAGGAGE -> R.id.transferTypeBaggage
    }

    /**
     * Mirror of transferTypeToId; ids other than the two buttons give null.
     */
    private fun transferTypeFromId(id: Int): AnimalTransferType? = when (id) {
        R.id.transferTypeAircraft -> AnimalTransferType.AIRCRAFT
        R.id.transferTypeBaggage -> AnimalTransferType.BAGGAGE
        else -> null
    }

    /**
     * Adds a text watcher and a focus listener to the inner edit text; block builds the action
     * from the final text.
     */
    private fun TextInputView.bindTextField(field: ErrorField, block: (text: String) -> UiAction) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val text = s.toString()
                    // Leading zeros are stripped from numeric fields; the listener is notified on the resulting change.
                    if (field != ErrorField.Description && text.startsWith('0')) {
                        // This setText re-enters afterTextChanged with the stripped text, and that
                        // pass dispatches. For example, "007" dispatches "7", and "000" clears the
                        // field and dispatches "". The description field is not stripped.
                        editText.setText(text.trimStart('0'))
                        return
                    }

                    listener?.invoke(block(text))
                }
            }

        })
        // setOnFocusChangeListener replaces any focus listener already set on this edit text.
        editText.setOnFocusChangeListener { view, hasFocus ->
            onFocusLost(field, view, hasFocus)
        }
    }

    /**
     * Dispatches only when focus leaves the field; for example, moving from weight to length sends
     * FieldAction(itemId, Weight).
     */
    private fun onFocusLost(field: ErrorField, view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            listener?.invoke(FieldAction(itemId, field))
        }
    }

    /**
     * Saves the dispatcher, clears it while block runs, then puts it back, so any dispatch
     * attempted inside block is dropped.
     */
    private fun withCallbackSuppressed(block: () -> Unit) {
        val callback = listener
        listener = null
        block()
        listener = callback
    }
}
