/*
 * Holds a booking's payment choice: a processor type and method picked from a sorted catalogue of
 * available ones, an optional device, and the payment status. create fits the caller's preferences
 * to the catalogue by falling back to the first sorted type and method and dropping a device that
 * does not support the method. It then records one event that matches the status. Later changes go
 * through select and selectPaymentDevice, which run only while isEditable holds. "First" means
 * lowest rank in the comparators, so ACQUIRING comes last among types.
 */
package payment2

import app.domain.entity.DomainEvent
import app.domain.entity.DomainEntity.Generation
import app.domain.entity.SimpleEntity
import ru.zenvinex.core.main.model.BookingToken
import java.util.SortedMap
import java.util.SortedSet
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger

public class PaymentSelection private constructor(
    id: Id,
    private val availablePaymentMethods: SortedMap<ProcessorType, SortedSet<PaymentMethod>>,
    public var paymentStatus: PaymentStatus,
    selectedPaymentType: ProcessorType,
    selectedPaymentMethod: PaymentMethod,
    paymentDevice: PaymentOption?,
    generation: Generation,
) : SimpleEntity<PaymentSelection.Id>(id, generation) {

    public companion object {

        /**
         * A process-wide counter, so two selections for the same token still get different ids.
         */
        private val idCounter = AtomicInteger(0)

        private fun createId(token: BookingToken): Id =
            Id(token, idCounter.getAndIncrement())

        public fun create(
            bookingToken: BookingToken,
            paymentStatus: PaymentStatus,
            availablePaymentMethods: Map<ProcessorType, List<PaymentMethod>>,
            selectedPaymentType: ProcessorType?,
            selectedPaymentMethod: PaymentMethod?,
            paymentDevice: PaymentOption?,
        ): PaymentSelection {
            var paymentType = selectedPaymentType
            var paymentMethod = selectedPaymentMethod
            var device = paymentDevice

            // Every list is re-sorted through PAYMENT_METHOD_COMPARATOR. An empty input map makes
            // firstKey below throw NoSuchElementException.
            val map = TreeMap<ProcessorType, SortedSet<PaymentMethod>>(PAYMENT_TYPE_COMPARATOR).apply {
                availablePaymentMethods.forEach { (type, list) ->
                    this[type] = list.toSortedSet(PAYMENT_METHOD_COMPARATOR)
                }
            }

            // An absent or unknown type falls back to the first key. For example, with ACQUIRING
            // and one other type available, that other type is chosen.
            if (selectedPaymentType != null) {
                if (paymentType !in map.keys) {
                    paymentType = null
                }
                paymentType ?: run {
                    paymentType = map.firstKey()
                }
            } else {
                paymentType = map.firstKey()
            }

            // The method is checked against the resolved type paymentType, so a type fallback can also reset
            // the method. An empty method list makes first() throw.
            if (selectedPaymentMethod != null) {
                if (paymentMethod !in map[paymentType]!!) {
                    paymentMethod = null
                }
                paymentMethod ?: run {
                    // For example, with Card and Sbp available, first() gives Card, because rank 4
                    // sorts before 5.
                    paymentMethod = map[paymentType]!!.first()
                }
            } else {
                paymentMethod = map[paymentType]!!.first()
            }


            // An unsupported device is dropped quietly here, whereas selectPaymentDevice throws
            // for the same case.
            if (paymentDevice != null) {
                if (!paymentDevice.supports(paymentMethod!!)) {
                    device = null
                }
            }

            val id = createId(bookingToken)
            return PaymentSelection(
                id,
                map,
                paymentStatus,
                paymentType!!,
                paymentMethod!!,
                device,
                Generation.initial
            ).also { selection ->

                val event: DomainEvent = when(val status = selection.paymentStatus){
                    PaymentStatus.Completed -> PaymentCompleted
                    PaymentStatus.Created -> PaymentCreated
                    PaymentStatus.Error -> PaymentFailed
                    is PaymentStatus.Waiting -> PaymentWaiting(status.redirectUrl, status.statuses)
                    PaymentStatus.Processing -> PaymentProcessingStarted
                    is PaymentStatus.ProcessingError -> PaymentRejected
                }
                // Exactly one creation event is recorded, chosen by status. Waiting passes its
                // redirectUrl and statuses into PaymentWaiting, while ProcessingError becomes
                // PaymentRejected without its codes.
                selection.recordEvent(event)
            }
        }

    }

    /**
     * The private setters mean only the select methods below can change the choice.
     */
    public var selectedPaymentType: ProcessorType = selectedPaymentType
        private set

    public var selectedPaymentMethod: PaymentMethod = selectedPaymentMethod
        private set

    public var paymentDevice: PaymentOption? = paymentDevice
        private set

    /**
     * A live view of the catalogue keys in comparator order.
     */
    public val availablePaymentTypes: Set<ProcessorType>
        get() = availablePaymentMethods.keys

    /**
     * The !! throws NullPointerException for a type that is not in the catalogue.
     */
    public fun paymentMethodsFor(paymentType: ProcessorType): Collection<PaymentMethod> =
        availablePaymentMethods[paymentType]!!

    /**
     * Only Created and ProcessingError allow edits, so a rejected payment can be reconfigured.
     */
    public fun isEditable(): Boolean {
        val status = paymentStatus
        return status == PaymentStatus.Created || status is PaymentStatus.ProcessingError
    }

    private fun requireEditable() {
        check(isEditable())
    }

    /**
     * Private, because changing the type alone could leave a method outside the new type's list.
     * select pairs the two calls.
     */
    private fun selectPaymentType(newType: ProcessorType) {
        requireEditable()
        check(newType in availablePaymentTypes)
        selectedPaymentType = newType
    }

    private fun selectPaymentMethod(newMethod: PaymentMethod) {
        requireEditable()
        // The method is checked against selectedPaymentType, so the type must already be updated.
        check(newMethod in paymentMethodsFor(selectedPaymentType))
        // An incompatible device is cleared before the method changes, so the device never refers
        // to a method it cannot serve.
        paymentDevice?.takeUnless { it.supports(newMethod) }
            ?.let { selectPaymentDevice(null) }
        selectedPaymentMethod = newMethod
    }

    public fun selectPaymentDevice(newDevice: PaymentOption?) {
        requireEditable()
        // Clearing the device records no event. Only a non-null device records PaymentInfoChanged.
        if (newDevice == null) {
            paymentDevice = null
            return
        }
        check(newDevice.supports(selectedPaymentMethod)) { "Выбранное устройство оплаты недоступно для указанного метода оплаты" }
        paymentDevice = newDevice
        recordEvent(PaymentInfoChanged)
    }

    public fun select(
        paymentType: ProcessorType,
        paymentMethod: PaymentMethod
    ) {
        // The order matters because selectPaymentMethod validates against the type just stored. A
        // single PaymentInfoChanged covers both changes.
        selectPaymentType(paymentType)
        selectPaymentMethod(paymentMethod)
        recordEvent(PaymentInfoChanged)
    }

    /**
     * The new object receives the same availablePaymentMethods map reference and the same
     * generation.
     */
    public fun copy(): PaymentSelection =
        PaymentSelection(
            id,
            availablePaymentMethods,
            paymentStatus,
            selectedPaymentType,
            selectedPaymentMethod,
            paymentDevice,
            generation
        )

    /**
     * Leaves out id and paymentStatus.
     */
    public override fun toString(): String =
        """
        |PaymentSelection(
        |availablePaymentMethods=$availablePaymentMethods,
        |selectedPaymentType=$selectedPaymentType,
        |selectedPaymentMethod=$selectedPaymentMethod,
        |paymentDevice=$paymentDevice
        |)""".trimMargin()

    /**
     * Equality uses both the token and the counter value, so ids from separate create calls
     * differ.
     */
    public data class Id internal constructor(
        val token: BookingToken,
        private val id: Int
    )
}
