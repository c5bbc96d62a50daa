/*
 * Wraps a string as an inline value ordered by plain string comparison, so "10" sorts before "2".
 */
package app.carriage

@JvmInline
value class ServiceClass(val value: String): Comparable<ServiceClass>{
    override fun compareTo(other: ServiceClass): Int = value.compareTo(other.value)
}
