package app.ui.delegates

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.fragment.SelectedItemViewModel
import app.ui.LifecycleUtils

open class ViewModelItemViewHolder<Item, VModel: SelectedItemViewModel<Item>>(
    parent: ViewGroup,
    layoutResId: Int,
) : ItemViewHolder<Item>(parent, layoutResId), ViewModelRenderer<Any>, LifecycleOwner {

    /**
     * Null until render passes a model, and again after onRecycled.
     */
    protected var viewModel: VModel? = null
    private val lifecycleRegistry = LifecycleUtils.createRegistry(this)

    override fun render(viewModel: Any) {
        // Null or a value that isn't a SelectedItemViewModel stores null; VModel is erased at
        // runtime, so only that bound is checked.
        this.viewModel = viewModel as? VModel
    }

    override fun onAttached() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onRecycled() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // Drops the model together with the lifecycle so a destroyed holder holds no reference.
        viewModel = null
    }

    override fun onDetached() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry
}
