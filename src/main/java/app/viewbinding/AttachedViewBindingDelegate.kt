/*
 * Caches a view binding for a view between attach and detach. The first read binds the view and
 * registers a detach listener. Detaching drops both the cache and the listener, so the next read
 * binds afresh.
 */
package app.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import delegates.BindingProperty
import kotlin.reflect.KProperty

class AttachedViewBindingDelegate<V : View, T : ViewBinding>(
	private val viewBinder: (V) -> T,
) : BindingProperty<V, T> {

	private var binding: T? = null
	private var attachedView: V? = null
	private val attachListener = AttachStateListener()

	@Suppress("NoEmptyBlockBody")
	private inner class AttachStateListener : View.OnAttachStateChangeListener {
		override fun onViewAttachedToWindow(v: View) {}

		override fun onViewDetachedFromWindow(v: View) {
			clearBinding()
		}
	}

	override fun getValue(thisRef: V, property: KProperty<*>): T {
		// The listener is added only when the cache is filled, so it is registered at most once
		// per cached binding.
		return binding ?: viewBinder(thisRef).also { viewBinding ->
			attachedView = thisRef
			binding = viewBinding
			thisRef.addOnAttachStateChangeListener(attachListener)
		}
	}

	private fun clearBinding() {
		binding = null
		attachedView?.removeOnAttachStateChangeListener(attachListener)
		attachedView = null
	}
}
