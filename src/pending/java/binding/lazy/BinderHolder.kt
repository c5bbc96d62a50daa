package binding.lazy

import v7.a_2

public class BinderHolder<out T : a_2>(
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
}
