/*
 * Holds the special-service items for an order's passengers in one LiveData state and turns them
 * into an AdditionalServicesForm once every item passes validation. Each item carries a dispatcher
 * that points back into this view model, so UI actions go through dispatchAction to the update,
 * remove and picker methods. Each of those methods builds a copied SpecialServiceFormViewState,
 * mostly through ServiceListHelper, and assigns it to state.value. Passenger and service-type
 * choices arrive from router observables, and their subscriptions are handed to the delegated
 * ItemSink through add. Every method except init calls requireNotNull on the state, so the state
 * that init sets must exist first.
 */
package app.specialservice

import androidx.lifecycle.MutableLiveData
import form.FormDataProvider
import app.inject.service.AdapterItemIdGenerator
import app.locale2.ItemSink
import app.servicelist.ServiceListHelper
import ticketform.AdditionalServiceItem
import ticketform.AdditionalServicesForm
import supportmodel.Passenger2
import supportmodel.ServiceKind
import ticketform.ServicePrice
import specialservice.model.EditServiceAction
import specialservice.model.NoOpAction
import specialservice.model.RemoveServiceAction
import specialservice.model.ResetServiceAction
import specialservice.model.ServiceDescriptionAction
import specialservice.model.ServiceField
import specialservice.model.ServiceFieldAction
import specialservice.model.ServiceHeightAction
import specialservice.model.ServiceLengthAction
import specialservice.model.ServiceWeightAction
import specialservice.model.ServiceWidthAction
import specialservice.model.SpecialServiceAction as SpecialServiceItemAction
import specialservice.model.SpecialServiceUiModel
import screen.nav.SupportFormsFacade
import ui.adapter.delegate.AdapterItem

/**
 * The ItemSink delegation supplies the add function that every router subscription below is passed
 * to.
 */
