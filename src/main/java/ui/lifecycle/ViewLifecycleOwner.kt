/*
 * Owns a lifecycle registry and a lazily created ViewModelStore. resumeLifecycle moves the
 * lifecycle up and destroyLifecycle moves it down.
 */
package ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.createRegistry

/**
 * Внутреннее инкапсулированное состояние [LifecycleCardView]
 */
internal class ViewLifecycleOwner : LifecycleOwner, ViewModelStoreOwner {

    /**
     * This is lazy, so a store is created only when viewModelStore is read; destroyLifecycle
     * checks for this before clearing.
     */
    private val viewModelStoreHolder = lazy(::ViewModelStore)

    override val viewModelStore get() = viewModelStoreHolder.value

    private val lifecycleRegistry = createRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    fun resumeLifecycle() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    fun destroyLifecycle() {
        // Setting RESUMED first also lifts a registry that was never resumed, so every path down
        // to DESTROYED starts from the same state.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        if (viewModelStoreHolder.isInitialized()) viewModelStore.clear()
    }
}
