/*
 * Tracks a state for every ProductGroup in a mutable map, starting with each group Available, and
 * publishes the holder itself through a BehaviorSubject. Changes from applyProducts and
 * disableCategories go through applyStates, which runs each entry through transition and publishes
 * once only if at least one entry was accepted. The accepted order is Available, then Unavailable,
 * then ProductsLoaded. The reset methods write Available directly and always publish. Subscribers
 * get the same live holder on the computation scheduler and read it through the synchronized
 * getters.
 */
package app.cart3

import cyrovia.ProductGroup
import cyrovia.ProductOffer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CategoryStateHolder {

    /**
     * Holds an entry for every ProductGroup value, and getState depends on that. resetGroups only
     * overwrites entries, and resetAll refills the same map instance.
     */
    private var states = ProductGroup.values()
        .associateWithTo(mutableMapOf<ProductGroup, CategoryState>()) { _ ->
            CategoryState.Available
        }

    /**
     * Seeded with this, so a new subscriber gets the holder at once. Every emission is the same
     * instance, so subscribers see current state, not the state at the moment of emission.
     */
    private val stateSubject: BehaviorSubject<CategoryStateHolder> = BehaviorSubject.createDefault(this)
    val stateObservable: Observable<CategoryStateHolder> = stateSubject.observeOn(Schedulers.computation())

    // Available is always accepted, Unavailable only after Available, loaded products only after Unavailable.
    private fun transition(category: ProductGroup, newState: CategoryState): Boolean {
        val available = CategoryState.Available
        // A rejected state returns before the write, so the map is unchanged. For example,
        // ProductsLoaded sent to a group that is still Available leaves it Available and does not
        // trigger a publish.
        when {
            newState == available -> {}
            newState == CategoryState.Unavailable ->
                if (states[category] != CategoryState.Available) return false
            newState is CategoryState.ProductsLoaded ->
                if (states[category] != CategoryState.Unavailable) return false
        }
        states[category] = newState
        return true
    }

    private fun publish() {
        stateSubject.onNext(this)
    }

    @Synchronized
    fun getStatesFor(categories: Collection<ProductGroup>): Map<ProductGroup, CategoryState> {
        // The copy is taken under the lock, so later writes do not show through the returned map.
        val copyOfStates = states.toMap()
        return copyOfStates.filterKeys { it in categories }
    }

    @Synchronized

    fun getState(category: ProductGroup): CategoryState {
        // The !! cannot fail while every group keeps an entry, as the constructor and resetAll
        // ensure.
        return states[category]!!
    }

    @Synchronized

    fun getStateFor(cls: Class<out ProductOffer>): CategoryState =
        getState(ProductGroup.groupOf(cls))

    /**
     * Returns the latest emitted value, which is always this same holder, read without the lock.
     */
    fun snapshot(): CategoryStateHolder? = stateSubject.value

    @Synchronized
    fun resetAll() {
        // Clears and refills the same map, so the reassignment keeps the same object.
        states.clear()
        states = ProductGroup.values().associateWithTo(states) { _ ->
            CategoryState.Available
        }
        publish()
    }

    @Synchronized
    fun resetGroups(groups: Collection<ProductGroup>) {
        // Bypasses transition, so any listed group returns to Available from any state. It
        // publishes even when the collection is empty.
        states.putAll(groups.associateWith { _ ->
            CategoryState.Available
        })
        publish()
    }

    @Synchronized

    fun applyStates(newStates: Map<ProductGroup, CategoryState>) {
        // mapValues runs transition for every entry before any is checked, so no entry is skipped.
        // An empty map publishes nothing.
        newStates
            .mapValues { (group, state) -> transition(group, state) }
            .values
            .any { it }
            .also { doPublish ->
                if (doPublish) {
                    publish()
                }
            }
    }

    fun applyProducts(
        categories: Collection<ProductGroup>,
        products: Collection<ProductOffer>
    ) {
        // Each requested category first gets an empty ProductsLoaded, so categories without
        // products still move to the loaded state. For example, categories {A, B} with two A
        // products and one C product give A two products, B an empty list, and C is ignored. Each
        // is accepted only where the group is currently Unavailable.
        val statePerCategory = categories.associateWithTo(
            mutableMapOf<ProductGroup, CategoryState>()
        ) { _ ->
            CategoryState.ProductsLoaded(
                emptyList()
            )
        }
        val productsByCategory = products
            .groupBy { it.group }
            .filterKeys { it in categories }
            .mapValues { (_, groupProducts) ->
                CategoryState.ProductsLoaded(
                    groupProducts
                )
            }
        statePerCategory.putAll(productsByCategory)
        applyStates(statePerCategory)
    }

    fun disableCategories(categories: Collection<ProductGroup>) {
        // Each listed group is accepted only if it is currently Available.
        val statePerGroup = categories.associateWithTo(
            mutableMapOf<ProductGroup, CategoryState>()
        ) { _ ->
            CategoryState.Unavailable
        }
        applyStates(statePerGroup)
    }

    sealed interface CategoryState {
        object Available : CategoryState
        object Unavailable : CategoryState
        class ProductsLoaded(val products: List<ProductOffer>) : CategoryState
    }

}
