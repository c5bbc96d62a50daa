/*
 * Factory for property delegates that throw when read before being assigned.
 */
package delegates

object NotNullDelegates {

    fun <T : Any> notNull(): PropertyDelegate<Any?, T> = NotNullProperty()

}
