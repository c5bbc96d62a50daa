package binding.lazy

import androidx.viewbinding.ViewBinding

public class BinderHolder<out T : ViewBinding>(
    private val binder: () -> T
) {
    public var binding: @UnsafeVariance T? = null
        private set
    /**
     * Runs binder only while no binding is held. After unbind, binder runs again.
     */
    public fun bind() {
        if (binding != null) {
            return
        }
        binding = binder()
    }
    public fun unbind() {
        binding = null
    }

    /** The binding while one is held, else null (before bind or after unbind). */
    public fun ifBound(): T? = binding

    /** The same, as the smart information sheet reads it. */
    public fun getOrNull(): T? = binding
}
