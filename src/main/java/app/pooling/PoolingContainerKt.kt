package app.pooling

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Tag key under which the listener holder of a view is stored.
 */
private val holderTagKey = ResIds.poolingContainerListenerHolderTag

/**
 * A tag used to mark that a View's subtree is a pooling container.
 */
private val isPoolingContainerTagKey = ResIds.isPoolingContainerTag

/**
 * Adds a [PoolingContainerListener] to the [View]. If this method is
 * called within a pooling container, you must use
 * [removePoolingContainerListener] before removing the view
 * from the pooling system.
 *
 * @see PoolingContainerListener
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    // The holder is created on first use, so a listener can be added to a view that has never had
    // one.
    getPoolingContainerListenerHolder().addListener(listener)
}

/**
 * Notifies the [View] and its descendants that they are no
 * longer in use, and should release large resources.
 */
fun View.releaseDescendants() {
    // allViews covers this view and every descendant at any depth. Views without listeners get an
    // empty holder stored as a side effect.
    allViews.forEach { it.getPoolingContainerListenerHolder().onRelease() }
}

/**
 * Notifies the children of the [ViewGroup] that they are no longer
 * in use, and should release large resources.
 */
fun ViewGroup.releaseChildren() {
    // Only direct children are notified. The group itself and grandchildren are not.
    children.forEach { it.getPoolingContainerListenerHolder().onRelease() }
}

/**
 * Get the [PoolingContainerListenerHolder], its key is [holderTagKey].
 * A new holder is created and stored when the view has none yet.
 */
private fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder =
    (getTag(holderTagKey) as PoolingContainerListenerHolder?) ?: run {
        // Storing the new holder as a tag makes later add, remove and release calls on this view
        // share one listener list.
        PoolingContainerListenerHolder().also { setTag(holderTagKey, it) }
    }

/**
 * Returns whether or not this [View]'s subtree is a container of pooling subtrees.
 */
fun View.isPoolingContainer(): Boolean =
    getTag(isPoolingContainerTagKey) as? Boolean
        ?: false

/**
 * Returns true when the view has an ancestor that is a pooling container.
 */
fun View.isWithinPoolingContainer(): Boolean =
    ancestors.any { it is View && it.isPoolingContainer() }

/**
 * Removes a [PoolingContainerListener] from the [View].
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    // On a view without a holder this creates an empty one, and the removal then does nothing.
    getPoolingContainerListenerHolder().removeListener(listener)
}

/**
 * Sets whether or not this [View]'s subtree is a container of pooling
 * subtrees.
 */
fun View.setPoolingContainer(value: Boolean) {
    // isPoolingContainer treats a missing or non-Boolean tag as false, so clearing needs an
    // explicit false.
    setTag(isPoolingContainerTagKey, value)
}
