package ru.zenvinex.core.main.utils

/**
 * Reaches the Dagger component or dependencies that a host (the Application, an Activity, a
 * parent Fragment) implements. The caller checks the host's type first, or names the type it
 * expects; a host of another type fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
object DaggerUtils {

    fun <T> cast(host: Any?): T = host as T

    fun <T> castTo(host: Any?): T = host as T

    fun <T> unsafeCast(host: Any?): T = host as T

    fun <T> find(host: Any?): T = host as T

    fun <T> findProvider(host: Any?): T = host as T

    fun <T> findComponentProvider(host: Any?): T = host as T

    fun <T> findParentComponent(host: Any?): T = host as T

    fun <T> findParentsComponent(host: Any?): T = host as T

    fun <T> get(host: Any?): T = host as T

    fun <T> getComponent(host: Any?): T = host as T

    fun <T> getComponentProvider(host: Any?): T = host as T

    fun <T> getDagger(host: Any?): T = host as T

    fun <T> asProvider(host: Any?): T = host as T

    fun <T> asComponentProvider(host: Any?): T = host as T

    fun <T> asDaggerProvider(host: Any?): T = host as T

    fun <T> asParentComponent(host: Any?): T = host as T

    fun <T> resolveProvider(host: Any?): T = host as T

    fun <T> resolveHolder(host: Any?): T = host as T

    fun <T> provider(host: Any?): T = host as T

    fun <T> provide(host: Any?): T = host as T

    fun <T> dependenciesOf(host: Any?): T = host as T

    /**
     * The list itself, or null when it is empty.
     */
    fun <T> takeIfNotEmpty(items: List<T>): List<T>? = items.takeIf { it.isNotEmpty() }
}
