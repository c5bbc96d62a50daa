/*
 * Keeps an editable list of animal entries in a LiveData view state, each entry tied to one
 * passenger, and turns entry callbacks into new states. Each entry made by createItem sends its
 * actions to dispatchAction, which picks an update method. Each update copies the current state
 * through updateViewState and writes it back. addPassenger and the passenger picker offer only
 * order passengers not yet on an entry. getData validates every entry, stores the errors in the
 * state, and builds the transfer option only when no entry failed.
 */
package zalraria

import androidx.lifecycle.MutableLiveData
import app.animal.ui.UiAction as AnimalItemAction
import app.animal.ui.AnimalUiModel
import app.animal.ui.CarryingTypeAction
import app.animal.ui.DescriptionAction
import app.animal.ui.ErrorField
import app.animal.ui.FieldAction
import app.animal.ui.HeightAction
import app.animal.ui.IndexOnlyAction
import app.animal.ui.IndexOnlyEvent
import app.animal.ui.LengthAction
import app.animal.ui.TransferTypeAction
import app.animal.ui.WeightAction
import app.animal.ui.WidthAction
import app.inject.service.AdapterItemIdGenerator
import app.locale2.ItemSink
import form.FormDataProvider
import listutils.removeByIndex
import listutils.updateByIndex
import screen.nav.SupportFormsFacade
import io.reactivex.rxjava3.disposables.Disposable
import ticketform.AnimalTransferOption
import ticketform.CarryingType
import supportmodel.Passenger2 as Passenger
import ticketform.PetItem
import ticketform.PetKind
import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class ZalraRiaPresenter(
    private val subscriptionManager: ItemSink,
    private val router: SupportFormsFacade,
    passengersFromOrder: List<Passenger>,
    private val adapterItemIdGenerator: AdapterItemIdGenerator,
) : FormDataProvider, ItemSink {

    companion object

    private val passengers: List<Passenger> = passengersFromOrder

    /**
     * The passenger list must not be empty, because first() throws on an empty list. The
     * initializer calls createItem, which reads passengers and the id generator, so passengers
     * must stay declared above this property. The second argument is true only when the order has
     * two or more passengers.
     */
    private val state: MutableLiveData<ZalraRiaFormViewState> =
        MutableLiveData<ZalraRiaFormViewState>()
            .apply {
                val hasSeveralFromOrder = passengersFromOrder.size > 1
                val items = listOf(createItem(passengersFromOrder.first()))

                value = ZalraRiaFormViewState(items, hasSeveralFromOrder)
            }

    /**
     * Each new entry gets section 0 and a fresh id. Its passenger picker is enabled only when the
     * order has more than one passenger, and its title number is left to renumberItems.
     */
    private fun createItem(passenger: Passenger) = AnimalUiModel(
        id = AdapterItemIndex(0, adapterItemIdGenerator.nextId()),
        actionDispatcher = ::dispatchAction,
        passenger = passenger,
        isSelectPassengerPickerEnabled = passengers.size > 1,
    )

    /**
     * IndexOnlyAction removes the entry at its index, IndexOnlyEvent opens the passenger picker
     * and FieldAction revalidates one field; each other branch stores one edited value.
     */
    private fun dispatchAction(action: AnimalItemAction) = when (action) {
        is IndexOnlyAction -> updateItemAt(action.index)
        is IndexOnlyEvent -> selectPassenger(action.index)
        is DescriptionAction -> updateDescription(action.index, action.description)
        is HeightAction -> updateHeight(action.index, action.height)
        is LengthAction -> updateLength(action.index, action.length)
        is WidthAction -> updateWidth(action.index, action.width)
        is WeightAction -> updateWeight(action.index, action.weight)
        is CarryingTypeAction -> updateCarrying(action.index, action.carryingType)
        is TransferTypeAction -> updateTransfer(action.index, action.transferType)
        is FieldAction -> applyField(action.index, action.field)
    }

    fun getState(): MutableLiveData<ZalraRiaFormViewState> = state

    /**
     * Throws when every passenger is already on an entry, because first() finds nothing. The add
     * flag stays true only while another passenger is still free. With 3 passengers and 1 used, 2
     * are free, so the flag is true after adding one; on the next call only 1 is free and the flag
     * becomes false.
     */
    fun addPassenger() {

        val currentViewState = requireNotNull(state.value)
        val allayablePassengers = availablePassengers()

        val newItems = currentViewState.animals
            .toMutableList()
            .also { newAnimals ->
                newAnimals += createItem(allayablePassengers.first())
            }

        updateViewState {
            copy(
                animals = newItems.renumberItems(),
                isCanAddAnimal = allayablePassengers.size > 1,
            )
        }

    }

    /**
     * Removing an entry frees its passenger, so adding is enabled again; if one entry remains,
     * renumbering clears its title number.
     */
    private fun updateItemAt(index: AdapterItemIndex) {

        val currentViewState = requireNotNull(state.value)

        updateViewState {
            copy(
                animals = removeByIndex(
                    items = currentViewState.animals.toMutableList(),
                    position = index,
                ).renumberItems(),
                isCanAddAnimal = true,
            )
        }

    }

    /**
     * The picker lists only passengers who are on no entry, which also leaves out this entry's own
     * passenger; if none are free, nothing happens. The subscription goes to add, so the injected
     * sink owns its disposal.
     */
    private fun selectPassenger(index: AdapterItemIndex) {

        val numberuableItems = availablePassengers()

        if (numberuableItems.isEmpty()) return

        router
            .observePassengerForm(numberuableItems.toList())
            .subscribe {
                applyPassenger(index, it)
            }
            .let(::add)

    }

    /**
     * Field edits pass false for scrollToErr, so typing never asks for a scroll to errors; only
     * validateAll sets it.
     */
    private fun updateWeight(index: AdapterItemIndex, weight: String) =
        updateViewState { updateItem(index, false) { withWeight(weight) } }

    private fun updateTransfer(index: AdapterItemIndex, transferType: PetKind) =
        updateViewState { updateItem(index, false) { withTransfer(transferType) } }

    private fun updateLength(index: AdapterItemIndex, text: String) =
        updateViewState { updateItem(index, false) { withLength(text) } }

    private fun updateHeight(index: AdapterItemIndex, text: String) =
        updateViewState { updateItem(index, false) { withHeight(text) } }

    private fun updateWidth(index: AdapterItemIndex, text: String) =
        updateViewState { updateItem(index, false) { withWidth(text) } }

    private fun updateCarrying(index: AdapterItemIndex, carryingType: CarryingType) =
        updateViewState { updateItem(index, false) { withCarrying(carryingType) } }

    private fun applyField(index: AdapterItemIndex, field: ErrorField) =
        updateViewState { updateItem(index, false) { withFieldValues(field) } }

    private fun updateDescription(index: AdapterItemIndex, text: String) =
        updateViewState { updateItem(index, false) { withDescription(text) } }

    private fun applyPassenger(index: AdapterItemIndex, value: Passenger) =
        updateViewState { updateItem(index, false) { withPassenger(value) } }

    /**
     * validateAll stores every entry's errors in the state first, so a failed call still shows the
     * errors and then returns null. After it passes, no dimension is null, because the validator
     * reports null as an empty field.
     */
    override fun getData(): AnimalTransferOption? {

        val fieldsAreValid = validateAll()

        if (!fieldsAreValid) {
            return null
        }

        val result = state.value?.animals?.map { item ->
            PetItem(
                passenger = item.passenger,
                petKind = item.transferType,
                carryingType = item.carryingType,
                weight = item.weight ?: return@map null,
                length = item.length ?: return@map null,
                width = item.width ?: return@map null,
                height = item.height ?: return@map null,
                description = item.description,
            )
        }
            ?.filterNotNull()
            ?.let { AnimalTransferOption(it) }


        return result
    }

    /**
     * Each entry is checked against all fields, and its errors map is replaced by the full result,
     * with null for valid fields. Returns false if any entry had an error.
     */
    fun validateAll(): Boolean {

        val items = requireNotNull(state.value).animals

        var allValid = true

        val validatedItems = items.map { item ->
            val (isValid, errors) = FieldValidator.validate(item)

            if (!isValid) allValid = false

            item.copy(
                errors = errors,
            )
        }

        updateViewState {
            copy(
                animals = validatedItems,
                scrollToErr = true,
            )
        }

        return allValid
    }

    override fun add(disposable: Disposable) {
        subscriptionManager.add(disposable)
    }

    /**
     * The errors map is replaced by one cleared entry for this field, so editing one field also
     * drops the other fields' errors for that entry; the sibling update methods below do the same.
     */
    private fun updateWeight(item: AnimalUiModel, value: String): AnimalUiModel {
        return item.copy(
            weight = value.parseDimension(),
            errors = mapOf(ErrorField.Weight to null),
        )
    }

    private fun updateWidth(
        item: AnimalUiModel,
        value: String,
    ): AnimalUiModel =
        item.copy(
            width = value.parseDimension(),
            errors = mapOf(ErrorField.Width to null),
        )

    private fun updateHeight(item: AnimalUiModel, value: String): AnimalUiModel {
        return item.copy(
            height = value.parseDimension(),
            errors = mapOf(ErrorField.Height to null),
        )
    }

    private fun updateLength(item: AnimalUiModel, value: String): AnimalUiModel {
        return item.copy(
            length = value.parseDimension(),
            errors = mapOf(ErrorField.Length to null),
        )
    }

    // Four or more characters become Int.MAX_VALUE so validation reports the value as too large.
    private fun String.parseDimension(): Int? {
        // Examples: 12 gives 12, abc gives null and so an empty-field error, and 1000, 0012 or
        // abcd give Int.MAX_VALUE, which is reported as MORE_THAN_3.
        return if (this.length < 4) this.toIntOrNull() else Int.MAX_VALUE
    }

    /**
     * The block receives the current state, and its result becomes the new LiveData value;
     * setValue must run on the main thread.
     */
    private inline fun updateViewState(block: ZalraRiaFormViewState.() -> ZalraRiaFormViewState) {
        state.value = requireNotNull(state.value).block()
    }

    private fun updateDescription(
        item: AnimalUiModel,
        value: String,
    ): AnimalUiModel =
        item.copy(
            description = value,
            errors = mapOf(ErrorField.Description to null),
        )

    /**
     * Builds a state, without storing it, in which the entry at index is replaced by the block's
     * result; the calling updateViewState writes that state back.
     */
    private fun updateItem(
        index: AdapterItemIndex,
        scrollToErr: Boolean,
        block: AnimalUiModel.() -> AnimalUiModel,
    ): ZalraRiaFormViewState {

        val currentViewState = requireNotNull(state.value)

        return currentViewState.copy(
            animals = updateByIndex(
                items = currentViewState.animals,
                index = index,
                update = block,
            ),
            scrollToErr = scrollToErr,
        )
    }

    private fun AnimalUiModel.withWeight(value: String) =
        updateWeight(this, value)

    private fun AnimalUiModel.withTransfer(value: PetKind) =
        copy(transferType = value)

    private fun AnimalUiModel.withLength(value: String) =
        updateLength(this, value)

    private fun AnimalUiModel.withHeight(value: String) =
        updateHeight(this, value)

    private fun AnimalUiModel.withWidth(value: String) =
        updateWidth(this, value)

    private fun AnimalUiModel.withCarrying(value: CarryingType) =
        copy(carryingType = value)

    /**
     * Validates only the given field against the entry's current values, and the errors map then
     * holds only that field's entry.
     */
    private fun AnimalUiModel.withFieldValues(value: ErrorField) =
        copy(
            errors = FieldValidator.validate(
                model = this,
                fields = arrayOf(value),
            ).second,
        )

    private fun AnimalUiModel.withDescription(value: String) =
        updateDescription(this, value)

    private fun AnimalUiModel.withPassenger(value: Passenger) =
        copy(passenger = value)


    /**
     * Order passengers minus those on entries, compared with Passenger equality; subtract keeps
     * the order of passengers, so first() picks the earliest free passenger.
     */
    private fun availablePassengers(): Set<Passenger> {
        val usedPassengers = state.value
            ?.animals
            ?.map(AnimalUiModel::passenger)
            ?.toSet()
            .orEmpty()

        return passengers subtract usedPassengers
    }

    /**
     * Entries are numbered from 1 when there are two or more, and a lone entry gets null; items
     * whose number is unchanged stay the same instance. Three entries get 1, 2 and 3.
     */
    private fun List<AnimalUiModel>.renumberItems() = mapIndexed { index, item ->
        val num = index.inc().takeIf { size != 1 }
        if (item.titleNum == num) item else item.copy(titleNum = num)
    }

}