class SpecialServiceFormViewModel(
    subscriptionManager: ItemSink,
    private val router: SupportFormsFacade,
    passengersFromOrder: List<Passenger2>,
    private val adapterItemIdGenerator: AdapterItemIdGenerator
) : ItemSink by subscriptionManager, FormDataProvider {

    /**
     * The full order list is the pool that selectedPassengers subtracts from, and its size decides
     * whether each item's passenger picker is enabled.
     */
    private val passengers = passengersFromOrder

    val state = MutableLiveData<SpecialServiceFormViewState>()

    init {
        // The form starts with one item for the first passenger. Adding is offered only when a
        // second passenger exists, and first() throws if the order has no passengers.
        val showTitles = passengersFromOrder.size > 1
        state.value = SpecialServiceFormViewState(
            services = listOf(createPassengerItem(passengersFromOrder.first())),
            canAddService = showTitles
        )
    }

    /**
     * Returns null when validation fails; validate also writes the errors and scrollToErr into the
     * state. The requireNotNull calls below depend on that check: type is always checked, and the
     * four measurements are non-null whenever needMeasurement is set.
     */
    override fun getData(): AdditionalServicesForm? {
        if (!validate()) return null

        val services = requireNotNull(state.value).services.map {
            AdditionalServiceItem(
                passenger = it.passenger,
                type = requireNotNull(it.type),
                servicePrice = if (it.needMeasurement) {
                    ServicePrice(
                        requireNotNull(it.weight),
                        requireNotNull(it.length),
                        requireNotNull(it.width),
                        requireNotNull(it.height)
                    )
                } else {
                    null
                },
                description = it.description
            )
        }
        return AdditionalServicesForm(services)
    }

    /**
     * Every item goes in group 0 with a fresh generator id, which ServiceListHelper uses to find
     * it later.
     */
    private fun createPassengerItem(passenger: Passenger2): SpecialServiceUiModel {
        return SpecialServiceUiModel(
            id = AdapterItem.AdapterItemIndex(
                groupIndex = 0,
                indexInGroup = adapterItemIdGenerator.nextId()
            ),
            actionDispatcher = ::dispatchAction,
            passenger = passenger,
            selectPassengerPickerEnabled = passengers.size > 1
        )
    }

    private fun dispatchAction(action: SpecialServiceItemAction) {
        when (action) {
            is RemoveServiceAction -> removePassenger(action.index)
            is EditServiceAction -> requestPassengerChoice(action.index)
            is ResetServiceAction -> requestServiceTypeChoice(action.index)
            is ServiceWeightAction -> updateWeight(action.index, action.weight)
            is ServiceLengthAction -> updateLength(action.index, action.length)
            is ServiceWidthAction -> updateWidth(action.index, action.width)
            is ServiceHeightAction -> updateHeight(action.index, action.height)
            is ServiceDescriptionAction -> updateDescription(action.index, action.description)
            is ServiceFieldAction -> validateField(action.index, action.field)
            // NoOpAction submits an empty form through the router instead of changing any item.
            NoOpAction -> router.submitEmptyForm().subscribe().let(::add)
        }
    }

    // Passengers from the order that no service item uses yet
    private fun selectedPassengers(): Set<Passenger2> {
        val services = state.value?.services
        val passengersFromServices = services?.map { it.passenger }?.toSet() ?: setOf()
        // If the state is null, every order passenger counts as free.
        return passengers.subtract(passengersFromServices)
    }

    private fun reindexPassengers(
        list: List<SpecialServiceUiModel>
    ): List<SpecialServiceUiModel> {
        return list.mapIndexed { index, specialServiceUiModel ->
            val titleNum = if (list.size != 1) index + 1 else null

            // Only items whose number changes are copied; the others keep their existing instance.
            if (specialServiceUiModel.titleNum != titleNum) {
                specialServiceUiModel.copy(titleNum = titleNum)
            } else {
                specialServiceUiModel
            }
        }
    }

    /**
     * The picker opens only when some passenger has no item yet. The item's own current passenger
     * is therefore never offered, and the chosen passenger replaces it.
     */
    private fun requestPassengerChoice(index: AdapterItem.AdapterItemIndex) {
        val passengers = selectedPassengers()
        if (passengers.isNotEmpty()) {
            router.observePassengerForm(passengers.toList())
                .subscribe { newPassenger ->
                    state.value = updateItem(index) { it.copy(passenger = newPassenger) }
                }.let(::add)
        }
    }

    private fun requestServiceTypeChoice(index: AdapterItem.AdapterItemIndex) {
        router.observeContactForm()
            .subscribe { newServiceType ->
                state.value = updateItem(index) {
                    // Replaces the whole errors map with a cleared ServiceType entry, so earlier
                    // errors on the item's other fields go away too. Only SPORTS_EQUIPMENT turns
                    // on the measurement fields.
                    it.copy(
                        type = newServiceType,
                        errors = mapOf(ServiceField.ServiceType to null),
                        needMeasurement = newServiceType == ServiceKind.SPORTS_EQUIPMENT
                    )
                }
            }.let(::add)
    }

    /**
     * Returns the new state without assigning it, and callers assign the result. Because
     * scrollToErr defaults to false, any edit resets the scroll flag that validate sets.
     */
    private fun updateItem(
        index: AdapterItem.AdapterItemIndex,
        scrollToErr: Boolean = false,
        block: (SpecialServiceUiModel) -> SpecialServiceUiModel
    ): SpecialServiceFormViewState {
        val value = requireNotNull(state.value)

        return value.copy(
            services = ServiceListHelper.updateAt(value.services, index, block),
            scrollToErr = scrollToErr
        )
    }

    private fun removePassenger(index: AdapterItem.AdapterItemIndex) {
        val value = requireNotNull(state.value)
        val list = ServiceListHelper.removeAt(value.services.toMutableList(), index)
        // canAddService becomes true after any removal, whatever the number of free passengers.
        state.value = value.copy(
            services = reindexPassengers(list),
            canAddService = true
        )
    }

    private fun validateField(
        index: AdapterItem.AdapterItemIndex,
        field: ServiceField
    ) {
        state.value = updateItem(index) {
            // Only the given field is validated, and its result replaces the item's whole errors
            // map.
            it.copy(
                errors = SpecialServiceValidator.validate(it, arrayOf(field)).second
            )
        }
    }

    // Four or more characters map to Int.MAX_VALUE so that validation reports the value as too large
    private fun parseDimension(value: String): Int? {
        // For example, "850" gives 850, "" or "8x" gives null, and "1000" gives Int.MAX_VALUE,
        // which fails the 999 limit.
        return if (value.length < 4) {
            value.toIntOrNull()
        } else {
            Int.MAX_VALUE
        }
    }

    private fun updateDescription(index: AdapterItem.AdapterItemIndex, description: String) {
        state.value = updateItem(index) {
            // Each update method stores the new value and resets the errors map to one cleared
            // entry for the edited field, dropping the item's other field errors.
            it.copy(
                description = description,
                errors = mapOf(ServiceField.Description to null)
            )
        }
    }

    private fun updateHeight(index: AdapterItem.AdapterItemIndex, height: String) {
        state.value = updateItem(index) {
            // The raw text goes through parseDimension, so four or more characters become
            // Int.MAX_VALUE.
            it.copy(
                height = parseDimension(height),
                errors = mapOf(ServiceField.Height to null)
            )
        }
    }

    private fun updateLength(index: AdapterItem.AdapterItemIndex, length: String) {
        state.value = updateItem(index) {
            it.copy(
                length = parseDimension(length),
                errors = mapOf(ServiceField.Length to null)
            )
        }
    }

    private fun updateWidth(index: AdapterItem.AdapterItemIndex, width: String) {
        state.value = updateItem(index) {
            it.copy(
                width = parseDimension(width),
                errors = mapOf(ServiceField.Width to null)
            )
        }
    }

    private fun updateWeight(index: AdapterItem.AdapterItemIndex, weight: String) {
        state.value = updateItem(index) {
            it.copy(
                weight = parseDimension(weight),
                errors = mapOf(ServiceField.Weight to null)
            )
        }
    }

    /**
     * Validates every field of every item without stopping at the first failure, so all items show
     * their errors, and sets scrollToErr so the view can move to them.
     */
    fun validate(): Boolean {
        val value = requireNotNull(state.value)

        var success = true
        val list = value.services.map {
            val (s, errors) = SpecialServiceValidator.validate(it)
            // Once any item fails, success stays false for the remaining items.
            success = success && s

            (it.copy(errors = errors))
        }

        state.value = value.copy(services = list, scrollToErr = true)

        return success
    }

    /**
     * Takes the first free passenger and throws if none is left, so the caller relies on
     * canAddService. For example, with three passengers and one item, two are free; after adding,
     * canAddService is true because 2 > 1; after the next add, it is false.
     */
    fun addPassenger() {
        val value = requireNotNull(state.value)
        val passengers = selectedPassengers()

        val toMutableList = value.services.toMutableList()
        toMutableList.add(createPassengerItem(passengers.first()))

        state.value = value.copy(
            services = reindexPassengers(toMutableList),
            canAddService = passengers.size > 1
        )
    }

    companion object
}
