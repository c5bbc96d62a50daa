/*
 * Binds one passenger step-one list item to its passengerStep view and dispatches TravellerAction
 * through the base holder. On a partial rebind, onBindPayloads first syncs `isEditable`, then
 * applies each payload in list order. Each payload type sets exactly one passengerStep property or
 * the error set. Any unrecognised payload falls back to a full `bind`. The view binding is created
 * from `itemView` through a delegated property, so no inflation happens here.
 */
package app.passenger3

import android.view.View
import app.common.text.asString
import app.passengers.form.AddingFromNotebookChange
import app.passengers.form.DateData
import app.passengers.form.ErrorsChange
import app.passengers.form.FormStateData
import app.passengers.form.GenderData
import app.passengers.form.GenderFormData
import app.passengers.form.MileageCardAllowedChange
import app.passengers.form.MileageCardChange
import app.passengers.form.NameFormData
import app.passengers.form.Step1TravellerAdapterItem
import app.passengers.form.StringFormData
import app.passengers.form.StringFormDataItem
import app.passengers.form.SubTitleChange
import app.passengers.form.TitleChange
import app.passengers.form.TravellerAction
import app.passengers.form.VisibleItem
import app.result.LazyFactory
import ru.zenvinex.mainflow.databinding.ItemPassengerStep1Binding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

/**
 * Binds to the already inflated item view instead of inflating a new layout.
 */
private fun createBinding(vh: PassengerStep1ViewHolder): ItemPassengerStep1Binding {
    return ItemPassengerStep1Binding.bind(vh.itemView)
}

internal class PassengerStep1ViewHolder(
    root: View,
    dispatcher: (TravellerAction) -> Unit
) : DelegateViewHolder<Step1TravellerAdapterItem, TravellerAction>(root, dispatch = dispatcher) {

    /**
     * The mapping is by payload type, not field name. For example, FormStateData sets
     * `middleNameState`, NameFormData sets `documentState` and GenderFormData sets `contactState`.
     * SubTitleChange with null data clears `subTitle`.
     */
    private fun applyPayload(item: Step1TravellerAdapterItem, payload: AdapterPayload) {
        // Inside `with`, `context` resolves through passengerStep and is used to turn the title
        // and subtitle text into strings.
        with(binding.passengerStep) {
            when (payload) {
                is TitleChange -> title = payload.data.asString(context)
                is SubTitleChange -> subTitle = payload.data?.asString(context)
                is VisibleItem -> isUkraineWarningInfoVisible = payload.isVisible
                is AddingFromNotebookChange -> isAddingFromNotebookAvailable = payload.isAvailable
                is StringFormData -> firstName = payload.data
                is StringFormDataItem -> lastName = payload.data
                is FormStateData -> middleNameState = payload.state
                is GenderData -> gender = payload.data
                is DateData -> birthdate = payload.date
                is NameFormData -> documentState = payload.data
                is MileageCardAllowedChange -> isTelmeRoAvailable = payload.data
                is MileageCardChange -> telmeRo = payload.data
                is GenderFormData -> contactState = payload.data
                is ErrorsChange -> setErrors(payload.data)
                // Any other payload rebinds the whole item
                else -> bind(item, this@PassengerStep1ViewHolder.dispatch)
            }
        }
    }

    /**
     * `isEditable` is refreshed on every partial bind, before any payload is applied. Payloads run
     * in order, so a later payload of the same type overwrites an earlier one. With an empty list,
     * only `isEditable` changes.
     */
    override fun onBindPayloads(item: Step1TravellerAdapterItem, payloads: List<AdapterPayload>) {
        binding.passengerStep.isEditable = item.isEditable
        payloads.forEach { applyPayload(item, it) }
    }

    /**
     * Delegated to LazyFactory.create; createBinding receives this holder and reads its itemView.
     */
    private val binding by LazyFactory.create { createBinding(this) }

}
