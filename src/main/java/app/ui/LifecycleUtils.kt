package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Lifecycles of views that live outside a fragment's own (list rows): their owner moves them
 * through the states by hand.
 */
object LifecycleUtils {
    fun createRegistry(owner: LifecycleOwner): LifecycleRegistry = LifecycleRegistry(owner)
}
