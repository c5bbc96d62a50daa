/*
 * Keeps a multi-passenger correction form's state in a LiveData and changes it only by copying the
 * current CorrectionFormViewState. Each passenger item carries ::dispatchAction, so item actions
 * come back here and are routed to field picking, passenger picking, removal, single-field
 * validation or description updates. The pickers are streams from the router, and their
 * subscriptions are handed to the delegated ItemSink. Passengers already set on items are excluded
 * from what can still be picked or added. getData validates every item and builds a
 * PassengerDataOption only when all pass.
 */
package support.correction

import androidx.lifecycle.MutableLiveData
import app.correction.CorrectionAction
import app.correction.CorrectionPassengerUiModel
import app.correction.ErrorField
import app.correction.IndexedDescriptionAction
import app.correction.IndexedFieldAction
import app.correction.PassengerIndexAction
import app.correction.SecondIndexAction
import app.correction.ThirdIndexAction
import app.inject.service.AdapterItemIdGenerator
import app.locale2.ItemSink
import attachment.AttachmentToken
import fileuploader.FileUploader
import form.FormDataProvider
import listops.removeItemAt
import listops.updateItemAt
import supportmodel.CorrectionField
import supportmodel.Passenger2
import ticketform.PassengerChange
import ticketform.PassengerDataOption
import ticketform.TicketForm
import screen.nav.SupportFormsFacade
import ui.adapter.delegate.AdapterItem

