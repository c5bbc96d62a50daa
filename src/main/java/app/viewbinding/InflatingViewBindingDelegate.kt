/*
 * A property delegate that inflates a view binding into the ViewGroup it belongs to. It finds the
 * inflate method by reflection from the binding class and keeps the binding for later reads.
 */
package app.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import delegates.BindingProperty
import kotlin.reflect.KProperty
import ru.zenvinex.core.main.utils.unsafeCast

class InflatingViewBindingDelegate<T : ViewBinding>(
	private val viewBindingClass: Class<T>,
) : BindingProperty<ViewGroup, T> {

	private var cachedBinding: T? = null

	/**
	 * attachToParent is true, so the first read adds the inflated layout to thisRef. The cache
	 * stops later reads from inflating and adding it again.
	 */
	override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
		// Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
		return cachedBinding ?: viewBindingClass
			.getMethod(
				"inflate",
				LayoutInflater::class.java,
				ViewGroup::class.java,
				Boolean::class.java,
			)
			.invoke(null, LayoutInflater.from(thisRef.context), thisRef, true)!!
			.unsafeCast<T>()
			.also { cachedBinding = it }
	}
}
