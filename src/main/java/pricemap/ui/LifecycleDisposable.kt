/*
 * Returned from DisposableEffect so that, when the effect leaves composition or its keys change,
 * the observer is removed from its lifecycle.
 */
package pricemap.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() = lifecycle.removeObserver(observer)
}
