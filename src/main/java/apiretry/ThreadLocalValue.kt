/*
 * Gives each thread its own value, created by factory on that thread's first get(); get() throws
 * if that value is null.
 */
package apiretry

class ThreadLocalValue<T>(
    val factory: () -> T
): ReadOnlyProvider<T> {

    private val threadLocal = object : ThreadLocal<T>() {

        override fun initialValue(): T {
            return factory.invoke()
        }
    }

    override fun get(): T {
        return threadLocal.get()!!
    }
}
