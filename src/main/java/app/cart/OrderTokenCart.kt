/*
 * Keeps an order token's cart as server content plus local pending additions and removals, and
 * never edits the server content itself. Present products are indexed by slot. addProduct,
 * removeProduct and removeProducts change only the pending add map and the pending removal id set,
 * and record CartChangeSignal when they detect a change. activeItems merges these into the visible
 * content, and copy duplicates the pending state so the copy can be edited separately.
 */
package app.cart

import cyrovia.ProductOffer
import app.domain.entity.DomainEntity
import app.domain.entity.SimpleEntity
import ru.zenvinex.core.main.model.AncOrderToken

class OrderTokenCart private constructor(
    id: AncOrderToken,
    generation: DomainEntity.Generation,
    presentItems: Collection<ProductOffer>,
    pendingAdd: MutableMap<CartSlot, ProductOffer>,
    pendingRemove: MutableSet<ProductOffer.Id>,
    override val currency: String,
) :
    SimpleEntity<AncOrderToken>(id, generation), ProductCart {
    /**
     * Wraps the Int generation with Generation.of and starts with nothing pending.
     */
    constructor(
        id: AncOrderToken,
        generation: Int,
        presentItems: Collection<ProductOffer>,
        currency: String,
    ) : this(id, DomainEntity.Generation.of(generation), presentItems, mutableMapOf(), mutableSetOf(), currency)

    companion object {
        /** A cart of [serverItems] at [generation], with nothing pending (the cart repository's mapper). */
        operator fun invoke(orderToken: AncOrderToken, generation: DomainEntity.Generation, serverItems: Collection<ProductOffer>, currency: String) =
            OrderTokenCart(orderToken, generation, serverItems, mutableMapOf(), mutableSetOf(), currency)
    }

    /** Cart content by slot. */
    private val presentBySlot = presentItems.associateBy { CartSlot.fromProduct(it) }

    /** Pending additions, one product per slot. */
    private val pendingAdd: MutableMap<CartSlot, ProductOffer> = pendingAdd
    override val pendingAddItems: Collection<ProductOffer>
        get() = pendingAdd.values.toList()

    /** Ids of cart products pending removal. */
    private val pendingRemove = pendingRemove
    override val presentItems: Collection<ProductOffer>
        get() = presentBySlot.values.toList()

    /**
     * Keeps the present products that are not pending removal, then putAll lets a pending addition
     * replace the product in its slot. Example: present A→p1, B→p2 with pendingAdd B→p3 gives [p1,
     * p3]; if p1 is also pending removal, it gives [p3].
     */
    override val activeItems: Collection<ProductOffer>
        get() = presentBySlot.filterTo(LinkedHashMap<CartSlot, ProductOffer>()) { it.value.id !in pendingRemove }
            .apply { putAll(pendingAdd) }
            .values.toList()

    override val removedProducts: Set<ProductOffer>
        get() = presentItems.filter { it.id in pendingRemove }.toSet()

    override fun addProduct(product: ProductOffer) {
        val slot = CartSlot.fromProduct(product)
        // Re-adding a product that is pending removal cancels that removal first.
        val alreadyRemoved = pendingRemove.remove(product.id)
        // If the product is already in the cart by id, the pending add in its slot is dropped so
        // the server product shows again. An event is recorded only if a removal or an addition
        // was undone.
        presentBySlot.values.find { it.id == product.id }?.let {
            val changedByAdd = pendingAdd.remove(slot) != null
            if (alreadyRemoved || changedByAdd) {
                recordEvent(CartChangeSignal)
            }
            return
        }
        // True when the slot had no pending add, or held a product with another id.
        val changedByAdd = pendingAdd.put(slot, product)?.id != product.id
        // Drops pending adds in the matching bedding slot of the other class. True if none were
        // found or if this slot's add changed.
        val removedNeedsSync = pendingAdd.keys.filter { eachSlot -> eachSlot.isSameSlot(slot) }
            .mapNotNull { eachSlot -> pendingAdd.remove(eachSlot) }
            .let { removed -> removed.isEmpty() || changedByAdd }
        // Marks the present product in this slot for removal. True when the slot is empty or that
        // product was already marked.
        val changedByRemove = presentBySlot[slot]?.let { !pendingRemove.add(it.id) } != false
        val activeChanged = !(changedByRemove && !alreadyRemoved)
        // Present products in the matching bedding slot of the other class are also marked for
        // removal.
        val removedSlotChange = presentBySlot.filter { (eachSlot, _) -> eachSlot.isSameSlot(slot) }
            .map { it.value.id }.map { pendingRemove.add(it) }
            .let { it.isEmpty() || activeChanged }
        if (removedNeedsSync || removedSlotChange) {
            recordEvent(CartChangeSignal)
        }
    }

    override fun removeProducts(predicate: (ProductOffer) -> Boolean) {
        // removeIf on the values view removes the whole map entry.
        var hasChanges = pendingAdd.values.removeIf(predicate)
        // A matching present product counts as a change even when its id is already pending
        // removal.
        for (product in presentBySlot.values) {
            if (predicate(product)) {
                pendingRemove.add(product.id)
                hasChanges = true
            }
        }
        if (hasChanges) {
            recordEvent(CartChangeSignal)
        }
    }

    override fun removeProduct(productId: ProductOffer.Id) {
        // Only the first pending add with this id is dropped.
        val removedAdd = pendingAdd.entries.find { it.value.id == productId }?.key?.let {
            pendingAdd.remove(it)
        }
        val removedPresent = presentBySlot.values.any { it.id == productId }
        if (removedPresent) {
            pendingRemove.add(productId)
        }
        val hasChanges = removedAdd != null || removedPresent
        if (hasChanges) {
            recordEvent(CartChangeSignal)
        }
    }

    /**
     * presentItems is rebuilt as a fresh list and both pending collections are copied, so edits to
     * the copy leave this cart's pending state unchanged. id, generation and currency carry over
     * as they are.
     */
    fun copy(): OrderTokenCart = OrderTokenCart(
        id = id,
        generation = generation,
        presentItems = presentItems,
        pendingAdd = pendingAdd.toMutableMap(),
        pendingRemove = pendingRemove.toMutableSet(),
        currency = currency
    )

    /** A copy that CartStore keeps or hands out, see [copy]. */
    fun clone(): OrderTokenCart = copy()

    fun hasPendingChanges(): Boolean = pendingAdd.values.isNotEmpty() || pendingRemove.isNotEmpty()

}
