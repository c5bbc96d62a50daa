/*
 * A view holder that is its own LifecycleOwner and ViewModelStoreOwner. Its lifecycle reaches
 * RESUMED when the view is attached, drops back to STARTED when it is detached, and becomes
 * DESTROYED on recycle, which also clears any view models stored in it.
 */
package app.ui.delegates

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.createRegistry

open class LifecycleItemViewHolder <Item>(
    parent: ViewGroup,
    layoutResId: Int,
) : ItemViewHolder<Item>(parent, layoutResId), LifecycleOwner, ViewModelStoreOwner {
    private val lifecycleRegistry = createRegistry()
    /**
     * The store is created on the first viewModelStore access, and onRecycled checks isInitialized
     * so it never creates a store only to clear it.
     */
    private val viewModelStoreLazy = lazy(::ViewModelStore)

    override fun onAttached() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * This runs only when the adapter is detached from its RecyclerView; a holder is not destroyed
     * when it is recycled for another row.
     */
    override fun onRecycled() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        if (viewModelStoreLazy.isInitialized()) viewModelStoreLazy.value.clear()
    }

    override fun onDetached() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore get() = viewModelStoreLazy.value
}