class CorrectionFormViewModel(
    private val subscriptionManager: ItemSink,
    private val uploaderViewModelDelegate: FileUploader,
    private val router: SupportFormsFacade,
    private val passengersFromOrder: List<Passenger2>,
    private val adapterItemIdGenerator: AdapterItemIdGenerator
) : FormDataProvider, ItemSink by subscriptionManager,
    FileUploader by uploaderViewModelDelegate {

    /**
     * Every mutation reads this value, copies it and writes it back, so it must be set before any
     * helper that calls requireNotNull on it.
     */
    private val stateLiveData = MutableLiveData<CorrectionFormViewState>()
    val state
        get() = stateLiveData

    /**
     * passengersFromOrder must not be empty, because first() throws on an empty list; picking and
     * adding are enabled only when the order has more than one passenger.
     */
    init {
        val initialState = CorrectionFormViewState(
            canAddPassenger = passengersFromOrder.size > 1,
            passengers = listOf(createPassengerItem(passengersFromOrder.first()))
        )
        stateLiveData.value = initialState
    }

    private fun subscribeToValidation(index: AdapterItem.AdapterItemIndex) {
        router.observeServiceForm()
            .subscribe {
                applyValidation(index, it)
            }
            .let(::add)
    }

    /**
     * Stores the picked field and clears its error; the errors map is replaced by this single
     * entry, not merged, so other fields' errors are dropped.
     */
    private fun applyValidation(index: AdapterItem.AdapterItemIndex, field: CorrectionField?) {
        updateItemState(index, shouldScroll = false) { passenger ->
            passenger.copy(
                errors = mapOf(ErrorField.Field to null),
                correctionField = field
            )
        }.also { stateLiveData.value = it }
    }

    private fun subscribeToPassengers(index: AdapterItem.AdapterItemIndex) {
        val passengersToSelect = getSelectablePassengers()
        // With no unchosen passengers left, no picker is opened.
        if (passengersToSelect.isEmpty()) return

        router.observePassengerForm(passengersToSelect.toList())
            .subscribe {
                applyPassengerSelection(index, it)
            }
            .let(::add)
    }

    private fun applyPassengerSelection(index: AdapterItem.AdapterItemIndex, passenger: Passenger2) {
        updateItemState(index, shouldScroll = false) {
            it.copy(passenger = passenger)
        }.also { stateLiveData.value = it }
    }

    /**
     * Builds, but does not publish, a new state with one item rewritten by block; callers assign
     * the result to stateLiveData themselves. Every caller passes false, so an item edit clears
     * any pending error scroll.
     */
    private fun updateItemState(
        index: AdapterItem.AdapterItemIndex,
        shouldScroll: Boolean,
        block: (CorrectionPassengerUiModel) -> CorrectionPassengerUiModel
    ): CorrectionFormViewState {
        val currentState = requireNotNull(stateLiveData.value)
        return currentState.copy(
            passengers = currentState.passengers.updateItemAt(index, block),
            scrollToErr = shouldScroll
        )
    }

    /**
     * Validates only the given field, so the item's errors map ends up holding just that field's
     * entry.
     */
    private fun showFieldError(index: AdapterItem.AdapterItemIndex, field: ErrorField) {
        stateLiveData.value =
            updateItemState(index, shouldScroll = false) { passenger ->
                passenger.copy(
                    errors = FieldValidator
                        .validateFields(passenger, this@CorrectionFormViewModel, field)
                        .second
                )
            }
    }

    private fun setDescription(index: AdapterItem.AdapterItemIndex, description: String) {
        stateLiveData.value = updateItemState(index, shouldScroll = false) { item ->
            item.copy(
                errors = mapOf(ErrorField.Description to null),
                description = description
            )
        }
    }

    /**
     * Each item gets a fresh generator id paired with position 0 and an uploader id from
     * nextUploaderId, which later keys its files. The title number here is provisional (existing
     * size + 1, or null with no items); addPassengerItem recalculates it.
     */
    private fun createPassengerItem(passenger: Passenger2): CorrectionPassengerUiModel {
        val currentState = stateLiveData.value
        val existingItems = currentState?.passengers ?: emptyList()
        val itemId = adapterItemIdGenerator.nextId()
        val index = AdapterItem.AdapterItemIndex(0, itemId)
        val passengerTitleNum = if (existingItems.isNotEmpty()) existingItems.size + 1 else null
        val uploaderId = nextUploaderId()
        val isSelectEnabled = passengersFromOrder.size > 1

        return CorrectionPassengerUiModel(
            id = index,
            passengerTitleNum = passengerTitleNum,
            uploaderId = uploaderId,
            actionDispatcher = ::dispatchAction,
            passenger = passenger,
            isSelectPassengerPickerEnabled = isSelectEnabled
        )
    }

    private fun dispatchAction(action: CorrectionAction) {
        when (action) {
            is SecondIndexAction -> subscribeToValidation(action.index)
            is ThirdIndexAction -> subscribeToPassengers(action.index)
            is PassengerIndexAction -> removePassenger(action.index)
            is IndexedFieldAction -> showFieldError(action.index, action.field)
            is IndexedDescriptionAction -> setDescription(action.index, action.description)
        }
    }

    /**
     * Order passengers minus those already set on items; subtract keeps the order list's order, so
     * first() in addPassengerItem takes the earliest unchosen one.
     */
    private fun getSelectablePassengers(): Set<Passenger2> {
        val currentState = stateLiveData.value
        val selectedPassengers =
            currentState?.passengers?.map { it.passenger }?.toSet() ?: emptySet()
        return passengersFromOrder.subtract(selectedPassengers)
    }

    /**
     * Numbers items 1..n, or none when one item is left: three items become 1, 2, 3, and after
     * removing one of two the survivor's number becomes null. Unchanged items keep the same
     * instance.
     */
    private fun recalculatePassengerNumbers(items: List<CorrectionPassengerUiModel>): List<CorrectionPassengerUiModel> {
        return items.mapIndexed { index, item ->
            val newNum = index + 1
            val num = if (items.size != 1) newNum else null
            if (item.passengerTitleNum != num) item.copy(passengerTitleNum = num) else item
        }
    }

    /**
     * Removing an item frees its passenger for selection, so adding is re-enabled unconditionally.
     */
    private fun removePassenger(index: AdapterItem.AdapterItemIndex) {
        val currentState = requireNotNull(stateLiveData.value)
        val currentList = currentState.passengers.toMutableList()
        val updatedList = currentList.removeItemAt(index)
        stateLiveData.value =
            currentState.copy(
                passengers = recalculatePassengerNumbers(updatedList),
                canAddPassenger = true
            )
    }

    /**
     * Needs at least one selectable passenger, as first() throws otherwise. The flag uses the
     * count before this add: with three order passengers and one chosen, two are selectable, one
     * is added and adding stays enabled; next time only one is selectable and the button hides.
     */
    fun addPassengerItem() {
        val currentState = requireNotNull(stateLiveData.value)
        val selectableSize = getSelectablePassengers()
        currentState.passengers.toMutableList().apply {
            add(createPassengerItem(selectableSize.first()))
        }.let { updatedList ->
            stateLiveData.value = currentState.copy(
                passengers = recalculatePassengerNumbers(updatedList),
                canAddPassenger = selectableSize.size > 1
            )
        }
    }

    /**
     * validateFields runs for every item before the &&, so each item gets its errors even after an
     * earlier one fails; scrollToErr = true makes the view scroll to the first error.
     */
    fun validateAll(): Boolean {
        val currentState = requireNotNull(stateLiveData.value)
        var isAllValid = true
        val validatedPassengers = currentState.passengers.map {
            val (isValid, errors) = FieldValidator.validateFields(it, this)
            isAllValid = isAllValid && isValid
            it.copy(errors = errors)
        }
        stateLiveData.value =
            currentState.copy(passengers = validatedPassengers, scrollToErr = true)
        return isAllValid
    }

    override fun getData(): TicketForm? {
        if (!validateAll()) {
            return null
        }

        // Items lacking a field or description are skipped; each item's uploaded files become
        // attachment tokens looked up through its uploaderId.
        val passengerDataOptions = stateLiveData.value?.passengers?.mapNotNull { item ->
            val passenger = item.passenger
            val field = item.correctionField
            val text = item.description

            if (field != null && text != null) {
                PassengerChange(
                    passenger = passenger,
                    field = field,
                    description = text,
                    files = getFiles(item.uploaderId).map { file ->
                        AttachmentToken.of(file.token)
                    }
                )
            } else {
                null
            }
        }

        return passengerDataOptions?.let { PassengerDataOption(value = it) }
    }
}
